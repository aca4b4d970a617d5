/*
 * Runs the restore once the user confirms the final warning dialog. It passes the application
 * object and the chosen file name to StorageHelper.restoreBackup, then reports the outcome in a
 * long toast. Each failure type gets its own message.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import app.errors.BackupFolderMissingException;
import app.errors.StorageException;
import fenvitro.wallet.R;

public final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final String fileName;
    public final String folderName;

    public RestoreConfirmListener(SettingsFragment fragment, String fileName, String folderName) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.folderName = folderName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            // This runs in the click callback, so the success toast below appears only after
            // restoreBackup has returned without throwing.
            StorageHelper.restoreBackup(fragment.getActivity().getApplication(), fileName);
            Toast.makeText(fragment.getActivity(), R.string.restore_completed,
                    Toast.LENGTH_LONG).show();
        } catch (StorageException e) {
            Toast.makeText(fragment.getActivity(), R.string.cannot_read_from_storage,
                    Toast.LENGTH_LONG).show();
        } catch (BackupFolderMissingException e) {
            // The folder name, passed in by the dialog that built this listener, fills the
            // placeholder in the missing-folder message.
            String errorMessage = String.format(
                    fragment.getActivity().getString(R.string.no_backup_folder), folderName);
            Toast.makeText(fragment.getActivity(), errorMessage,
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any other exception from the restore is reported as an invalid selected file.
            Toast.makeText(fragment.getActivity(), R.string.invalid_selected_file,
                    Toast.LENGTH_LONG).show();
        }
    }
}
