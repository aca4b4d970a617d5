package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

import app.errors.OperationException;
import app.errors.StorageException;
import app.errors.ValidationException;
import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class SettingsFragment extends d.r.f_2
{
    public static final int NO_REQUEST = 0;

    @Override
    public void M(int requestCode, int resultCode, Intent data)
    {
        super.M(requestCode, resultCode, data);

        if (requestCode == 19672 && resultCode == Activity.RESULT_OK)
        {
            Preference reminder = g("reminder");
            Context context = m();
            reminder.G(MoneyDateViewUtils.isReminderEnabled(context) ? MoneyDateViewUtils.getReminderTime(context) : context.getString(R.string.disabled));
        }
    }

    @Override
    public void K0(Bundle bundle, String s)
    {
        J0(R.xml.preferences);
    }

    @Override
    public boolean f(Preference preference)
    {
        String key = preference.m;

        if (key != null && key.equals("currency_digits"))
            g("extra_currency").G(MoneyDateViewUtils.formatMoney(m(), -1234.56f));

        return super.f(preference);
    }

    @Override
    public void i0()
    {
        g("extra_currency").G(MoneyDateViewUtils.formatMoney(m(), -1234.56f));
        // Mark the start as handled and register this fragment with the preference manager
        E = true;
        d.r.j preferenceManager = Y;
        preferenceManager.i = this;
        preferenceManager.j = this;
    }

    @Override
    public void R(Bundle savedInstanceState)
    {
        super.R(savedInstanceState);

        Preference reminder = g("reminder");
        Context context = m();
        reminder.G(MoneyDateViewUtils.isReminderEnabled(context) ? MoneyDateViewUtils.getReminderTime(context) : context.getString(R.string.disabled));
        reminder.g = new OpenReminderClickListener(this);
        reminder.f = SummaryUpdateListener.INSTANCE;
        g("save_data").g = new ExportPermissionClickListener(this);
        g("load_data").g = new ReadPermissionClickListener(this);
        g("csv_export").g = new BackupPermissionClickListener(this);
        g("about").g = new AboutClickListener(this);
    }



    @Override
    public void f0(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 42488:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    new BackupTask(m()).execute();

                break;
            }
            case 35830:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    new CsvExportTask(m()).execute();

                break;
            }
            case 50448:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    showRestoreDialog();
            }
        }
    }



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
            if (activity == null)
                return null;

            try
            {
                String path = StorageHelper.createBackup(activity.getApplication());
                message = String.format(activity.getString(R.string.save_completed), path);
            }
            catch (ValidationException ex)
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
            catch (ValidationException ex)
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



    public final void showRestoreDialog()
    {
        if (m() == null)
            return;

        String backupDirectory = StorageHelper.getAppDirectory("Backup");
        String[] backups = new String[0];
        String errorMessage;

        try
        {
            backups = StorageHelper.listBackups(backupDirectory);
        }
        catch (StorageException sex)
        {
            Toast.makeText(m(), R.string.cannot_read_from_storage, Toast.LENGTH_LONG).show();
            return;
        }
        catch (OperationException oex)
        {
            errorMessage = String.format(m().getString(R.string.no_backup_folder), backupDirectory);
            Toast.makeText(m(), errorMessage, Toast.LENGTH_LONG).show();
            return;
        }

        if (backups.length == 0)
        {
            Toast.makeText(m(), R.string.no_backup_file, Toast.LENGTH_LONG).show();
            return;
        }

        String[] options = backups;
        RestoreWarningDialogListener listener = new RestoreWarningDialogListener(this, options, backupDirectory);

        d.b.c.i_2.a builder = new d.b.c.i_2.a(m());
        AlertController.b titleParams = builder.a;
        titleParams.d = titleParams.a.getText(R.string.file_to_restore);
        AlertController.b itemParams = builder.a;
        itemParams.l = options;
        itemParams.n = listener;
        d.b.c.i_2 dialog = builder.a();
        dialog.show();
    }

}
