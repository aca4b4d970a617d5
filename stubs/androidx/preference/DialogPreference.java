// Stand-in for androidx.preference.DialogPreference (AndroidX preference library): a row whose click
// asks the manager's dialog listener to show its dialog.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class DialogPreference extends Preference {
    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        if (manager != null && manager.mOnDisplayPreferenceDialogListener != null)
            manager.mOnDisplayPreferenceDialogListener.onDisplayPreferenceDialog(this);
    }
}
