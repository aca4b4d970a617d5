/*
 * Reads one nullable float from the first column of the first row of a single-value total query.
 * Its LiveData re-runs it, and finalize releases the query.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class ExpenseSumQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final OperationDaoImpl dao;

    public ExpenseSumQuery(OperationDaoImpl operationDaoImpl, RoomSQLiteQuery query) {
        this.dao = operationDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.release();
    }

    public Object call() {
        Float sum = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // No row, or a SQL NULL such as SUM gives over no rows, yields null rather than 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                sum = Float.valueOf(cursor.getFloat(0));
            }
            return sum;
        } finally {
            cursor.close();
        }
    }
}
