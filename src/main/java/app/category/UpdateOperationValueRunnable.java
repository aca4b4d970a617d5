package app.category;

import d.t.m;
import d.v.a.f.f_2;

/**
 * Runs __preparedStmtOfUpdateValue with value as parameter 1 and operationId as parameter 2.
 */
public final class UpdateOperationValueRunnable implements Runnable {
    public final CategoryRepository owner;

    public final long operationId;

    public final float value;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.b();
        f_2 statement = dao.__preparedStmtOfUpdateValue.a();
        // The binding order must match the statement's placeholders. The float value is widened to
        // double.
        statement.b.bindDouble(1, value);
        statement.b.bindLong(2, operationId);
        dao.__db.c();
        try {
            statement.a();
            dao.__db.j();
        } finally {
            // f() runs in finally even when a() throws, and j() is then skipped.
            dao.__db.f();
            // Unlock the shared statement only if it is the cached instance
            m updateStatement = dao.__preparedStmtOfUpdateValue;
            if (statement == updateStatement.c) {
                updateStatement.a.set(false);
            }
        }
    }

    public UpdateOperationValueRunnable(CategoryRepository owner, long operationId,
                                 float value) {
        this.owner = owner;
        this.operationId = operationId;
        this.value = value;
    }
}
