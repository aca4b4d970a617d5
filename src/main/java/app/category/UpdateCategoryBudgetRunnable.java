package app.category;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs __preparedStmtOfUpdateBudget with budget as parameter 1 and categoryId as parameter 2.
 */
public final class UpdateCategoryBudgetRunnable implements Runnable {
    public final CategoryRepository owner;

    public final long categoryId;

    public final float budget;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.assertNotMainThread();
        SupportSQLiteStatement statement = dao.__preparedStmtOfUpdateBudget.acquire();
        // The binding order must match the statement's placeholders. The float budget is widened to
        // double.
        statement.bindDouble(1, budget);
        statement.bindLong(2, categoryId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // endTransaction() runs in finally even when executeUpdateDelete() throws, and
            // setTransactionSuccessful() is then skipped.
            dao.__db.endTransaction();
            // Unlock the shared statement only if it is the cached instance
            SharedSQLiteStatement updateStatement = dao.__preparedStmtOfUpdateBudget;
            if (statement == updateStatement.mStmt) {
                updateStatement.mLock.set(false);
            }
        }
    }

    public UpdateCategoryBudgetRunnable(CategoryRepository owner, long categoryId,
                                 float budget) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.budget = budget;
    }
}
