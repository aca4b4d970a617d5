package app.category;

/**
 * Passes category to updateAdapter, whose WHERE matches category.id. endTransaction() in finally
 * runs even if that throws.
 */
public final class UpdateCategoryRunnable implements Runnable {
    public final CategoryRepository owner;

    public final Category category;

    @Override
    public final void run() {
        CategoryDaoImpl dao = (CategoryDaoImpl) owner.categoryDao;
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(category);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    public UpdateCategoryRunnable(CategoryRepository owner, Category category) {
        this.owner = owner;
        this.category = category;
    }
}
