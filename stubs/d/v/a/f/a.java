// Stand-in for the minified FrameworkSQLiteDatabase (d.v.a.f.a) of androidx.sqlite: wraps the
// framework's SQLiteDatabase, which callers use directly as field b.
package d.v.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a implements d.v.a.b {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase b) {
        this.b = b;
    }
}
