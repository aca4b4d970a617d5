package app.category;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        dao.__db.assertNotMainThread();
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteById.acquire();
        // The parameter is bound before beginTransaction(), so nothing inside the try block can leave the
        // statement half bound.
        statement.bindLong(1, operationId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // endTransaction() is in finally, so it follows beginTransaction() even when
            // executeUpdateDelete() throws, while setTransactionSuccessful() is skipped.
            dao.__db.endTransaction();
            // Unlock the shared statement only if it is the cached instance
            SharedSQLiteStatement deleteStatement = dao.__preparedStmtOfDeleteById;
            if (statement == deleteStatement.mStmt) {
                deleteStatement.mLock.set(false);
            }
        }
    }

    public DeleteOperationByIdRunnable(CategoryRepository owner,
                                long operationId) {
        this.owner = owner;
        this.operationId = operationId;
    }
}
