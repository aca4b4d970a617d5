/*
 * Runs the backup, restore and CSV export rows of the settings list against Robolectric's emulated
 * external storage. Before each test, storage is set to mounted, write permission is granted, and
 * the settings list is opened. The helpers add an operation, wait for the repository to hold a
 * given number of rows, poll for the toast that a background job shows when it finishes, and turn
 * a "Saved to" toast into the file it names. restoreChosen walks the restore flow: it takes the
 * first listed backup and confirms the warning.
 */
package app.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.category.Category;
import app.category.Operation;
import app.category.OperationRepository;
import app.category.OperationWithCategory;

import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static app.category.RepositoryTest.await;
import static app.settings.SettingsScreenTest.openSettings;
import static app.settings.SettingsScreenTest.tapRow;
import static fenvitro.wallet.TestSupport.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Backup, restore and CSV export from the settings list. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * The application object is shared by the permission shadows and the repository that is read
     * in operations.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private View list;

    @Before
    public void openList() {
        // Mounted storage lets reads and writes succeed; storageErrorsAreReported sets it to
        // removed to make them fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = TestSupport.startMain();
        list = openSettings(main);
    }

    private void add(String comment) {
        // Each call inserts a new Food category as well, so two calls give two categories.
        long food = insert(new Category(0, "Food", false, 0xffff0000, null));
        // A fixed date and amount keep the exported CSV line predictable: 12.5 is written as
        // "12.50".
        insert(new Operation(0, 12.5f, false, comment, food, LocalDate.of(2024, 1, 15)));
    }

    private List<OperationWithCategory> operations(int count) {
        // Waits until the repository's operations hold exactly count rows and returns them, so
        // later asserts never see a half-finished insert or restore.
        return await(new OperationRepository(app).operations, rows -> rows.size() == count);
    }

    /** The next toast, shown when the background job is done. */
    private static String toast(int shown) {
        // shown is the toast count before the action, so the loop stops at the first new toast or
        // after 100 settles.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() <= shown; i++)
            TestSupport.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The file named in the next "Saved to ..." toast. */
    private static File saved(int shown) {
        String toast = toast(shown);
        // The toast text is passed as the failure message, so a wrong toast is shown when the
        // assert fails.
        assertTrue(toast, toast.startsWith("Saved to SimpleWallet/"));
        // The path after "Saved to " is relative to the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), toast.substring("Saved to ".length()));
        assertTrue(file.isFile());
        return file;
    }

    private static ListView choices() {
        // The restore chooser puts its ListView as the first child of the dialog's custom frame.
        return (ListView) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
    }

    private void restoreChosen(String backup) {
        tapRow(list, "Restore data");
        ListView choice = choices();
        assertEquals(backup, choice.getAdapter().getItem(0));
        // Choosing item 0 opens a second dialog that warns the data will be replaced.
        choice.performItemClick(null, 0, 0);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("All current data will be replaced by " + backup + ".", shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    @Test
    public void backupThenRestoreReplacesTheData() throws Exception {
        add("lunch");
        tapRow(list, "Back up data");
        // No toast has been shown yet in this test, so saved(0) waits for the first one.
        File backup = saved(0);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "SimpleWallet/Backup"), backup.getParentFile());
        // A second operation is added after the backup, and waiting for 2 rows makes sure it is
        // stored before the restore.
        add("taxi");
        operations(2);

        restoreChosen(backup.getName());
        assertEquals("Restore completed", ShadowToast.getTextOfLatestToast());
        // After the restore only the backed-up "lunch" row remains, so the restore replaced the
        // data rather than merging it.
        assertEquals("lunch", operations(1).get(0).operation.comment);
    }

    @Test
    public void invalidBackupIsRefused() throws Exception {
        // A plain text file in the backup folder is listed as a choice, and the restore refuses
        // it.
        File bad = new File(Environment.getExternalStorageDirectory(), "SimpleWallet/Backup/bad.bak");
        bad.getParentFile().mkdirs();
        Files.write(bad.toPath(), "not a backup".getBytes(StandardCharsets.UTF_8));
        restoreChosen("bad.bak");
        assertEquals("Not a valid backup file", ShadowToast.getTextOfLatestToast());

        // A file holding objects of another class: none of them is made.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(bad.getParentFile(), "other.bak")))) {
            // A serialized object of a class that is not a backup lets the test count whether
            // restore builds it.
            out.writeObject(new Other());
        }
        restoreChosen("other.bak");
        assertEquals("Not a valid backup file", ShadowToast.getTextOfLatestToast());
        // A count of 0 means that restore refused the file without running Other.readObject.
        assertEquals(0, Other.read);
    }

    /** Counts its objects read from a file. */
    public static class Other implements Serializable {
        /**
         * Static so that the count outlives the instances that are read.
         */
        static int read;

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            read++;
        }
    }

    @Test
    public void csvExportWritesTheOperations() throws Exception {
        add("lunch");
        tapRow(list, "Export to CSV");
        // The expected text has a header, CRLF line ends, an ISO date and a value with two
        // decimals; the file is decoded as ISO-8859-1.
        assertEquals("Date,Comment,Category,Value\r\n2024-01-15,lunch,Food,12.50\r\n",
                new String(Files.readAllBytes(saved(0).toPath()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void storageErrorsAreReported() {
        tapRow(list, "Restore data");
        // With no backup folder yet, restore reports the missing folder, and it is the only toast
        // so far.
        assertEquals("Backup folder SimpleWallet/Backup not found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tapRow(list, "Back up data");
        // One toast has already been shown, so toast(1) waits for the second toast, which comes
        // from the failed backup job.
        assertEquals("Cannot write to storage", toast(1));
        tapRow(list, "Restore data");
        // showedToast searches every toast shown, not just the latest.
        assertTrue(ShadowToast.showedToast("Cannot read from storage"));
    }

    @Test
    public void storagePermissionIsAskedForFirst() {
        String[] rows = {"Back up data", "Export to CSV", "Restore data"};
        for (String row : rows) {
            // Permission is denied again in each round because the round before granted it.
            shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tapRow(list, row);
            // Without permission, a tap starts the system permission request for a result and
            // shows a hint toast.
            Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Allow storage access"));

            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Builds the result that the permission request returns: the requested names and a
            // matching grant for each.
            Intent granted = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                            new int[] {PackageManager.PERMISSION_GRANTED});
            // The count is taken before the result is delivered, so saved waits for the toast that
            // the resumed job shows.
            int shown = ShadowToast.shownToastCount();
            shadowOf(main).receiveResult(request, android.app.Activity.RESULT_OK, granted);
            // Restore answers with its chooser dialog instead of a "Saved to" toast, so only
            // backup and export are checked for a file.
            if (!row.equals("Restore data"))
                saved(shown);
        }
        // The chooser lists one entry, the backup written in the first round; the CSV export is
        // not offered.
        assertEquals(1, choices().getCount());
    }
}
