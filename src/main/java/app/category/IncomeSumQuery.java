/*
 * Returns the first column of the first row of a total query as a nullable Float, re-run by its
 * LiveData and releasing the pooled query at finalize.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class IncomeSumQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final OperationDaoImpl dao;

    public IncomeSumQuery(OperationDaoImpl operationDaoImpl, RoomSQLiteQuery query) {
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
            // Both an empty cursor and a NULL value produce null, so callers must handle a missing
            // total.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                sum = Float.valueOf(cursor.getFloat(0));
            }
            return sum;
        } finally {
            cursor.close();
        }
    }
}
