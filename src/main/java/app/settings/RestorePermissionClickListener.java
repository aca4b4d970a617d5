/*
 * Shows the restore dialog only when storage permission is held. If WRITE_EXTERNAL_STORAGE is
 * granted, the host's showRestoreDialog runs at once. Otherwise the host requests it under code
 * 50448, and no dialog is shown from this click.
 */
package app.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import fenvitro.wallet.R;

public final class RestorePermissionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment host;

    public RestorePermissionClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Without an attached activity there is no context for the permission checks, so the click
        // is consumed and nothing happens.
        if (host.getActivity() == null)
            return true;
        int writeExternalStoragePermission =
                ContextCompat.checkSelfPermission(host.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED)
            host.showRestoreDialog(); // permission already granted
        else {
            // permission not granted, try to request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(host.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                // permission previously denied
                host.requestPermissions(
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        50448);
            else {
                // This sends the same request as the branch above. Only when no rationale is due,
                // as on a first request or after never-ask-again, is the toast about read
                // permission added.
                host.requestPermissions(
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        50448);
                Toast.makeText(host.getActivity(), R.string.grant_read_permissions,
                        Toast.LENGTH_LONG).show();
            }
        }
        return true;
    }
}
