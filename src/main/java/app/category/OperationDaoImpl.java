/*
 * Holds the write-side statements for the operation table, all built over one RoomDatabase: an
 * insertion adapter, a deletion adapter, an update adapter and a shared DELETE-all statement. The
 * runnables and the insert task in this package use these fields directly. Each opens a
 * transaction on __db, then passes an Operation to the matching adapter. The insert and update
 * adapters both bind the date through the single DateConverter held here, so reads and writes use
 * the same encoding.
 */
package app.category;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OperationDaoImpl implements OperationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Operation> __insertionAdapterOfOperation;

  public final DateConverter __dateConverter = new DateConverter();


  /**
   * Points to the same RoomDatabase as __db; the constructor sets both in one chained assignment.
   */
  public final RoomDatabase database;

  public final EntityDeletionOrUpdateAdapter<Operation> __deletionAdapterOfOperation;

  public final EntityDeletionOrUpdateAdapter<Operation> __updateAdapterOfOperation;

  public final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public OperationDaoImpl(RoomDatabase __db) {
    this.__db = this.database = __db;
    this.__insertionAdapterOfOperation = new EntityInsertionAdapter<Operation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, while any nonzero id is written as
        // given. With OR ABORT, a conflict fails the statement.
        return "INSERT OR ABORT INTO `operation` (`id`,`value`,`is_income`,`comment`,`category_id`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Operation value) {
        statement.bindLong(1, value.id);
        // value is widened from float to double for bindDouble, and isIncome is stored as 1 or 0.
        statement.bindDouble(2, value.value);
        final int _tmp;
        _tmp = value.isIncome ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.comment == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.comment);
        }
        statement.bindLong(5, value.categoryId);
        final long _tmp_1;
        // The date is stored as the long from dateToSeconds. The readers turn it back with
        // dateFromSeconds.
        _tmp_1 = __dateConverter.dateToSeconds(value.date);
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfOperation = new EntityDeletionOrUpdateAdapter<Operation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `operation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Operation value) {
        statement.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfOperation = new EntityDeletionOrUpdateAdapter<Operation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `operation` SET `id` = ?,`value` = ?,`is_income` = ?,`comment` = ?,`category_id` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Operation value) {
        statement.bindLong(1, value.id);
        statement.bindDouble(2, value.value);
        final int _tmp;
        _tmp = value.isIncome ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.comment == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.comment);
        }
        statement.bindLong(5, value.categoryId);
        final long _tmp_1;
        _tmp_1 = __dateConverter.dateToSeconds(value.date);
        statement.bindLong(6, _tmp_1);
        // Parameter 7 repeats the id for the WHERE clause. The row whose id matches is rewritten,
        // and its id column is set to the same value.
        statement.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM operation";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }
}
