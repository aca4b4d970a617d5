/*
 * Runs a per-category total query and maps its rows to CategoryTotal objects for
 * CategoryRepository.getCategorySums. Its LiveData calls it again after any change to the category
 * or operation tables, reusing the bound query, which returns to Room's pool in finalize.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row to a CategoryTotal. The query must return id, name, color, budget and sum columns;
 * an empty result gives an empty list.
 */
public class CategorySumsByDateQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final CategoryDaoImpl dao;

    public CategorySumsByDateQuery(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.release();
    }

    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int budgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
            // Column lookups happen once per run, before the loop, so a missing column throws even
            // when no rows come back.
            int sumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sum");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                int color = cursor.getInt(colorIndex);
                // A NULL budget stays null so unbudgeted categories stay distinguishable, while
                // the sum is read as a plain float.
                Float budget = null;
                if (!cursor.isNull(budgetIndex)) {
                    budget = Float.valueOf(cursor.getFloat(budgetIndex));
                }
                arrayList.add(new CategoryTotal(id, name, color, budget, cursor.getFloat(sumIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
