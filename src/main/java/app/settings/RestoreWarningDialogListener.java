/*
 * Handles a pick from a list of backup files. The tapped index selects a file name, and a second
 * dialog warns that the restore cannot be undone. Only that dialog's yes button restores, through
 * a RestoreConfirmListener that carries the fragment, the file and the folder. Cancel just closes
 * the dialog.
 */
package app.settings;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import fenvitro.wallet.R;

public final class RestoreWarningDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final String[] choices;
    public final String folderName;

    public RestoreWarningDialogListener(SettingsFragment fragment, String[] choices, String folderName) {
        this.fragment = fragment;
        this.choices = choices;
        this.folderName = folderName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // The index is the position of the tapped item, so choices must be the same array the list
        // dialog showed. For example, index 2 picks choices[2].
        String fileName = choices[index];

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.warning_cannot_be_undone);
        String message = String.format(
                fragment.getActivity().getString(R.string.restore_long_warning),
                fileName);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.yes,
                new RestoreConfirmListener(fragment, fileName, folderName));
        builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
