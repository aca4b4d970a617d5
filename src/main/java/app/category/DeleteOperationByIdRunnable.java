package app.category;

import d.t.m;
import d.v.a.f.f_2;

/**
 * Runs the DAO's __preparedStmtOfDeleteById statement with operationId bound to its single
 * parameter.
 */
public final class DeleteOperationByIdRunnable implements Runnable {
    public final CategoryRepository owner;

    public final long operationId;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.b();
        f_2 statement = dao.__preparedStmtOfDeleteById.a();
        // The parameter is bound before c(), so nothing inside the try block can leave the
        // statement half bound.
        statement.b.bindLong(1, operationId);
        dao.__db.c();
        try {
            statement.a();
            dao.__db.j();
        } finally {
            // f() is in finally, so it follows c() even when a() throws, while j() is skipped.
            dao.__db.f();
            // Unlock the shared statement only if it is the cached instance
            m deleteStatement = dao.__preparedStmtOfDeleteById;
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }
    }

    public DeleteOperationByIdRunnable(CategoryRepository owner,
                                long operationId) {
        this.owner = owner;
        this.operationId = operationId;
    }
}
