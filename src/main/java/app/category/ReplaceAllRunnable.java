/*
 * Replaces the contents of the operation and category tables in four steps, in this order: delete
 * all operations, insert the given operations, delete all categories, insert the given categories.
 * Each step opens and closes its own transaction on the owner's DAO database. Run alone, a failure
 * in a later step leaves the earlier steps committed. ReplaceOperationsRunnable wraps the whole
 * run in one outer transaction. Both shared DELETE statements are acquired from their DAOs and
 * handed back afterwards so other callers can reuse them.
 */
package app.category;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class ReplaceAllRunnable implements Runnable {
    public final RepositoryBase owner;

    /**
     * A raw List, handed as it is to the operation insertion adapter.
     */
    public final List operations;

    public final List categories;

    // Clears both tables, then inserts the given operations and categories
    @Override
    public final void run() {
        OperationDaoImpl operationDao = (OperationDaoImpl) owner.operationDao;
        operationDao.__db.assertNotMainThread();
        // The statement is fetched before beginTransaction(). On failure it is handed to release(),
        // and on success only the cached-instance flag is reset.
        SupportSQLiteStatement clearOperations = operationDao.__preparedStmtOfClearStatement.acquire();
        operationDao.__db.beginTransaction();
        try {
            clearOperations.executeUpdateDelete();
            operationDao.__db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            operationDao.__db.endTransaction();
            // release() frees the shared statement for reuse on this failure path before the
            // exception is rethrown.
            operationDao.__preparedStmtOfClearStatement.release(clearOperations);
            throw throwable;
        }
        // endTransaction() sits outside the try because the catch path has already called it.
        operationDao.__db.endTransaction();
        SharedSQLiteStatement operationClearStatement = operationDao.__preparedStmtOfClearStatement;
        // The lock is reset only for the cached instance. A statement acquired while the cached
        // one was busy is a separate object and is simply dropped.
        if (clearOperations == operationClearStatement.mStmt) {
            operationClearStatement.mLock.set(false);
        }
        OperationDaoImpl operationInsertDao = (OperationDaoImpl) owner.operationDao;
        operationInsertDao.__db.assertNotMainThread();
        operationInsertDao.__db.beginTransaction();
        try {
            // Each step has its own beginTransaction()/setTransactionSuccessful()/endTransaction()
            // span. When run from ReplaceOperationsRunnable, they all sit inside its outer span.
            operationInsertDao.__insertionAdapterOfOperation.insert(operations);
            operationInsertDao.__db.setTransactionSuccessful();
        } finally {
            operationInsertDao.__db.endTransaction();
        }
        CategoryDao categoryDao = (CategoryDao) owner.categoryDao;
        categoryDao.__db.assertNotMainThread();
        // Categories are cleared only after the operations are inserted, using the category DAO's
        // own shared DELETE statement.
        SupportSQLiteStatement clearCategories = categoryDao.__preparedStmtOfClearStatement.acquire();
        categoryDao.__db.beginTransaction();
        try {
            clearCategories.executeUpdateDelete();
            categoryDao.__db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            categoryDao.__db.endTransaction();
            categoryDao.__preparedStmtOfClearStatement.release(clearCategories);
            throw throwable;
        }
        categoryDao.__db.endTransaction();
        SharedSQLiteStatement categoryClearStatement = categoryDao.__preparedStmtOfClearStatement;
        if (clearCategories == categoryClearStatement.mStmt) {
            categoryClearStatement.mLock.set(false);
        }
        CategoryDao categoryInsertDao = (CategoryDao) owner.categoryDao;
        categoryInsertDao.__db.assertNotMainThread();
        categoryInsertDao.__db.beginTransaction();
        try {
            // The category list is inserted last. Run alone, a failure here leaves the category
            // table empty, because the delete above was already committed.
            categoryInsertDao.__insertionAdapterOfCategory.insert(categories);
            categoryInsertDao.__db.setTransactionSuccessful();
        } finally {
            categoryInsertDao.__db.endTransaction();
        }
    }

    public ReplaceAllRunnable(RepositoryBase owner, List operations,
                       List categories) {
        this.owner = owner;
        this.operations = operations;
        this.categories = categories;
    }
}
