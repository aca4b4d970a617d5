// Stand-in for the minified FrameworkSQLiteStatement (d.v.a.f.f_2) of androidx.sqlite: wraps the
// framework's SQLiteStatement, which callers bind through field b.
package d.v.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement b) {
        this.b = b;
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public int a() {
        return b.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id. */
    public long executeInsert() {
        return b.executeInsert();
    }
}
