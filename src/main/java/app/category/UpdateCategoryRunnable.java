package app.category;

/**
 * Passes category to updateAdapter, whose WHERE matches category.id. f() in finally runs even if
 * that throws.
 */
public final class UpdateCategoryRunnable implements Runnable {
    public final CategoryRepository owner;

    public final Category category;

    @Override
    public final void run() {
        CategoryDaoImpl dao = (CategoryDaoImpl) owner.categoryDao;
        dao.database.b();
        dao.database.c();
        try {
            dao.updateAdapter.f(category);
            dao.database.j();
        } finally {
            dao.database.f();
        }
    }

    public UpdateCategoryRunnable(CategoryRepository owner, Category category) {
        this.owner = owner;
        this.category = category;
    }
}
