package app.category;

/**
 * The category DAO as AppDatabase_Impl creates it, with the member names that the runnables and
 * callables read.
 */
public final class CategoryDao extends CategoryDaoImpl {
    public final d.t.h_2 __db = database;
    public final d.t.c_2<Category> __insertionAdapterOfCategory = insertionAdapter;
    public final d.t.m __preparedStmtOfClearStatement = deleteAllStatement;
    public final d.t.m __preparedStmtOfDeleteById = clearBudgetStatement;
    public final d.t.m __preparedStmtOfUpdateValue = updateBudgetStatement;

    public CategoryDao(d.t.h_2 database) {
        super(database);
    }

    public static void insertOrUpdateItem(CategoryDaoImpl dao, Category category) {
        deleteCategory(dao, category);
    }
}
