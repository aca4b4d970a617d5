// Stand-in for FrameworkSQLiteStatement of androidx.sqlite: a SupportSQLiteStatement on the
// framework's SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    private final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        mDelegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    @Override
    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id. */
    @Override
    public long executeInsert() {
        return mDelegate.executeInsert();
    }
}
