/*
 * Holds the compiled SQL for the category table. Adapters bind a Category's fields for insert,
 * delete and update, and shared statements cover bulk delete, budget changes and detaching
 * operations. Each adapter or statement is built once against the RoomDatabase and reused, and
 * CategoryRepository reaches into these public fields and the database field directly.
 * deleteCategory combines two of them: it first points the category's operations at category 0,
 * then removes the category row.
 */
package app.category;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public class CategoryDaoImpl extends AbstractDao {
    public final DateConverter dateConverter = new DateConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Category> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Category> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Category> updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement resetOperationCategoryStatement;
    public final SharedSQLiteStatement clearBudgetStatement;
    public final SharedSQLiteStatement updateBudgetStatement;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binding order must match the column list in createQuery: 1 id, 2 name, 3 is_income, 4
        // color, 5 budget. Booleans go in as 1 or 0, the encoding the query callables decode with
        // != 0.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                Category category = (Category) value;
                statement.bindLong(1, category.id);
                String name = category.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                statement.bindLong(3, category.isIncome ? 1 : 0);
                statement.bindLong(4, category.color);
                Float budget = category.budget;
                if (budget == null) {
                    statement.bindNull(5);
                } else {
                    // The float budget is widened to double for binding, and a null budget is
                    // written as SQL NULL, not 0.
                    statement.bindDouble(5, budget.floatValue());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new Category built with id 0 gets
                // a key chosen by SQLite when id is the integer primary key. OR ABORT makes a
                // duplicate key throw instead of replacing the row.
                return "INSERT OR ABORT INTO `category` (`id`,`name`,`is_income`,`color`,`budget`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Only the id is bound, so deletion matches on the key alone and ignores the other
                // fields of the passed Category.
                statement.bindLong(1, ((Category) value).id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `category` WHERE `id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                Category category = (Category) value;
                statement.bindLong(1, category.id);
                String name = category.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                statement.bindLong(3, category.isIncome ? 1 : 0);
                statement.bindLong(4, category.color);
                Float budget = category.budget;
                if (budget == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, budget.floatValue());
                }
                // Parameter 6 is the WHERE key and reuses the id from parameter 1, so an update
                // rewrites the row's fields but never moves it to another id.
                statement.bindLong(6, category.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`is_income` = ?,`color` = ?,`budget` = ? WHERE `id` = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM category";
            }
        };
        new AtomicBoolean(false);
        // Category 0 serves as the bucket for operations whose category is removed;
        // getCategorySumsByType reports it as a row of its own.
        resetOperationCategoryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE operation SET category_id = 0 WHERE category_id = ?";
            }
        };
        clearBudgetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE category SET budget = NULL WHERE id = ?";
            }
        };
        updateBudgetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE category SET budget = ? WHERE id = ?";
            }
        };
    }

    // Moves the category's operations to category 0, then deletes the category.
    public static void deleteCategory(CategoryDaoImpl dao, Category category) {
        long id = category.id;
        // Throws if called on the main thread, so callers must run this in the background.
        dao.database.assertNotMainThread();
        // acquire hands out the shared compiled statement when it is free, or a fresh one
        // otherwise; the finally block gives it back.
        SupportSQLiteStatement statement = dao.resetOperationCategoryStatement.acquire();
        statement.bindLong(1, id);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            SharedSQLiteStatement resetStatement = dao.resetOperationCategoryStatement;
            // Clears the in-use flag only when the shared statement was the one acquired, as
            // SharedSQLiteStatement.release does, so the next caller can reuse it.
            if (statement == resetStatement.mStmt) {
                resetStatement.mLock.set(false);
            }
        }
        dao.database.assertNotMainThread();
        // The delete runs in a second transaction after the first has committed, so operations are
        // already reassigned to 0 before the category row is removed.
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(category);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }
}
