/*
 * Room data access for the focus_sessions table, whose rows hold startTime, endTime and focusId.
 * An endTime of 0 marks a session still open. insert adds a row. finishOpenSessions closes every
 * open row at once, and clearAll empties the table. Both go through __execute, which binds
 * arguments and runs a shared statement in a transaction. getFocusSessions streams sessions
 * started at or after a time, oldest first.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.FocusSessionEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FocusSessionDao_Impl implements FocusSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FocusSessionEntry> __insertionAdapterOfFocusSessionEntry;

  private final SharedSQLiteStatement __preparedStmtOfFinishOpenSessions;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public FocusSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusSessionEntry = new EntityInsertionAdapter<FocusSessionEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key clashes instead of failing.
        return "INSERT OR REPLACE INTO `focus_sessions` (`startTime`,`endTime`,`focusId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FocusSessionEntry entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        statement.bindLong(3, entity.getFocusId());
      }
    };
    this.__preparedStmtOfFinishOpenSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, with rows (start 100, end 0) and (start 50, end 80),
        // finishOpenSessions(200) sets only the first row's end to 200.
        return "UPDATE focus_sessions SET endTime = ? WHERE endTime = 0";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM focus_sessions";
      }
    };
  }

  // Arguments bind by position to the placeholders. The statement is released and the transaction
  // ended in finally, even if the update throws.
  private Object __execute(final SharedSQLiteStatement _preparedStmt, final Object[] _args,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        SimpleSQLiteQuery.bind(_stmt, _args);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _preparedStmt.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final FocusSessionEntry entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFocusSessionEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object finishOpenSessions(final long endTime, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfFinishOpenSessions, new Object[] {endTime}, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The empty argument array fits the DELETE, which has no placeholders.
    return __execute(__preparedStmtOfClearAll, new Object[0], $completion);
  }

  @Override
  public Flow<List<FocusSessionEntry>> getFocusSessions(final long since) {
    // startTime >= since is inclusive, and the rows come in ascending startTime order, oldest
    // first.
    final String _sql = "SELECT * FROM focus_sessions WHERE startTime >= ? ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, since);
    // false runs each read without a transaction. The Flow re-queries whenever focus_sessions
    // changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"focus_sessions"}, new Callable<List<FocusSessionEntry>>() {
      @Override
      public List<FocusSessionEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFocusId = CursorUtil.getColumnIndexOrThrow(_cursor, "focusId");
          final List<FocusSessionEntry> _result = new ArrayList<FocusSessionEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new FocusSessionEntry(_cursor.getLong(_cursorIndexOfStartTime),
                _cursor.getLong(_cursorIndexOfEndTime), _cursor.getInt(_cursorIndexOfFocusId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is shared by every re-run of the Flow, so it is released only here.
        _statement.release();
      }
    });
  }
}
