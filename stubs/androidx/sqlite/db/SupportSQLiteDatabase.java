// Stand-in for SupportSQLiteDatabase of androidx.sqlite: the database handed to migrations and to the
// open helper's callbacks; here always a FrameworkSQLiteDatabase.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);
}
