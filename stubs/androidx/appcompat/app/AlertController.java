package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Stand-in for androidx.appcompat's AlertController; only its parameters (b) are used. */
public final class AlertController {

    private AlertController() {
    }

    /** The alert parameters, applied to a framework AlertDialog. */
    public static class b {
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** List items. */
        public CharSequence[] l;
        /** Item tap listener: (dialog, index). */
        public DialogInterface.OnClickListener n;
        CharSequence message;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;

        public b(Context context) {
            a = context;
        }

        public void apply(android.app.AlertDialog dialog) {
            if (d != null) {
                dialog.setTitle(d);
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
            if (l != null) {
                ListView list = new ListView(a);
                list.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, l));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (n != null) {
                        n.onClick(dialog, position);
                    }
                    dialog.dismiss();
                });
                dialog.setView(list);
            }
        }
    }
}
