/*
 * Implements PeopleDao on Room. Writes and deletes run through CoroutinesRoom.execute inside a
 * write transaction, while observePeople returns a Flow that reruns its focus-filtered SELECT
 * whenever the people table is invalidated. The constructor builds one insertion adapter and three
 * shared delete statements, which are reused across calls for the life of the instance. All three
 * delete methods go through __execute, which binds an argument array in order, runs one statement
 * and returns it to its pool. insertPeople instead writes the whole list through the adapter in
 * one transaction.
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

import app.entity.PersonEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeopleDao_Impl implements PeopleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonEntity> __insertionAdapterOfPersonEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFocus;

  private final SharedSQLiteStatement __preparedStmtOfDeletePerson;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PeopleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds contactId, name and focus to the three placeholders in column order. OR REPLACE makes
    // an insert whose key collides with an existing row replace that row instead of failing.
    this.__insertionAdapterOfPersonEntity = new EntityInsertionAdapter<PersonEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `people` (`contactId`,`name`,`focus`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PersonEntity entity) {
        statement.bindString(1, entity.getContactId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getFocus());
      }
    };
    // Each statement is compiled once per instance. SharedSQLiteStatement hands out its cached
    // compiled form when that form is free, and a fresh one when another call still holds it.
    this.__preparedStmtOfDeleteByFocus = __statement("DELETE FROM people WHERE focus = ?");
    this.__preparedStmtOfDeletePerson = __statement("DELETE FROM people WHERE contactId = ? AND focus = ?");
    this.__preparedStmtOfClearAll = __statement("DELETE FROM people");
  }

  // Wraps a fixed SQL string as a SharedSQLiteStatement on __db, so the three delete statements
  // differ only in their query text.
  private SharedSQLiteStatement __statement(final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  // Runs one shared statement as a write and releases the statement even when it fails. For
  // deletePerson, the array {"c1", 2} binds "c1" to contactId and 2 to focus, which matches the
  // left-to-right order of the ? marks.
  private Object __execute(final SharedSQLiteStatement _preparedStmt, final Object[] _args,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        // SimpleSQLiteQuery.bind sends each Integer to bindLong and each String to bindString. An
        // empty array binds nothing, which is what clearAll needs.
        SimpleSQLiteQuery.bind(_stmt, _args);
        __db.beginTransaction();
        try {
          // The count of affected rows is ignored, so deleting an unknown person or an empty focus
          // completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran. An exception from
          // executeUpdateDelete rolls the delete back and reaches the caller's coroutine.
          __db.endTransaction();
          _preparedStmt.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PersonEntity>> observePeople(final int focus) {
    final String _sql = "SELECT * FROM people WHERE focus = ?";
    // The query is acquired and bound once, outside the Callable, so every re-emission of the Flow
    // reuses the same focus value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, focus);
    // Reruns on first collection and on every invalidation of people, even when the change touched
    // a different focus.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"people"}, new Callable<List<PersonEntity>>() {
      @Override
      public List<PersonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
          // Sized by the row count. No matches give an empty list, not null.
          final List<PersonEntity> _result = new ArrayList<PersonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new PersonEntity(_cursor.getString(_cursorIndexOfContactId),
                _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfFocus)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query has to outlive every emission, so it goes back to Room's pool only when
      // this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertPeople(final List<PersonEntity> people, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, so a failure on any element rolls all of them
          // back.
          __insertionAdapterOfPersonEntity.insert(people);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByFocus(final int focus, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteByFocus, new Object[] {focus}, $completion);
  }

  @Override
  public Object deletePerson(final String contactId, final int focus,
      final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeletePerson, new Object[] {contactId, focus}, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // DELETE FROM people has no placeholders, so the argument array is empty and every row is
    // removed.
    return __execute(__preparedStmtOfClearAll, new Object[0], $completion);
  }
}
