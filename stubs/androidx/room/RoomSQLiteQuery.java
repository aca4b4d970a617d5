// Stand-in for RoomSQLiteQuery of Room: a query's SQL with its arguments, bound
// as real integers when the cursor is made.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class RoomSQLiteQuery implements SQLiteDatabase.CursorFactory {
    final String sql;
    private final Long[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Binds a 1-based argument. */
    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Release: nothing is pooled, and the same query may run again. */
    public void release() {
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int index = 0; index < args.length; index++) {
            if (args[index] != null) {
                query.bindLong(index + 1, args[index]);
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
