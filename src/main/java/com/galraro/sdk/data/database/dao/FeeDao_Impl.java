/*
 * Persists fee records in a single table through Room and hands them back as an RxJava Single. The
 * constructor prepares an insert adapter and a shared delete statement, and both write in their
 * own transaction. Reads are deferred until the Single is subscribed. One Converters instance
 * turns BigDecimal fees into doubles on write and back on read.
 */
package com.galraro.sdk.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galraro.sdk.model.Fees.Fee;
import com.galraro.sdk.model.room.Converters;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeeDao_Impl implements FeeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Fee> __insertionAdapterOfFee;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared by the insert binding and the load mapping, so a fee goes through the same conversion
   * pair in both directions.
   */
  private final Converters __converters = new Converters();

  public FeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFee = new EntityInsertionAdapter<Fee>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict makes insert throw, and the surrounding transaction
        // is then rolled back instead of committed.
        return "INSERT OR ABORT INTO `Fee` (`price`,`fee`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fee value) {
        stmt.bindLong(1, value.getPrice());
        // The fee is stored as a double, so a value like 0.1 comes back from a double-derived
        // BigDecimal and not from the original scale.
        stmt.bindDouble(2, __converters.fromBigDecimal(value.getFee()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fee";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Fee entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFee.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it is returned to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<Fee[]> load() {
    final String _sql = "SELECT * FROM fee";
    // Acquired once per load() call, not per subscription, and only released when the callable
    // below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Fee[]>() {
      @Override
      public Fee[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
          // The array is sized from the row count up front, so three rows give an array of length
          // 3 filled in cursor order, and an empty table gives an empty array rather than null.
          final Fee[] _result = new Fee[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final int _item;
            // Price is bound as a long on insert but read back with getInt here.
            _item = _cursor.getInt(_cursorIndexOfPrice);
            final BigDecimal _tmp;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFee);
            _tmp = __converters.toBigDecimal(_tmp_1);
            _result[_index] = new Fee(_item,_tmp);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the query object back to its pool once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports an empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
