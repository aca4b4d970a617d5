/*
 * Runs a Room query against the DAO's database and maps every result row to a Category, returning
 * them as a list in cursor order. Column indexes are looked up once by name before the loop. A
 * query missing any of id, name, is_income, color or budget therefore fails before any row is
 * read. The cursor is closed in finally, on success and on failure alike.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryListCallable implements Callable<List<Category>> {
  public final RoomSQLiteQuery query;

  public final CategoryDao dao;

  public CategoryListCallable(CategoryDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Category> call() {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_income");
      int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
      // Sized from getCount() so the list does not grow while it fills. An empty result yields an
      // empty list, never null.
      List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        // Any nonzero stored integer reads as true, and zero reads as false.
        _tmpIsIncome = _tmp != 0;
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final Float _tmpBudget;
        // A NULL budget is kept as null instead of being passed through getFloat.
        if (_cursor.isNull(_cursorIndexOfBudget)) {
          _tmpBudget = null;
        } else {
          _tmpBudget = _cursor.getFloat(_cursorIndexOfBudget);
        }
        _item = new Category(_tmpId,_tmpName,_tmpIsIncome,_tmpColor,_tmpBudget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // query.release() runs only at finalization, so repeated call() invocations reuse the query.
    this.query.release();
  }
}
