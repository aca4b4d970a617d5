// Stand-in for androidx.preference.PreferenceDialogFragmentCompat (AndroidX preference library,
// minified name): an OK/Cancel dialog around the subclass's view for the DialogPreference whose
// key is the "key" argument, found on the target preference fragment.
package d.r;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.preference.DialogPreference;

public abstract class e_2 extends d.l.b.l {
    public e_2() {
    }

    /** getPreference. */
    public DialogPreference N0() {
        return (DialogPreference) ((f_2) getTargetFragment()).g(getArguments().getString("key"));
    }

    /** onCreateDialogView. */
    public View Q0(Context context) {
        return null;
    }

    /** onBindDialogView. */
    public void P0(View view) {
    }

    /** onDialogClosed. */
    public abstract void R0(boolean positiveResult);

    @Override
    public Dialog K0(Bundle savedInstanceState) {
        Context context = q();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(N0().getTitle())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> R0(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> R0(false));
        View view = Q0(context);
        if (view != null) {
            P0(view);
            builder.setView(view);
        }
        return builder.create();
    }
}
