/*
 * apply fills a framework AlertDialog here, whereas androidx's AlertParams.apply fills an
 * AlertController. Items become a ListView set as the dialog's view, and a tap calls the listener
 * and then dismisses.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Stand-in for androidx.appcompat's AlertController; only its parameters (AlertParams) are used. */
public final class AlertController {

    private AlertController() {
    }

    /** The alert parameters, applied to a framework AlertDialog. */
    public static class AlertParams {
        public final Context mContext;
        /** Title. */
        public CharSequence mTitle;
        /** List items. */
        public CharSequence[] mItems;
        /** Item tap listener: (dialog, index). */
        public DialogInterface.OnClickListener mOnClickListener;
        CharSequence message;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;

        public AlertParams(Context context) {
            mContext = context;
        }

        public void apply(android.app.AlertDialog dialog) {
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (mItems != null) {
                ListView list = new ListView(mContext);
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mItems));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                });
                dialog.setView(list);
            }
        }
    }
}
