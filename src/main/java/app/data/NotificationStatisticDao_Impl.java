/*
 * Room data access for the notification_statistics table. insert and clearAll write inside a
 * transaction through CoroutinesRoom.execute. countSince runs a one-off COUNT query. The three
 * Flow getters share __observe, which re-runs its query whenever the table changes. Each list is
 * ordered newest timeStamp first, and can be filtered by package name or by a start time.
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

import app.entity.NotificationStatisticEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationStatisticDao_Impl implements NotificationStatisticDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationStatisticEntity> __insertionAdapterOfNotificationStatisticEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public NotificationStatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationStatisticEntity = new EntityInsertionAdapter<NotificationStatisticEntity>(__db) {
      @Override
      public String createQuery() {
        // Plain INSERT without OR REPLACE, so a row clashing on a key fails instead of replacing.
        // The seven columns match bind indexes 1 to 7.
        return "INSERT INTO `notification_statistics` (`focus`,`pkName`,`title`,`content`,`timeStamp`,`read`,`duration`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationStatisticEntity entity) {
        statement.bindLong(1, entity.getFocus());
        statement.bindString(2, entity.getPkName());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getContent());
        statement.bindLong(5, entity.getTimeStamp());
        statement.bindLong(6, entity.getRead());
        statement.bindLong(7, entity.getDuration());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification_statistics";
      }
    };
  }

  @Override
  public Object insert(final NotificationStatisticEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationStatisticEntity.insert(entity);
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
    // The cut-off is strict: a notification stamped exactly at time is not counted, while
    // getNotificationStatistics(time) includes it.
    final String _sql = "SELECT COUNT(*) FROM notification_statistics WHERE timeStamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, time);
    // A single read needs no transaction, hence false.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) returns one row; 0 only covers a cursor with no rows.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // The statement serves this one query, so it is released as soon as the count is read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<NotificationStatisticEntity>> getAllNotifications() {
    final String _sql = "SELECT * FROM notification_statistics ORDER BY timeStamp DESC";
    return __observe(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flow<List<NotificationStatisticEntity>> getNotificationStatistics(final String pkName) {
    // Only an exact package match is returned; there is no wildcard matching.
    final String _sql = "SELECT * FROM notification_statistics WHERE pkName = ? ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, pkName);
    return __observe(_statement);
  }

  @Override
  public Flow<List<NotificationStatisticEntity>> getNotificationStatistics(final long since) {
    // since is inclusive, so since = 0 keeps every row with a non-negative timeStamp.
    final String _sql = "SELECT * FROM notification_statistics WHERE timeStamp >= ? ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, since);
    return __observe(_statement);
  }

  // The Flow re-runs the callable whenever notification_statistics is invalidated. The statement
  // is reused across runs and is released only in finalize.
  private Flow<List<NotificationStatisticEntity>> __observe(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notification_statistics"}, new Callable<List<NotificationStatisticEntity>>() {
      @Override
      public List<NotificationStatisticEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
          final int _cursorIndexOfPkName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final List<NotificationStatisticEntity> _result = new ArrayList<NotificationStatisticEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The constructor takes six values, and duration is filled by the setter below.
            final NotificationStatisticEntity _item = new NotificationStatisticEntity(_cursor.getInt(_cursorIndexOfFocus),
                _cursor.getString(_cursorIndexOfPkName), _cursor.getString(_cursorIndexOfTitle),
                _cursor.getString(_cursorIndexOfContent),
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
        // The statement is acquired outside the transaction and released in finally, after the
        // transaction ends, even if the delete throws.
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
