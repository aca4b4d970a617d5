// Stand-in for androidx.preference.PreferenceDialogFragmentCompat (AndroidX preference library):
// an OK/Cancel dialog around the subclass's view for the DialogPreference whose
// key is the "key" argument, found on the target preference fragment.
package androidx.preference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public abstract class PreferenceDialogFragmentCompat extends DialogFragment {
    public PreferenceDialogFragmentCompat() {
    }

    public DialogPreference getPreference() {
        return (DialogPreference) ((PreferenceFragmentCompat) getTargetFragment())
                .findPreference(getArguments().getString("key"));
    }

    public View onCreateDialogView(Context context) {
        return null;
    }

    public void onBindDialogView(View view) {
    }

    public abstract void onDialogClosed(boolean positiveResult);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // onDialogClosed runs only from the two buttons, so a back press or outside tap never
        // calls it; AndroidX calls onDialogClosed(false) on any dismissal.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(getPreference().getTitle())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onDialogClosed(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onDialogClosed(false));
        View view = onCreateDialogView(context);
        if (view != null) {
            onBindDialogView(view);
            builder.setView(view);
        }
        return builder.create();
    }
}
