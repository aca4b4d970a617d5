package app.category;

import d.t.m;
import d.v.a.f.f_2;

import java.util.List;

public final class ReplaceAllRunnable implements Runnable {
    public final RepositoryBase owner;

    public final List operations;

    public final List categories;

    // Clears both tables, then inserts the given operations and categories
    @Override
    public final void run() {
        OperationDaoImpl operationDao = (OperationDaoImpl) owner.operationDao;
        operationDao.__db.b();
        // The statement is fetched before c(). On failure it is handed to d(), and on success only
        // the cached-instance flag is reset.
        f_2 clearOperations = operationDao.__preparedStmtOfClearStatement.a();
        operationDao.__db.c();
        try {
            clearOperations.a();
            operationDao.__db.j();
        } catch (Throwable throwable) {
            operationDao.__db.f();
            operationDao.__preparedStmtOfClearStatement.d(clearOperations);
            throw throwable;
        }
        // f() sits outside the try because the catch path has already called it.
        operationDao.__db.f();
        m operationClearStatement = operationDao.__preparedStmtOfClearStatement;
        if (clearOperations == operationClearStatement.c) {
            operationClearStatement.a.set(false);
        }
        OperationDaoImpl operationInsertDao = (OperationDaoImpl) owner.operationDao;
        operationInsertDao.__db.b();
        operationInsertDao.__db.c();
        try {
            // Each step has its own c()/j()/f() span. When run from ReplaceOperationsRunnable,
            // they all sit inside its outer span.
            operationInsertDao.__insertionAdapterOfOperation.f(operations);
            operationInsertDao.__db.j();
        } finally {
            operationInsertDao.__db.f();
        }
        // Categories are cleared only after the operations are inserted. Operations whose
        // category_id is absent from categories end up with no matching row.
        CategoryDao categoryDao = (CategoryDao) owner.categoryDao;
        categoryDao.__db.b();
        f_2 clearCategories = categoryDao.__preparedStmtOfClearStatement.a();
        categoryDao.__db.c();
        try {
            clearCategories.a();
            categoryDao.__db.j();
        } catch (Throwable throwable) {
            categoryDao.__db.f();
            categoryDao.__preparedStmtOfClearStatement.d(clearCategories);
            throw throwable;
        }
        categoryDao.__db.f();
        m categoryClearStatement = categoryDao.__preparedStmtOfClearStatement;
        if (clearCategories == categoryClearStatement.c) {
            categoryClearStatement.a.set(false);
        }
        CategoryDao categoryInsertDao = (CategoryDao) owner.categoryDao;
        categoryInsertDao.__db.b();
        categoryInsertDao.__db.c();
        try {
            categoryInsertDao.__insertionAdapterOfCategory.f(categories);
            categoryInsertDao.__db.j();
        } finally {
            categoryInsertDao.__db.f();
        }
    }

    public ReplaceAllRunnable(RepositoryBase owner, List operations,
                       List categories) {
        this.owner = owner;
        this.operations = operations;
        this.categories = categories;
    }
}
