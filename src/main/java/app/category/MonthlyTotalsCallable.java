/*
 * Maps each row of a Room query to a ChartPoint built from the yearmonth, sum_income and
 * sum_expense columns, returning the points in cursor order. Column indexes are looked up by name
 * before any reading, so a query lacking one of the three throws at once. The finally block closes
 * the cursor on every path.
 */
package app.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MonthlyTotalsCallable implements Callable<List<ChartPoint>> {
  public final RoomSQLiteQuery query;

  public final OperationDaoImpl dao;

  public MonthlyTotalsCallable(OperationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<ChartPoint> call() {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      int _cursorIndexOfYearmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearmonth");
      int _cursorIndexOfSumIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_income");
      int _cursorIndexOfSumExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_expense");
      List<ChartPoint> _result = new ArrayList<ChartPoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChartPoint _item;
        final int _tmpYearmonth;
        // yearmonth is read as a plain int and passed on unchanged; this code never splits it into
        // a year and a month.
        _tmpYearmonth = _cursor.getInt(_cursorIndexOfYearmonth);
        final float _tmpSum_income;
        // Both sums are primitive floats, read with no isNull check.
        _tmpSum_income = _cursor.getFloat(_cursorIndexOfSumIncome);
        final float _tmpSum_expense;
        _tmpSum_expense = _cursor.getFloat(_cursorIndexOfSumExpense);
        _item = new ChartPoint(_tmpYearmonth,_tmpSum_income,_tmpSum_expense);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // query.release() runs only when this object is finalized, not after each call(), so the same query
    // serves every call().
    this.query.release();
  }
}
