package app.category;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the SQL for category writes. Each adapter binds Category fields in the same column order
 * as its SQL.
 */
public class CategoryDaoImpl extends AbstractDao {
    public final DateConverter dateConverter = new DateConverter();
    public final d.t.h_2 database;
    public final d.t.c_2<Category> insertionAdapter;
    public final d.t.b<Category> deletionAdapter;
    public final d.t.b<Category> updateAdapter;
    public final d.t.m deleteAllStatement;
    public final d.t.m resetOperationCategoryStatement;
    public final d.t.m clearBudgetStatement;
    public final d.t.m updateBudgetStatement;

    public CategoryDaoImpl(d.t.h_2 database) {
        this.database = database;
        insertionAdapter = new d.t.c_2(database) {
            @Override
            public void e(d.v.a.f.f_2 statement, Object value) {
                Category category = (Category) value;
                statement.b.bindLong(1, category.id);
                String name = category.name;
                if (name == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, name);
                }
                // The boolean is stored as 1 or 0, matching the is_income reads elsewhere.
                statement.b.bindLong(3, category.isIncome ? 1 : 0);
                statement.b.bindLong(4, category.color);
                Float budget = category.budget;
                if (budget == null) {
                    statement.b.bindNull(5);
                } else {
                    // A null budget is bound as SQL NULL. Otherwise the float is widened to
                    // double.
                    statement.b.bindDouble(5, budget.floatValue());
                }
            }

            @Override
            public String c() {
                // nullif(?, 0) stores NULL instead of an id of 0, so an unsaved Category does not
                // insert a literal 0 key. With OR ABORT, a duplicate nonzero id makes the insert
                // fail.
                return "INSERT OR ABORT INTO `category` (`id`,`name`,`is_income`,`color`,`budget`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deletionAdapter = new d.t.b(database) {
            @Override
            public void e(d.v.a.f.f_2 statement, Object value) {
                statement.b.bindLong(1, ((Category) value).id);
            }

            @Override
            public String c() {
                return "DELETE FROM `category` WHERE `id` = ?";
            }
        };
        updateAdapter = new d.t.b(database) {
            @Override
            public void e(d.v.a.f.f_2 statement, Object value) {
                Category category = (Category) value;
                statement.b.bindLong(1, category.id);
                String name = category.name;
                if (name == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, name);
                }
                statement.b.bindLong(3, category.isIncome ? 1 : 0);
                statement.b.bindLong(4, category.color);
                Float budget = category.budget;
                if (budget == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindDouble(5, budget.floatValue());
                }
                // Parameter 6 is the WHERE id. The same id is written back to parameter 1, so an
                // update never moves a row to another id.
                statement.b.bindLong(6, category.id);
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`is_income` = ?,`color` = ?,`budget` = ? WHERE `id` = ?";
            }
        };
        deleteAllStatement = new d.t.m(database) {
            @Override
            public String c() {
                return "DELETE FROM category";
            }
        };
        new AtomicBoolean(false);
        resetOperationCategoryStatement = new d.t.m(database) {
            @Override
            public String c() {
                // Operations of a removed category are reassigned to category 0, which the by-type
                // sums report as a separate row with id 0.
                return "UPDATE operation SET category_id = 0 WHERE category_id = ?";
            }
        };
        clearBudgetStatement = new d.t.m(database) {
            @Override
            public String c() {
                return "UPDATE category SET budget = NULL WHERE id = ?";
            }
        };
        updateBudgetStatement = new d.t.m(database) {
            @Override
            public String c() {
                return "UPDATE category SET budget = ? WHERE id = ?";
            }
        };
    }

    // Moves the category's operations to category 0, then deletes the category.
    public static void deleteCategory(CategoryDaoImpl dao, Category category) {
        long id = category.id;
        dao.database.b();
        d.v.a.f.f_2 statement = dao.resetOperationCategoryStatement.a();
        statement.b.bindLong(1, id);
        // The reset commits in its own transaction before the delete starts. If the delete then
        // fails, the operations remain moved to category 0.
        dao.database.c();
        try {
            statement.a();
            dao.database.j();
        } finally {
            dao.database.f();
            d.t.m resetStatement = dao.resetOperationCategoryStatement;
            if (statement == resetStatement.c) {
                resetStatement.a.set(false);
            }
        }
        dao.database.b();
        dao.database.c();
        try {
            dao.deletionAdapter.f(category);
            dao.database.j();
        } finally {
            dao.database.f();
        }
    }
}
