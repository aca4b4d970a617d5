/*
 * Runs a Room query on the DAO's database and turns each row into a CategoryTotal, collecting them
 * in cursor order. Column indexes are resolved once by name, so a missing column throws before any
 * row is read. The cursor is still closed in finally when that happens. The query object outlives
 * each call and is released in finalize.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps rows with id, name, color and sum to CategoryTotal. The fourth constructor argument is always
 * null here.
 */
public class CategoryTotalsCallable implements Callable<List<CategoryTotal>> {
  public final RoomSQLiteQuery query;

  public final CategoryDao dao;

  public CategoryTotalsCallable(CategoryDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<CategoryTotal> call() {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      // Capacity matches the row count, so zero rows give an empty list.
      List<CategoryTotal> _result = new ArrayList<CategoryTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryTotal _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final float _tmpSum;
        // Unlike a category's budget, sum has no isNull check and is read straight into a
        // primitive float.
        _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
        _item = new CategoryTotal(_tmpId,_tmpName,_tmpColor,null,_tmpSum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    this.query.release();
  }
}
