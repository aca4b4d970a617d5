package app.category;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Loads at most one Category. Only the first row is read, and the result is null when the query
 * returns no rows.
 */
public class CategoryByIdQuery implements Callable {
    public final d.t.j query;
    public final CategoryDaoImpl dao;

    public CategoryByIdQuery(CategoryDaoImpl categoryDaoImpl, d.t.j query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.e();
    }

    public Object call() {
        String nameColumn = "name";
        Cursor cursor = d.t.p.b.a(this.dao.database, this.query, false, null);
        try {
            int idIndex = d.r.m.e(cursor, "id");
            int nameIndex = d.r.m.e(cursor, nameColumn);
            int isIncomeIndex = d.r.m.e(cursor, "is_income");
            int colorIndex = d.r.m.e(cursor, "color");
            int budgetIndex = d.r.m.e(cursor, "budget");
            Category category = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                // is_income is stored as an integer: 0 means expense, and any nonzero value means
                // income.
                boolean isIncome = true;
                if (cursor.getInt(isIncomeIndex) == 0) {
                    isIncome = false;
                }
                int color = cursor.getInt(colorIndex);
                // A NULL budget stays null rather than being read as 0.
                Float budget = null;
                if (!cursor.isNull(budgetIndex)) {
                    budget = Float.valueOf(cursor.getFloat(budgetIndex));
                }
                category = new Category(id, name, isIncome, color, budget);
            }
            return category;
        } finally {
            cursor.close();
        }
    }
}
