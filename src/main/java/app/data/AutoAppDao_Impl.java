/*
 * Room data access for the auto_apps table, whose rows hold pkID, focus and status. The
 * constructor compiles five shared UPDATE or DELETE statements once. __run binds arguments to one
 * of them and executes it in a transaction, and __execute wraps __run in a suspending call. List
 * reads go through __observe, which re-runs its query whenever auto_apps changes. getByFocus and
 * save work on the calling thread instead.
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

import app.entity.AutoAppEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoAppDao_Impl implements AutoAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoAppEntity> __insertionAdapterOfAutoAppEntity;

  private final SharedSQLiteStatement __preparedStmtOfSave;

  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFocusValue;

  public AutoAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE replaces a row whose key clashes instead of failing. Columns pkID, focus and
    // status match bind indexes 1 to 3.
    this.__insertionAdapterOfAutoAppEntity = new EntityInsertionAdapter<AutoAppEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `auto_apps` (`pkID`,`focus`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AutoAppEntity entity) {
        statement.bindString(1, entity.getPkID());
        statement.bindLong(2, entity.getFocus());
        statement.bindLong(3, entity.getStatus());
      }
    };
    // In both UPDATEs the first placeholder is the new value and the second is pkID, so their
    // argument arrays list the value, then the package.
    this.__preparedStmtOfSave = __statement("UPDATE auto_apps SET focus = ? WHERE pkID = ?");
    this.__preparedStmtOfSetStatus = __statement("UPDATE auto_apps SET status = ? WHERE pkID = ?");
    this.__preparedStmtOfClear = __statement("DELETE FROM auto_apps");
    this.__preparedStmtOfDeleteByPkg = __statement("DELETE FROM auto_apps WHERE pkID = ?");
    this.__preparedStmtOfDeleteByFocusValue = __statement("DELETE FROM auto_apps WHERE focus = ?");
  }

  // Room compiles the fixed SQL once and reuses the statement between acquire and release.
  private SharedSQLiteStatement __statement(final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  // Arguments bind by position: element 0 goes to the first placeholder, and so on. The
  // transaction ends and the statement is released in finally, so a failed update still frees
  // both. It returns Unit so Callable<Unit> can use it.
  private Unit __run(final SharedSQLiteStatement _preparedStmt, final Object[] _args) {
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

  // Passing true makes Room run the callable inside a transaction off the caller's thread,
  // suspending until it finishes.
  private Object __execute(final SharedSQLiteStatement _preparedStmt, final Object[] _args,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        return __run(_preparedStmt, _args);
      }
    }, $completion);
  }

  // Each column index is looked up once, and a missing column throws. Then one entity is built per
  // row, and an empty cursor gives an empty list.
  private static List<AutoAppEntity> __readList(Cursor _cursor) {
    final int _cursorIndexOfPkID = CursorUtil.getColumnIndexOrThrow(_cursor, "pkID");
    final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final List<AutoAppEntity> _result = new ArrayList<AutoAppEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new AutoAppEntity(_cursor.getString(_cursorIndexOfPkID),
          _cursor.getInt(_cursorIndexOfFocus), _cursor.getInt(_cursorIndexOfStatus)));
    }
    return _result;
  }

  // The Flow re-runs the callable whenever auto_apps is invalidated. The query is reused on every
  // run, so it is released only in finalize.
  private Flow<List<AutoAppEntity>> __observe(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"auto_apps"}, new Callable<List<AutoAppEntity>>() {
      @Override
      public List<AutoAppEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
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
  public void save(final String pkg, final int focus) {
    // This throws if called inside a suspending transaction, because this blocking write would run
    // on the calling thread.
    __db.assertNotSuspendingTransaction();
    // For example, save("p", 3) sets focus 3 on the row with pkID "p". It changes nothing if "p"
    // is not stored.
    __run(__preparedStmtOfSave, new Object[] {focus, pkg});
  }

  @Override
  public Object set(final AutoAppEntity entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAutoAppEntity.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setStatus(final String pkg, final int status, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfSetStatus, new Object[] {status, pkg}, $completion);
  }

  @Override
  public Flow<List<AutoAppEntity>> observeListByFocus(final int focus) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM auto_apps WHERE focus = ?", 1);
    _statement.bindLong(1, focus);
    return __observe(_statement);
  }

  @Override
  public Flow<List<AutoAppEntity>> observeAllEntries() {
    return __observe(RoomSQLiteQuery.acquire("SELECT * FROM auto_apps", 0));
  }

  @Override
  public Flow<List<AutoAppEntity>> observeEnabled() {
    return __observe(RoomSQLiteQuery.acquire("SELECT * FROM auto_apps WHERE status = 1", 0));
  }

  @Override
  public Flow<AutoAppEntity> observeByPkg(final String pkg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM auto_apps WHERE pkID = ?", 1);
    _statement.bindString(1, pkg);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"auto_apps"}, new Callable<AutoAppEntity>() {
      @Override
      public AutoAppEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AutoAppEntity> _list = __readList(_cursor);
          // Emits null when no row has this package. With several rows, only the first one read is
          // emitted.
          return _list.isEmpty() ? null : _list.get(0);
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
  public Object clear(final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfClear, new Object[0], $completion);
  }

  @Override
  public List<AutoAppEntity> getByFocus(final int focus) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM auto_apps WHERE focus = ?", 1);
    _statement.bindLong(1, focus);
    // This is a blocking read and must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      // The query is used once, so it is released right after the read, unlike the observed ones.
      _statement.release();
    }
  }

  @Override
  public Object deleteByPkg(final String pkg, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteByPkg, new Object[] {pkg}, $completion);
  }

  @Override
  public Object deleteByFocusValue(final int focus, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteByFocusValue, new Object[] {focus}, $completion);
  }
}
