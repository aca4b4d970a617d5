/*
 * Runs a category SELECT and maps every row to a Category, returning an ArrayList in cursor order.
 * CategoryRepository wraps it in invalidation-tracker LiveData, which calls call() again whenever
 * the watched tables change. The same bound query therefore runs many times and is released only
 * when this object is finalized.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CategoriesQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final CategoryDaoImpl dao;

    public CategoriesQuery(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    /**
     * Returns the pooled RoomSQLiteQuery only when the callable is garbage-collected. Releasing it
     * inside call() would leave later LiveData refreshes holding a recycled query.
     */
    public void finalize() {
        this.query.release();
    }

    public Object call() {
        boolean isIncome = false;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isIncomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_income");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int budgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                isIncome = cursor.getInt(isIncomeIndex) != 0;
                int color = cursor.getInt(colorIndex);
                // A NULL budget becomes a null Float rather than 0, so callers can tell "no
                // budget" from a zero budget.
                arrayList.add(new Category(id, name, isIncome, color, cursor.isNull(budgetIndex) ? null : Float.valueOf(cursor.getFloat(budgetIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
