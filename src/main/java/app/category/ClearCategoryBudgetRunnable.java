package app.category;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the DAO's __preparedStmtOfClearBudget statement with categoryId bound to its single
 * parameter.
 */
public final class ClearCategoryBudgetRunnable implements Runnable {
    public final CategoryRepository owner;

    public final long categoryId;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.assertNotMainThread();
        SupportSQLiteStatement statement = dao.__preparedStmtOfClearBudget.acquire();
        // The parameter is bound before beginTransaction(), so nothing inside the try block can leave the
        // statement half bound.
        statement.bindLong(1, categoryId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // endTransaction() is in finally, so it follows beginTransaction() even when
            // executeUpdateDelete() throws, while setTransactionSuccessful() is skipped.
            dao.__db.endTransaction();
            // Unlock the shared statement only if it is the cached instance
            SharedSQLiteStatement deleteStatement = dao.__preparedStmtOfClearBudget;
            if (statement == deleteStatement.mStmt) {
                deleteStatement.mLock.set(false);
            }
        }
    }

    public ClearCategoryBudgetRunnable(CategoryRepository owner,
                                long categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }
}
