/*
 * Builds the settings screen from R.xml.preferences and wires its entries to actions: the reminder
 * entry shows the reminder time or a disabled label, and the backup, restore, CSV export and about
 * entries get click listeners that receive this fragment. Backup and CSV export run as AsyncTasks
 * that call StorageHelper off the main thread and toast the outcome, while restore lists backup
 * files in a pick dialog. onRequestPermissionsResult starts the matching job only when the first
 * result is a grant, and onActivityResult refreshes the reminder summary when request code 19672
 * returns RESULT_OK.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.errors.BackupFolderMissingException;
import app.errors.StorageException;
import app.errors.StorageNotWritableException;
import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class SettingsFragment extends PreferenceFragmentCompat
{
    public static final int NO_REQUEST = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code together with RESULT_OK refreshes the summary; any other result
        // leaves it as it was. The summary is rebuilt exactly as in onCreate, so both show the
        // stored time or the disabled text.
        if (requestCode == 19672 && resultCode == Activity.RESULT_OK)
        {
            Preference reminder = findPreference("reminder");
            Context context = getActivity();
            reminder.setSummary(MoneyDateViewUtils.isReminderEnabled(context) ? MoneyDateViewUtils.getReminderTime(context) : context.getString(R.string.disabled));
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey)
    {
        // super.onCreate calls this method, so the preference keys exist as soon as super.onCreate
        // returns and every later findPreference relies on it.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference)
    {
        // mKey is read directly; a preference without a key gives null, which the check below
        // handles before calling equals.
        String key = preference.mKey;

        // A click on the currency digits entry refreshes the sample amount under extra_currency,
        // formatting the fixed value -1234.56 with MoneyDateViewUtils so the effect of the
        // currency settings is visible.
        if (key != null && key.equals("currency_digits"))
            findPreference("extra_currency").setSummary(MoneyDateViewUtils.formatMoney(getActivity(), -1234.56f));

        // The click is passed on so the superclass still handles it as well.
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onStart()
    {
        // Set on every start, not only on create, so the sample reflects settings changed while
        // the fragment was stopped.
        findPreference("extra_currency").setSummary(MoneyDateViewUtils.formatMoney(getActivity(), -1234.56f));
        // Start, and register this fragment with the preference manager
        super.onStart();
        // Assigning these fields after super.onStart points the manager's click and dialog
        // callbacks at this fragment, which is how onPreferenceTreeClick above receives taps.
        mPreferenceManager.mOnPreferenceTreeClickListener = this;
        mPreferenceManager.mOnDisplayPreferenceDialogListener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate inflates the preferences, so every findPreference below must come after
        // it; a key absent from the XML would give null and the following call would throw.
        super.onCreate(savedInstanceState);

        Preference reminder = findPreference("reminder");
        Context context = getActivity();
        reminder.setSummary(MoneyDateViewUtils.isReminderEnabled(context) ? MoneyDateViewUtils.getReminderTime(context) : context.getString(R.string.disabled));
        // Each click listener gets this fragment, while the change listener is one shared
        // SummaryUpdateListener.INSTANCE rather than a new object.
        reminder.mOnClickListener = new OpenReminderClickListener(this);
        reminder.mOnChangeListener = SummaryUpdateListener.INSTANCE;
        findPreference("save_data").mOnClickListener = new BackupPermissionClickListener(this);
        findPreference("load_data").mOnClickListener = new RestorePermissionClickListener(this);
        findPreference("csv_export").mOnClickListener = new CsvExportPermissionClickListener(this);
        findPreference("about").mOnClickListener = new AboutClickListener(this);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Each code selects one job: 42488 runs a backup, 35830 a CSV export and 50448 opens the
        // restore dialog. Only grantResults[0] is checked, and an empty array, which Android
        // passes when the request is interrupted, starts nothing.
        switch (requestCode)
        {
            case 42488:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    new BackupTask(getActivity()).execute();

                break;
            }
            case 35830:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    new CsvExportTask(getActivity()).execute();

                break;
            }
            case 50448:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    showRestoreDialog();
            }
        }
    }



    /**
     * Writes a backup on a worker thread and toasts the outcome on the main thread. It is static
     * and reaches the activity only through a WeakReference, so a running task does not keep a
     * finished activity in memory.
     */
    public static class BackupTask extends AsyncTask<Void, Void, String>
    {
        public WeakReference<Activity> activityRef;

        public BackupTask(Activity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Void... avoid)
        {
            String message;
            // The weak reference is empty once the activity is gone; this one keeps it for the job
            Activity activity = activityRef.get();
            // If the activity has already been collected, nothing is written and null is returned;
            // onPostExecute then finds the same empty reference and shows no toast.
            if (activity == null)
                return null;

            try
            {
                String path = StorageHelper.createBackup(activity.getApplication());
                // save_completed is used as a format whose argument is the relative path from
                // createBackup, such as SimpleWallet/Backup/ followed by the file name.
                message = String.format(activity.getString(R.string.save_completed), path);
            }
            catch (StorageNotWritableException ex)
            {
                message = activity.getString(R.string.cannot_write_to_storage);
            }
            catch (IOException ex)
            {
                // Any other IOException, such as failing to create the file, appends its message
                // to the generic write error text.
                message = activity.getString(R.string.data_write_error) + " " + ex.getMessage();
            }

            return message;
        }

        @Override
        public void onPostExecute(String message)
        {
            Activity activity = activityRef.get();
            // The message built in doInBackground is toasted only while the activity is still
            // reachable.
            if (activity != null)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

    }



    /**
     * Same flow as BackupTask but calls StorageHelper.exportCsv, so the toast reports a path
     * directly under SimpleWallet/.
     */
    public static class CsvExportTask extends AsyncTask<Void, Void, String>
    {
        public WeakReference<Activity> activityRef;

        public CsvExportTask(Activity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Void... avoid)
        {
            String message;
            // The weak reference is empty once the activity is gone; this one keeps it for the job
            Activity activity = activityRef.get();
            if (activity == null)
                return null;

            try
            {
                String path = StorageHelper.exportCsv(activity.getApplication());
                message = String.format(activity.getString(R.string.save_completed), path);
            }
            catch (StorageNotWritableException ex)
            {
                message = activity.getString(R.string.cannot_write_to_storage);
            }
            catch (IOException ex)
            {
                message = activity.getString(R.string.data_write_error) + " " + ex.getMessage();
            }

            return message;
        }

        @Override
        public void onPostExecute(String message)
        {
            Activity activity = activityRef.get();
            if (activity != null)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

    }



    /**
     * Shows the backup files found under SimpleWallet/Backup as a pick list, or a toast saying why
     * there is none. It runs on the calling thread and lists the folder there.
     */
    public final void showRestoreDialog()
    {
        // Returns quietly when the fragment is detached, since every toast and the dialog need the
        // activity.
        if (getActivity() == null)
            return;

        String backupDirectory = StorageHelper.getAppDirectory("Backup");
        String[] backups = new String[0];
        String errorMessage;

        try
        {
            backups = StorageHelper.listBackups(backupDirectory);
        }
        catch (StorageException e)
        {
            // Reached when storage is neither mounted nor mounted read-only.
            Toast.makeText(getActivity(), R.string.cannot_read_from_storage, Toast.LENGTH_LONG).show();
            return;
        }
        catch (BackupFolderMissingException e)
        {
            // no_backup_folder is formatted with the relative folder path, so the user sees where
            // backups are expected.
            errorMessage = String.format(getActivity().getString(R.string.no_backup_folder), backupDirectory);
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
            return;
        }

        // A folder that exists but holds no .bak files gives an empty array, handled apart from a
        // missing folder.
        if (backups.length == 0)
        {
            Toast.makeText(getActivity(), R.string.no_backup_file, Toast.LENGTH_LONG).show();
            return;
        }

        // The listener receives the same array the dialog lists, in the same order, together with
        // the folder path.
        RestoreWarningDialogListener listener = new RestoreWarningDialogListener(this, backups, backupDirectory);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The builder's parameter fields are set directly: the title from resources, the file
        // names as items and the listener as the item click handler.
        builder.P.mTitle = builder.P.mContext.getText(R.string.file_to_restore);
        builder.P.mItems = backups;
        builder.P.mOnClickListener = listener;
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
