// Stand-in for the minified FrameworkSQLiteOpenHelper of androidx.sqlite: a d.v.a.c_2 on the
// framework's SQLiteOpenHelper, passing each callback a d.v.a.f.a.
package d.v.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class c implements d.v.a.c_2 {
    private final SQLiteOpenHelper helper;
    private d.v.a.f.a database;

    public c(final d.v.a.c_2.b configuration) {
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new d.v.a.f.a(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                configuration.callback.onUpgrade(new d.v.a.f.a(db), oldVersion, newVersion);
            }
        };
    }

    @Override
    public synchronized d.v.a.f.a getWritableDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (database == null || database.b != db) {
            database = new d.v.a.f.a(db);
        }
        return database;
    }
}
