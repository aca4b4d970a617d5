/*
 * Provides the app's one Room database over the operation and category tables, and the migrations
 * that bring version 2, 3 or 4 files up to version 5. getInstance builds the database lazily under
 * a class lock with all three migrations registered, so Room can chain them in order when it opens
 * an older file.
 */
package fenvitro.wallet.room;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.category.AbstractDao;
import app.category.OperationDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Shared database, null until the first getInstance call builds it.
     */
    public static AppDatabase instance;

    public abstract OperationDao operationDao();
    public abstract AbstractDao categoryDao();

    /**
     * The null check is repeated inside the lock so that a thread that waited on the lock reuses
     * the instance built by the thread before it instead of building a second one.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the database does not keep the caller's
                    // context, such as an activity, alive.
                    RoomDatabase.Builder<AppDatabase> builder = new RoomDatabase.Builder<>(context.getApplicationContext(), AppDatabase.class, "database.db");
                    // Room chains these from the file's stored version: a version 3 file runs 3→4
                    // and then 4→5.
                    builder.addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5);
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    /**
     * Splits each signed amount into a magnitude and an income flag: value -25 becomes value 25
     * with is_income 0, and value 40 keeps 40 with is_income 1. A value of 0 keeps the default
     * flag 0.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("MIGRATION 2 3", "Starting");
            database.execSQL("ALTER TABLE operation ADD COLUMN is_income INTEGER NOT NULL DEFAULT 0");
            database.execSQL("UPDATE operation SET is_income = 1 WHERE value > 0");
            database.execSQL("UPDATE operation SET is_income = 0 WHERE value < 0");
            // Must run after both flag updates, because they read the sign that this step removes.
            database.execSQL("UPDATE operation SET value = Abs(value) WHERE value < 0");
            Log.d("MIGRATION 2 3", "Done");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("MIGRATION 3 4", "Starting");
            // Renames operation's category column to category_id by creating a new table, copying
            // every row, dropping the old table and renaming the new one into its place.
            database.execSQL("CREATE TABLE operation_new (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "value REAL NOT NULL, " +
                    "is_income INTEGER NOT NULL, " +
                    "comment TEXT, " +
                    "category_id INTEGER NOT NULL, " +
                    "date INTEGER NOT NULL" +
                    ");");
            // Ids are copied explicitly so existing rows keep their ids.
            database.execSQL("INSERT INTO operation_new (id, value, is_income, comment, category_id, date)" +
                    "SELECT id , value, is_income, comment, category, date FROM operation;");
            database.execSQL("DROP TABLE operation");
            database.execSQL("ALTER TABLE operation_new RENAME TO operation");

            // Category is rebuilt the same way, renaming its income column to is_income.
            database.execSQL("CREATE TABLE category_new (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "name TEXT NOT NULL, " +
                    "is_income INTEGER NOT NULL, " +
                    "color INTEGER NOT NULL, " +
                    "budget REAL" +
                    ");");
            database.execSQL("INSERT INTO category_new (id, name, is_income, color, budget)" +
                    "SELECT id , name, income, color, budget FROM category;");
            database.execSQL("DROP TABLE category");
            database.execSQL("ALTER TABLE category_new RENAME TO category");
            Log.d("MIGRATION 3 4", "Done");
        }
    };

    // Converts operation dates stored in milliseconds to seconds: any date after April 1970 in
    // milliseconds is above 10^10, any date before the year 2286 in seconds is below it
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("MIGRATION 4 5", "Starting");
            // A value of 1600000000000 milliseconds becomes 1600000000 seconds, and integer
            // division drops the leftover milliseconds. Rows already stored in seconds stay below
            // the threshold and are left unchanged.
            database.execSQL("UPDATE operation SET date = date / 1000 WHERE date > 10000000000");
            Log.d("MIGRATION 4 5", "Done");
        }
    };
}
