/*
 * Implements AllowedAppDao over the Room table allowed_apps, whose columns are pkID and focus.
 * Each write runs in its own transaction through CoroutinesRoom.execute. Delete statements are
 * compiled once, shared, and acquired and released around each call. Reads map cursor rows into
 * AllowAppEntity objects. observeByFocus re-runs its query whenever the table changes, while
 * findByFocusAndPkId queries once on the caller's thread.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.AllowAppEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllowedAppDao_Impl implements AllowedAppDao {
  // The one database that every statement and query in this class runs against.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means that a row conflicting with an existing key or unique constraint
  // replaces the old row instead of failing the batch.
  private final EntityInsertionAdapter<AllowAppEntity> __insertionAdapterOfAllowAppEntity;

  // The shared statements are compiled once and reused, so every acquire must be paired with a
  // release, even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFocus;

  public AllowedAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllowAppEntity = new EntityInsertionAdapter<AllowAppEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `allowed_apps` (`pkID`,`focus`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AllowAppEntity entity) {
        // A null pkID is bound explicitly as SQL NULL instead of being passed to bindString.
        if (entity.getPkID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkID());
        }
        // Parameter indexes are 1-based and follow the column order in the query: pkID is 1 and
        // focus is 2.
        statement.bindLong(2, entity.getFocus());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM allowed_apps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM allowed_apps WHERE pkID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFocus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM allowed_apps WHERE focus = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, because both columns map directly to SQLite text and integer
  // types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<AllowAppEntity> items,
      final Continuation<? super Unit> $completion) {
    // Passing true routes the callable to Room's transaction dispatcher; the callable still opens
    // and ends the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every item is inserted inside one transaction. If the third of three inserts throws,
        // endTransaction runs without the success mark, and none of the three rows remain.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAllowAppEntity.insert(items);
          // This must run before the finally block. Without it, endTransaction rolls back the
          // inserts.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in the finally
        // block after endTransaction, so it returns to the pool on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPkId(final String pkID, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkId.acquire();
        int _argIndex = 1;
        // Because "pkID = NULL" is never true in SQL, deleteByPkId(null) runs without error but
        // deletes no rows.
        if (pkID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pkID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPkId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByFocus(final int focus, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFocus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, focus);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByFocus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<AllowAppEntity>> observeByFocus(final int focus) {
    final String _sql = "SELECT * FROM allowed_apps WHERE focus = ?";
    // Takes a pooled query sized for one argument. It is bound once here and reused for every
    // emission of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, focus);
    // The false argument means no transaction is used. Any write to allowed_apps invalidates the
    // listed table, so the callable re-runs and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"allowed_apps"}, new Callable<List<AllowAppEntity>>() {
      @Override
      public List<AllowAppEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if a column is absent from the
          // result.
          final int _cursorIndexOfPkID = CursorUtil.getColumnIndexOrThrow(_cursor, "pkID");
          final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
          // The list is pre-sized to the cursor's row count, so no resizing happens while rows are
          // added.
          final List<AllowAppEntity> _result = new ArrayList<AllowAppEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AllowAppEntity _item;
            final String _tmpPkID;
            if (_cursor.isNull(_cursorIndexOfPkID)) {
              _tmpPkID = null;
            } else {
              _tmpPkID = _cursor.getString(_cursorIndexOfPkID);
            }
            final int _tmpFocus;
            // focus is written with bindLong but read back with getInt, which narrows the value to
            // the entity's int field.
            _tmpFocus = _cursor.getInt(_cursorIndexOfFocus);
            _item = new AllowAppEntity(_tmpPkID,_tmpFocus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every re-run of this callable, so it is released only when
      // the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AllowAppEntity findByFocusAndPkId(final int focus, final String pkID) {
    final String _sql = "SELECT * FROM allowed_apps WHERE focus = ? AND pkID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, focus);
    _argIndex = 2;
    if (pkID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkID);
    }
    // Fails fast if this thread is inside a suspending transaction, where running a blocking query
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkID = CursorUtil.getColumnIndexOrThrow(_cursor, "pkID");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final AllowAppEntity _result;
      // Only the first row is read, so extra matches are ignored. When no row matches, the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpPkID;
        if (_cursor.isNull(_cursorIndexOfPkID)) {
          _tmpPkID = null;
        } else {
          _tmpPkID = _cursor.getString(_cursorIndexOfPkID);
        }
        final int _tmpFocus;
        _tmpFocus = _cursor.getInt(_cursorIndexOfFocus);
        _result = new AllowAppEntity(_tmpPkID,_tmpFocus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used only once, so it is released immediately, unlike the long-lived query
      // in observeByFocus.
      _statement.release();
    }
  }
}
