/*
 * Room data access for the call_statistics table. insert and clearAll write inside a transaction
 * through CoroutinesRoom.execute. countSince runs a one-off COUNT query. getAllCalls and
 * getCallStatistics share __observe, which returns a Flow re-run whenever call_statistics changes.
 * Each observed list is ordered newest timeStamp first.
 */
package app.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.CallsStatisticEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallStatisticDao_Impl implements CallStatisticDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallsStatisticEntity> __insertionAdapterOfCallsStatisticEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public CallStatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallsStatisticEntity = new EntityInsertionAdapter<CallsStatisticEntity>(__db) {
      @Override
      public String createQuery() {
        // Plain INSERT without OR REPLACE, so a row clashing on a key fails instead of replacing.
        // The six columns match bind indexes 1 to 6.
        return "INSERT INTO `call_statistics` (`focus`,`number`,`name`,`timeStamp`,`read`,`duration`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallsStatisticEntity entity) {
        statement.bindLong(1, entity.getFocus());
        statement.bindString(2, entity.getNumber());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getTimeStamp());
        // The read value is stored as an integer column.
        statement.bindLong(5, entity.getRead());
        statement.bindLong(6, entity.getDuration());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM call_statistics";
      }
    };
  }

  @Override
  public Object insert(final CallsStatisticEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallsStatisticEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countSince(final long time, final Continuation<? super Integer> $completion) {
    // The cut-off is strict: a call stamped exactly at time is not counted, while
    // getCallStatistics(time) lists it because it uses >=.
    final String _sql = "SELECT COUNT(*) FROM call_statistics WHERE timeStamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, time);
    // false means no transaction, since this is a single read.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields one row; the 0 fallback only covers a cursor with none.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // This one-off query is released after its single run, unlike the observed queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CallsStatisticEntity>> getAllCalls() {
    final String _sql = "SELECT * FROM call_statistics ORDER BY timeStamp DESC";
    return __observe(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flow<List<CallsStatisticEntity>> getCallStatistics(final long since) {
    final String _sql = "SELECT * FROM call_statistics WHERE timeStamp >= ? ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, since);
    return __observe(_statement);
  }

  // The query is reused on every re-run after call_statistics is invalidated, so it is released
  // only in finalize.
  private Flow<List<CallsStatisticEntity>> __observe(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"call_statistics"}, new Callable<List<CallsStatisticEntity>>() {
      @Override
      public List<CallsStatisticEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final List<CallsStatisticEntity> _result = new ArrayList<CallsStatisticEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // duration is not a constructor argument, so it is filled by the setter right after.
            final CallsStatisticEntity _item = new CallsStatisticEntity(_cursor.getInt(_cursorIndexOfFocus),
                _cursor.getString(_cursorIndexOfNumber), _cursor.getString(_cursorIndexOfName),
                _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfRead));
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
