/*
 * Looks up at most one Category for the id bound into the query and returns it, or null when no
 * row matches. It backs the LiveData from CategoryRepository.getCategory, so it runs again after
 * each change to the category table. Like the list query, it releases the pooled query only at
 * finalize time.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class CategoryByIdQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final CategoryDaoImpl dao;

    public CategoryByIdQuery(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery query) {
        this.dao = categoryDaoImpl;
        this.query = query;
    }

    public void finalize() {
        this.query.release();
    }

    public Object call() {
        String nameColumn = "name";
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Each lookup throws IllegalArgumentException if the result lacks the column, so a
            // renamed column fails here and not later.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, nameColumn);
            int isIncomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_income");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int budgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
            Category category = null;
            // Only the first row is read. An empty cursor means no category has this id, and the
            // LiveData then emits null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                boolean isIncome = true;
                // Any nonzero stored value counts as income; only 0 maps to false.
                if (cursor.getInt(isIncomeIndex) == 0) {
                    isIncome = false;
                }
                int color = cursor.getInt(colorIndex);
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
