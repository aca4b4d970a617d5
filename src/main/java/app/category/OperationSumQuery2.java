package app.category;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class OperationSumQuery2 implements Callable {
    public final d.t.j query;
    public final OperationDaoImpl dao;

    public OperationSumQuery2(OperationDaoImpl operationDaoImpl, d.t.j query) {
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
            // The result is null for no rows or a NULL first column. Otherwise it is the first
            // column of the first row, read as a Float.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                sum = Float.valueOf(cursor.getFloat(0));
            }
            return sum;
        } finally {
            cursor.close();
        }
    }
}
