// Stand-in for FrameworkSQLiteOpenHelper of androidx.sqlite: a SupportSQLiteOpenHelper on the
// framework's SQLiteOpenHelper, passing each callback a FrameworkSQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private FrameworkSQLiteDatabase database;

    public FrameworkSQLiteOpenHelper(final SupportSQLiteOpenHelper.Configuration configuration) {
        // onDowngrade is not overridden, so a file at a newer version fails with the framework's
        // SQLiteException. Room would route that through its callback.
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new FrameworkSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                configuration.callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    @Override
    public synchronized FrameworkSQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (database == null || database.mDelegate != db) {
            database = new FrameworkSQLiteDatabase(db);
        }
        return database;
    }
}
