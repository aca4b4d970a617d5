package app.category;

/**
 * Moves the category's operations to category 0 and deletes the category, both between
 * beginTransaction() and setTransactionSuccessful(). endTransaction() in finally runs even if that
 * step throws.
 */
public final class DeleteCategoryRunnable implements Runnable {
    public final CategoryRepository owner;

    public final Category category;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            CategoryDaoImpl.deleteCategory(dao, category);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    public DeleteCategoryRunnable(CategoryRepository owner, Category category) {
        this.owner = owner;
        this.category = category;
    }
}
