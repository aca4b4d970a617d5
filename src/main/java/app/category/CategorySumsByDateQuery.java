package app.category;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row to a CategoryTotal. The query must return id, name, color, budget and sum columns;
 * an empty result gives an empty list.
 */
public class CategorySumsByDateQuery implements Callable {
    public final d.t.j query;
    public final CategoryDaoImpl dao;

    public CategorySumsByDateQuery(CategoryDaoImpl categoryDaoImpl, d.t.j query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.e();
    }

    public Object call() {
        Cursor cursor = d.t.p.b.a(this.dao.database, this.query, false, null);
        try {
            int idIndex = d.r.m.e(cursor, "id");
            int nameIndex = d.r.m.e(cursor, "name");
            int colorIndex = d.r.m.e(cursor, "color");
            int budgetIndex = d.r.m.e(cursor, "budget");
            int sumIndex = d.r.m.e(cursor, "sum");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                int color = cursor.getInt(colorIndex);
                // Budget stays null when the column is SQL NULL, so a missing budget is not
                // confused with a budget of 0.
                Float budget = null;
                if (!cursor.isNull(budgetIndex)) {
                    budget = Float.valueOf(cursor.getFloat(budgetIndex));
                }
                arrayList.add(new CategoryTotal(id, name, color, budget, cursor.getFloat(sumIndex)));
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released even if a read throws.
            cursor.close();
        }
    }
}
