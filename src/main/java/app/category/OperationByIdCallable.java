/*
 * Reads at most one operation from a Room query and rebuilds it as an Operation, or returns null
 * when the query yields no rows. OperationRepository.getOperationById binds the id into the query
 * and wraps this callable in tracked LiveData. As a result, call() runs again when the operation
 * table is invalidated. The stored date goes through the DAO's DateConverter, and the cursor is
 * closed in finally.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

public class OperationByIdCallable implements Callable<Operation> {
  public final RoomSQLiteQuery query;

  public final OperationDaoImpl dao;

  public OperationByIdCallable(OperationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Operation call() {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "is_income");
      int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      Operation _result;
      // moveToFirst reads only the first row and ignores any later ones. An empty cursor takes the
      // null branch.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        _tmpIsIncome = _tmp != 0;
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final LocalDate _tmpDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        // The date column holds a long that dateFromSeconds turns back into a LocalDate. This
        // mirrors dateToSeconds in the DAO's insertion and update adapters.
        _tmpDate = this.dao.__dateConverter.dateFromSeconds(_tmp_1);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        // The constructor's argument order differs from the column order: id, value, isIncome,
        // comment, categoryId, date.
        _result = new Operation(_tmpId,_tmpValue,_tmpIsIncome,_tmpComment,_tmpCategoryId,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // query.release() runs only at finalization, not after each call().
    this.query.release();
  }
}
