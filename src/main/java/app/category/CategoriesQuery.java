package app.category;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row to a Category in cursor order. An empty result gives an empty list, never null.
 */
public class CategoriesQuery implements Callable {
    public final d.t.j query;
    public final CategoryDaoImpl dao;

    public CategoriesQuery(CategoryDaoImpl categoryDaoImpl, d.t.j query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.e();
    }

    public Object call() {
        boolean isIncome = false;
        Cursor cursor = d.t.p.b.a(this.dao.database, this.query, false, null);
        try {
            int idIndex = d.r.m.e(cursor, "id");
            int nameIndex = d.r.m.e(cursor, "name");
            int isIncomeIndex = d.r.m.e(cursor, "is_income");
            int colorIndex = d.r.m.e(cursor, "color");
            int budgetIndex = d.r.m.e(cursor, "budget");
            // Presized to the row count, so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                isIncome = cursor.getInt(isIncomeIndex) != 0;
                int color = cursor.getInt(colorIndex);
                // A NULL budget stays null; otherwise it is boxed as a Float.
                arrayList.add(new Category(id, name, isIncome, color, cursor.isNull(budgetIndex) ? null : Float.valueOf(cursor.getFloat(budgetIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
