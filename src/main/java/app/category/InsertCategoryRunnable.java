package app.category;

/**
 * Unlike the other runnables, no assertNotMainThread() precedes beginTransaction(). insertOrUpdateItem
 * runs before setTransactionSuccessful(), and endTransaction() in finally always runs.
 */
public final class InsertCategoryRunnable implements Runnable {
    public final CategoryRepository owner;

    public final Category category;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.beginTransaction();
        try {
            CategoryDao.insertOrUpdateItem(dao, category);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    public InsertCategoryRunnable(CategoryRepository owner,
                           Category category) {
        this.owner = owner;
        this.category = category;
    }
}
