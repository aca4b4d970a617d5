package app.category;

/**
 * Unlike the other runnables, no b() precedes c(). insertOrUpdateItem runs before j(), and f() in
 * finally always runs.
 */
public final class InsertCategoryRunnable implements Runnable {
    public final CategoryRepository owner;

    public final Category category;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.c();
        try {
            CategoryDao.insertOrUpdateItem(dao, category);
            dao.__db.j();
        } finally {
            dao.__db.f();
        }
    }

    public InsertCategoryRunnable(CategoryRepository owner,
                           Category category) {
        this.owner = owner;
        this.category = category;
    }
}
