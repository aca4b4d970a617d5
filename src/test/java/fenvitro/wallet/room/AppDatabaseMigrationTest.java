/*
 * Writes an old-version SQLite file by hand at the path the app's database uses, then triggers an
 * open through a repository or an insert so AppDatabase upgrades it. One test checks that
 * version-2 rows come back in the current model. The other checks that a version-4 file whose
 * tables do not match makes the open throw and leaves the file at version 4.
 */
package fenvitro.wallet.room;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.category.Category;
import app.category.DateConverter;
import app.category.Operation;
import app.category.OperationRepository;
import app.category.OperationWithCategory;
import app.category.RepositoryTest;

import fenvitro.wallet.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Opening an older database file through AppDatabase.getInstance, as the repositories do. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    /** Writes "database.db" at the given version with the given statements. */
    private SQLiteDatabase file(int version, String... statements) {
        File path = app.getDatabasePath("database.db");
        // The databases folder may not exist yet, and openOrCreateDatabase needs it.
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        // This sets SQLite's user_version, which the open helper compares with the current version
        // to decide which migrations run.
        db.setVersion(version);
        // Returned still open so the caller can add rows with bound arguments. It must be closed
        // before the app opens the file.
        return db;
    }

    @Test
    public void version2RowsUpgradeToVersion5() {
        // Version 2: signed values, "category" and "income" columns, dates in milliseconds.
        SQLiteDatabase db = file(2,
                "CREATE TABLE operation (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, value REAL NOT NULL, comment TEXT, category INTEGER NOT NULL, date INTEGER NOT NULL)",
                "CREATE TABLE category (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, income INTEGER NOT NULL, color INTEGER NOT NULL, budget REAL)",
                "INSERT INTO category VALUES (1, 'Food', 0, -65536, 250), (2, 'Salary', 1, -16711936, NULL)");
        DateConverter dates = new DateConverter();
        // Dates are written as milliseconds (dateToSeconds × 1000), the way version 2 stored them.
        // The migration has to turn them back into the same LocalDate.
        db.execSQL("INSERT INTO operation VALUES (1, -12.5, 'lunch', 1, ?), (2, 100, NULL, 2, ?), (3, -3, 'bus', 1, ?)",
                new Object[]{dates.dateToSeconds(LocalDate.of(2019, 3, 10)) * 1000, dates.dateToSeconds(LocalDate.of(2019, 3, 1)) * 1000,
                        dates.dateToSeconds(LocalDate.of(2016, 5, 20)) * 1000});
        db.close();

        // The predicate accepts the first list emitted, so this waits only for the open and the
        // migration to finish.
        List<OperationWithCategory> rows = RepositoryTest.await(new OperationRepository(app).operations, list -> true);
        // Negative values become positive with income false, and the 100 row gets income true. The
        // category flags 0 and 1 become false and true, and the NULL budget stays null.
        assertEquals(Arrays.asList(
                new OperationWithCategory(new Operation(1, 12.5f, false, "lunch", 1, LocalDate.of(2019, 3, 10)),
                        new Category(1, "Food", false, -65536, 250f)),
                new OperationWithCategory(new Operation(2, 100f, true, null, 2, LocalDate.of(2019, 3, 1)),
                        new Category(2, "Salary", true, -16711936, null)),
                new OperationWithCategory(new Operation(3, 3f, false, "bus", 1, LocalDate.of(2016, 5, 20)),
                        new Category(1, "Food", false, -65536, 250f))), rows);
    }

    @Test
    public void tablesNotMatchingAfterMigrationFailTheOpen() {
        // A version-4 file whose category table lacks the budget column.
        file(4,
                "CREATE TABLE operation (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, value REAL NOT NULL, is_income INTEGER NOT NULL, comment TEXT, category_id INTEGER NOT NULL, date INTEGER NOT NULL)",
                "CREATE TABLE category (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, is_income INTEGER NOT NULL, color INTEGER NOT NULL)")
                .close();
        // The insert forces the open. The schema check after migration fails with an
        // IllegalStateException whose message names the category table.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () ->
                TestSupport.insert(new Operation(0, 1f, false, null, 0, LocalDate.of(2024, 1, 1))));
        assertTrue(failure.getMessage(), failure.getMessage().contains("category"));
        // The failed upgrade is rolled back: the file stays at version 4.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("database.db").getPath(), null, 0);
        assertEquals(4, db.getVersion());
        db.close();
    }
}
