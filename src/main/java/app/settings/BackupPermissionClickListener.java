/*
 * Starts a backup on click, but only if the app already holds write access to external storage.
 * With access, a SettingsFragment.BackupTask is built on the host's activity and executed. Without
 * it, the host fragment requests the permission under code 42488, and this click starts no backup.
 */
package app.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import fenvitro.wallet.R;

public final class BackupPermissionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment host;

    public BackupPermissionClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The permission checks and the task need the activity as their context. A detached
        // fragment has none, so the click is only reported as handled.
        if (host.getActivity() == null)
            return true;
        int writeExternalStoragePermission =
                ContextCompat.checkSelfPermission(host.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            // permission already granted
            SettingsFragment.BackupTask backupTask = new SettingsFragment.BackupTask(host.getActivity());
            backupTask.execute();
        } else {
            // permission not granted, try to request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(host.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                // permission previously denied
                host.requestPermissions(
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        42488);
            else {
                // This sends the same request as the branch above. Only this branch, reached on a
                // first request or after never-ask-again, also adds the toast.
                host.requestPermissions(
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        42488);
                Toast.makeText(host.getActivity(), R.string.grant_write_permissions,
                        Toast.LENGTH_LONG).show();
            }
        }
        return true;
    }
}
