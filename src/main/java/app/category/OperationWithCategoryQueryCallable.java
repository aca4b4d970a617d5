/*
 * Maps rows that carry operation columns under operation_* aliases and category columns under
 * category_* aliases into OperationWithCategory pairs, in cursor order. Each row yields an
 * Operation unless all six operation columns are NULL, and a Category unless all five category
 * columns are NULL. It reads the same aliases as OperationWithCategoryCallable, so renaming an
 * alias affects both. The cursor is closed in finally, and the query is released only when this
 * object is finalized.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

public class OperationWithCategoryQueryCallable implements
        Callable<List<OperationWithCategory>> {
  public final RoomSQLiteQuery query;

  public final OperationDaoImpl dao;

  public OperationWithCategoryQueryCallable(OperationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<OperationWithCategory> call() {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_id");
      int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_comment");
      int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_is_income");
      int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_value");
      int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_date");
      int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_category_id");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
      // category_id is the joined category's own id column. operation_category_id above holds the
      // operation's reference, and the two differ when the category row is missing.
      int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "category_budget");
      int _cursorIndexOfIsIncome_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category_is_income");
      // Preallocated to the row count; a query with no rows gives an empty list.
      List<OperationWithCategory> _result = new ArrayList<OperationWithCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OperationWithCategory _item;
        final Operation _tmpOperation;
        // The operation is left null only when every one of the six operation columns is NULL;
        // otherwise all six are read as they stand.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfIsIncome) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpOperation = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          final boolean _tmpIsIncome;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
          // Nonzero stored integers become true.
          _tmpIsIncome = _tmp != 0;
          final float _tmpValue;
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
          final LocalDate _tmpDate;
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
          // The seconds value is converted back with the same converter used when writing.
          _tmpDate = this.dao.__dateConverter.dateFromSeconds(_tmp_1);
          final long _tmpCategoryId;
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpOperation = new Operation(_tmpId,_tmpValue,_tmpIsIncome,_tmpComment,_tmpCategoryId,_tmpDate);
        }
        final Category _tmpCategory;
        // The category is null only when all five category columns are NULL, which is what a LEFT
        // JOIN row with no matching category gives.
        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBudget) && _cursor.isNull(_cursorIndexOfIsIncome_1)) {
          _tmpCategory = null;
        } else {
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpColor;
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final Float _tmpBudget;
          // A NULL budget stays null in the Category instead of being read as a float.
          if (_cursor.isNull(_cursorIndexOfBudget)) {
            _tmpBudget = null;
          } else {
            _tmpBudget = _cursor.getFloat(_cursorIndexOfBudget);
          }
          final boolean _tmpIsIncome_1;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsIncome_1);
          // The category's is_income is decoded like the operation's: nonzero means true.
          _tmpIsIncome_1 = _tmp_2 != 0;
          _tmpCategory = new Category(_tmpId_1,_tmpName,_tmpIsIncome_1,_tmpColor,_tmpBudget);
        }
        _item = new OperationWithCategory(_tmpOperation,_tmpCategory);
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
