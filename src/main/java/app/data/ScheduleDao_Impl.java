/*
 * Implements ScheduleDao on Room for the schedules table. Whole rows are written by insert through
 * an INSERT OR REPLACE adapter. Single-column changes and the two deletes are shared statements
 * run by __execute with an argument array; these cover times and repeat, status, ring mode,
 * vibrate mode and week day. Every read maps rows through __readSchedule: getAll blocks, getActive
 * suspends for one query, and observeAll, observeById and observeActive are Flows that re-query
 * whenever schedules changes. Both active readers pick a single row with status 1.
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

import app.entity.ScheduleEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl implements ScheduleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleEntity> __insertionAdapterOfScheduleEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetRingMode;

  private final SharedSQLiteStatement __preparedStmtOfSetVibrateMode;

  private final SharedSQLiteStatement __preparedStmtOfSetWeekDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds thirteen columns in the declared order. Every field except name goes through bindLong,
    // and the int fields widen to long without loss.
    this.__insertionAdapterOfScheduleEntity = new EntityInsertionAdapter<ScheduleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an entity whose key collides with an existing row
        // overwrites that row in full, status included, instead of failing.
        return "INSERT OR REPLACE INTO `schedules` (`id`,`status`,`weekDay`,`ringMode`,`vibrateMode`,`scheduleStart`,`scheduleEnd`,`scheduleRepeat`,`enabled`,`createTime`,`repeatMode`,`name`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScheduleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStatus());
        statement.bindLong(3, entity.getWeekDay());
        statement.bindLong(4, entity.getRingMode());
        statement.bindLong(5, entity.getVibrateMode());
        statement.bindLong(6, entity.getScheduleStart());
        statement.bindLong(7, entity.getScheduleEnd());
        statement.bindLong(8, entity.getScheduleRepeat());
        statement.bindLong(9, entity.getEnabled());
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getRepeatMode());
        statement.bindString(12, entity.getName());
        statement.bindLong(13, entity.getRead());
      }
    };
    // Only these four columns change. status, the modes, weekDay and name are left as they are, so
    // update cannot switch a mode on or off.
    this.__preparedStmtOfUpdate = __statement("UPDATE schedules SET scheduleStart = ?, scheduleEnd = ?, scheduleRepeat = ?, enabled = ? WHERE id = ?");
    // status 1 is the value getActive and observeActive match. Setting it on one row does not
    // clear it on any other row.
    this.__preparedStmtOfSetStatus = __statement("UPDATE schedules SET status = ? WHERE id = ?");
    this.__preparedStmtOfSetRingMode = __statement("UPDATE schedules SET ringMode = ? WHERE id = ?");
    this.__preparedStmtOfSetVibrateMode = __statement("UPDATE schedules SET vibrateMode = ? WHERE id = ?");
    this.__preparedStmtOfSetWeekDay = __statement("UPDATE schedules SET weekDay = ? WHERE id = ?");
    this.__preparedStmtOfDeleteById = __statement("DELETE FROM schedules WHERE id = ?");
    this.__preparedStmtOfDeleteAll = __statement("DELETE FROM schedules");
  }

  // Gives each shared statement its own fixed SQL, so seven statements can share one execution
  // path.
  private SharedSQLiteStatement __statement(final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  // Binds the arguments in order and runs the statement in its own transaction on Room's executor.
  private Object __execute(final SharedSQLiteStatement _preparedStmt, final Object[] _args,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        // _args must follow the ? marks from left to right. For update, {start, end, repeat,
        // enabled, id} fills the four SET values and then the WHERE id.
        SimpleSQLiteQuery.bind(_stmt, _args);
        __db.beginTransaction();
        try {
          // The affected-row count is dropped, so an unknown id completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Rolls back unless marked successful, then hands the statement back to its
          // SharedSQLiteStatement for reuse.
          __db.endTransaction();
          _preparedStmt.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads only the cursor's current row and looks up each column index by name on every call.
  // scheduleRepeat and createTime are read as longs, name as a string and the rest as ints.
  private static ScheduleEntity __readSchedule(Cursor _cursor) {
    return new ScheduleEntity(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "weekDay")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ringMode")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "vibrateMode")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleStart")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleEnd")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleRepeat")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "enabled")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMode")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "read")));
  }

  // Walks the cursor from before its first row, so an empty table gives an empty list.
  private static List<ScheduleEntity> __readList(Cursor _cursor) {
    final List<ScheduleEntity> _result = new ArrayList<ScheduleEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__readSchedule(_cursor));
    }
    return _result;
  }

  @Override
  public List<ScheduleEntity> getAll() {
    final String _sql = "SELECT * FROM schedules";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking read. Room rejects it inside a suspending transaction, and the caller must be off
    // the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      // A one-shot query, so the pooled statement is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Flow<List<ScheduleEntity>> observeAll() {
    final String _sql = "SELECT * FROM schedules";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the full SELECT on first collection and after every invalidation of schedules,
    // emitting the whole table each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"schedules"}, new Callable<List<ScheduleEntity>>() {
      @Override
      public List<ScheduleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The query backs every emission of the Flow, so it returns to the pool only once the
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ScheduleEntity> observeById(final int id) {
    final String _sql = "SELECT * FROM schedules WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // If no row has this id the Flow emits null. It emits again after any later change to
    // schedules, possibly with a row.
    return __observeOne(_statement);
  }

  @Override
  public Flow<ScheduleEntity> observeActive() {
    // There is no ORDER BY, so if several rows have status 1, SQLite decides which one is emitted.
    final String _sql = "SELECT * FROM schedules WHERE status = 1 LIMIT 1";
    return __observeOne(RoomSQLiteQuery.acquire(_sql, 0));
  }

  // Emits the first matching row, or null when none matches.
  private Flow<ScheduleEntity> __observeOne(final RoomSQLiteQuery _statement) {
    // Watches the whole table, so a change to any row, not only the matched one, triggers a
    // re-query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"schedules"}, new Callable<ScheduleEntity>() {
      @Override
      public ScheduleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst returns false on an empty result, which produces the null emission.
          return _cursor.moveToFirst() ? __readSchedule(_cursor) : null;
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
  public Object getActive(final Continuation<? super ScheduleEntity> $completion) {
    // The same query as observeActive, run once. A null result means no row has status 1.
    final String _sql = "SELECT * FROM schedules WHERE status = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<ScheduleEntity>() {
      @Override
      public ScheduleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __readSchedule(_cursor) : null;
        } finally {
          _cursor.close();
          // Released after its single run, unlike the Flow queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ScheduleEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes one entity in its own write transaction through the OR REPLACE adapter.
          __insertionAdapterOfScheduleEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final int id, final int start, final int end, final long repeat,
      final int enabled, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfUpdate, new Object[] {start, end, repeat, enabled, id}, $completion);
  }

  @Override
  public Object setStatus(final int status, final int id, final Continuation<? super Unit> $completion) {
    // Here status comes before id both in the parameters and in the bound array, matching the SQL.
    return __execute(__preparedStmtOfSetStatus, new Object[] {status, id}, $completion);
  }

  @Override
  public Object setRingMode(final int id, final int ringMode, final Continuation<? super Unit> $completion) {
    // The parameter order differs from the bind order. setRingMode(3, 2) binds {2, 3}, which gives
    // ringMode = 2 WHERE id = 3.
    return __execute(__preparedStmtOfSetRingMode, new Object[] {ringMode, id}, $completion);
  }

  @Override
  public Object setVibrateMode(final int id, final int vibrateMode,
      final Continuation<? super Unit> $completion) {
    // Same reordering as setRingMode: the value is bound first and the id last.
    return __execute(__preparedStmtOfSetVibrateMode, new Object[] {vibrateMode, id}, $completion);
  }

  @Override
  public Object setWeekDay(final int id, final int weekDay, final Continuation<? super Unit> $completion) {
    // weekDay is bound first and the id second, as the SET-then-WHERE order requires.
    return __execute(__preparedStmtOfSetWeekDay, new Object[] {weekDay, id}, $completion);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteById, new Object[] {id}, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The statement has no placeholders, so the array is empty and every schedule row is removed.
    return __execute(__preparedStmtOfDeleteAll, new Object[0], $completion);
  }
}
