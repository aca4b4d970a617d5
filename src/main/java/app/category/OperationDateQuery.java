/*
 * Returns a single LocalDate from a date query, converting the stored seconds through the DAO's
 * date converter. A LiveData wrapper re-runs it.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

public class OperationDateQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final OperationDaoImpl dao;

    public OperationDateQuery(OperationDaoImpl operationDaoImpl, RoomSQLiteQuery query) {
        this.dao = operationDaoImpl;
        this.query = query;
    }

    /**
     * Releasing only in finalize keeps the query usable for every re-run.
     */
    public void finalize() {
        this.query.release();
    }

    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Reads only column 0 of the first row, as epoch seconds. No rows gives null.
            LocalDate localDate = cursor.moveToFirst() ? this.dao.__dateConverter.dateFromSeconds(cursor.getLong(0)) : null;
            return localDate;
        } finally {
            cursor.close();
        }
    }
}
