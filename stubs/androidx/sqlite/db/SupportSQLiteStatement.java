// Stand-in for SupportSQLiteStatement of androidx.sqlite: a compiled write statement, bound by 1-based
// index (the binding methods, which the library declares on SupportSQLiteProgram, are declared here).
package androidx.sqlite.db;

public interface SupportSQLiteStatement {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    int executeUpdateDelete();

    long executeInsert();
}
