package app.category;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class OperationSumQuery implements Callable {
    public final d.t.j query;
    public final OperationDaoImpl dao;

    public OperationSumQuery(OperationDaoImpl operationDaoImpl, d.t.j query) {
        this.dao = operationDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.e();
    }

    public Object call() {
        Float sum = null;
        Cursor cursor = d.t.p.b.a(this.dao.database, this.query, false, null);
        try {
            // The result is null when there are no rows or the first column is SQL NULL, as SUM
            // returns over no rows. Otherwise it is that value as a Float.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                sum = Float.valueOf(cursor.getFloat(0));
            }
            return sum;
        } finally {
            cursor.close();
        }
    }
}
