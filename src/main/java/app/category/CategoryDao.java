/*
 * Exposes the category DAO's database, insertion adapter and three shared statements under second
 * names, which the budget runnables read after casting the repository's categoryDao.
 */
package app.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The category DAO as AppDatabase_Impl creates it, with the member names that the runnables and
 * callables read.
 */
public final class CategoryDao extends CategoryDaoImpl {
    /**
     * Field initializers run after super(database) returns, so each alias holds whatever the
     * inherited field contains at that moment.
     */
    public final RoomDatabase __db = database;
    public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory = insertionAdapter;
    public final SharedSQLiteStatement __preparedStmtOfClearStatement = deleteAllStatement;
    public final SharedSQLiteStatement __preparedStmtOfClearBudget = clearBudgetStatement;
    public final SharedSQLiteStatement __preparedStmtOfUpdateBudget = updateBudgetStatement;

    public CategoryDao(RoomDatabase database) {
        super(database);
    }

    public static void insertOrUpdateItem(CategoryDaoImpl dao, Category category) {
        deleteCategory(dao, category);
    }
}
