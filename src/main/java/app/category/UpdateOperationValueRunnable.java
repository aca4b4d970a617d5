package app.category;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        dao.__db.assertNotMainThread();
        SupportSQLiteStatement statement = dao.__preparedStmtOfUpdateValue.acquire();
        // The binding order must match the statement's placeholders. The float value is widened to
        // double.
        statement.bindDouble(1, value);
        statement.bindLong(2, operationId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // endTransaction() runs in finally even when executeUpdateDelete() throws, and
            // setTransactionSuccessful() is then skipped.
            dao.__db.endTransaction();
            // Unlock the shared statement only if it is the cached instance
            SharedSQLiteStatement updateStatement = dao.__preparedStmtOfUpdateValue;
            if (statement == updateStatement.mStmt) {
                updateStatement.mLock.set(false);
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
