package app.category;

/**
 * Moves the category's operations to category 0 and deletes the category, both between c() and
 * j(). f() in finally runs even if that step throws.
 */
public final class DeleteCategoryRunnable implements Runnable {
    public final CategoryRepository owner;

    public final Category category;

    @Override
    public final void run() {
        CategoryDao dao = (CategoryDao) owner.categoryDao;
        dao.__db.b();
        dao.__db.c();
        try {
            CategoryDaoImpl.deleteCategory(dao, category);
            dao.__db.j();
        } finally {
            dao.__db.f();
        }
    }

    public DeleteCategoryRunnable(CategoryRepository owner, Category category) {
        this.owner = owner;
        this.category = category;
    }
}
