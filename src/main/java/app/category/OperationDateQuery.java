package app.category;

import android.database.Cursor;

import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

public class OperationDateQuery implements Callable {
    public final d.t.j query;
    public final OperationDaoImpl dao;

    public OperationDateQuery(OperationDaoImpl operationDaoImpl, d.t.j query) {
        this.dao = operationDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.e();
    }

    public Object call() {
        Cursor cursor = d.t.p.b.a(this.dao.database, this.query, false, null);
        try {
            // Reads only column 0 of the first row, as epoch millis. No rows gives null.
            LocalDate localDate = cursor.moveToFirst() ? this.dao.__dateConverter.dateFromMillis(cursor.getLong(0)) : null;
            return localDate;
        } finally {
            cursor.close();
        }
    }
}
