/*
 * Implements ProductDao on Room for the products table. insertAll writes whole entities with
 * INSERT OR REPLACE, and updatePurchase rewrites only the two purchase columns of one id. The two
 * readers share __readList to turn a cursor into ProductEntity objects. observeAll is a Flow that
 * re-queries on every change to products, while findById runs once and returns the first match or
 * null. Writes run inside a transaction; reads run without one.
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

import app.entity.ProductEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchase;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all seven columns in the order of the column list. json and purchaseTime are nullable
    // and are bound as SQL NULL when absent. OR REPLACE lets insertAll overwrite a row with a
    // colliding key instead of failing.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `products` (`id`,`description`,`price`,`type`,`json`,`purchaseTime`,`purchaseState`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDescription());
        statement.bindString(3, entity.getPrice());
        statement.bindString(4, entity.getType());
        if (entity.getJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getJson());
        }
        if (entity.getPurchaseTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPurchaseTime());
        }
        // purchaseState is a primitive int, so it is always written, even for a product with no
        // purchaseTime.
        statement.bindLong(7, entity.getPurchaseState());
      }
    };
    // The id placeholder comes third, after the two SET values, which is why updatePurchase binds
    // id at index 3.
    this.__preparedStmtOfUpdatePurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE products SET purchaseTime = ?, purchaseState = ? WHERE id = ?";
      }
    };
  }

  // Resolves each column index once, and getColumnIndexOrThrow throws if a column is absent. It
  // then builds one ProductEntity per row. A NULL in json or purchaseTime comes back as null, not
  // as an empty string or 0.
  private static List<ProductEntity> __readList(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
    final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
    final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
    final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new ProductEntity(_cursor.getString(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfPrice),
          _cursor.getString(_cursorIndexOfType),
          _cursor.isNull(_cursorIndexOfJson) ? null : _cursor.getString(_cursorIndexOfJson),
          _cursor.isNull(_cursorIndexOfPurchaseTime) ? null : _cursor.getLong(_cursorIndexOfPurchaseTime),
          _cursor.getInt(_cursorIndexOfPurchaseState)));
    }
    return _result;
  }

  @Override
  public Flow<List<ProductEntity>> observeAll() {
    final String _sql = "SELECT * FROM products";
    // Acquired outside the Callable so the same pooled query serves every re-emission. It takes no
    // arguments, hence size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"products"}, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is garbage-collected, because the Flow may rerun the query
      // at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findById(final String id, final Continuation<? super ProductEntity> $completion) {
    final String _sql = "SELECT * FROM products WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // A read, so execute is called with inTransaction false.
    return CoroutinesRoom.execute(__db, false, new Callable<ProductEntity>() {
      @Override
      public ProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductEntity> _list = __readList(_cursor);
          // An unknown id gives an empty list and therefore null. If several rows matched, only
          // the first in cursor order is returned.
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _cursor.close();
          // This query runs once, so the pooled query is released right after use, unlike the
          // Flow's query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ProductEntity> products, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All products share one transaction, so a failure on any one of them leaves none
          // stored.
          __insertionAdapterOfProductEntity.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePurchase(final String id, final long purchaseTime, final int purchaseState,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds by index directly. The order of time at 1, state at 2 and id at 3 must match the
        // statement text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePurchase.acquire();
        _stmt.bindLong(1, purchaseTime);
        _stmt.bindLong(2, purchaseState);
        _stmt.bindString(3, id);
        __db.beginTransaction();
        try {
          // UPDATE creates no row, so an id that is not yet stored changes nothing and still
          // completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released whether the update succeeded or failed, so the next acquire can reuse the
          // compiled statement.
          __preparedStmtOfUpdatePurchase.release(_stmt);
        }
      }
    }, $completion);
  }
}
