/*
 * Implements the Room database: it creates the schema, opens the SQLite file through the
 * configured helper factory, and hands out one instance of each DAO. TABLES drives the
 * invalidation tracker, dropping and clearing, so a table missing from it would be skipped by all
 * three. The schema is tied to version 1 and the identity string focus-1, which Room stores in its
 * master table and checks on later opens.
 */
package com.elrero.oneui.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.AllowedAppDao;
import app.data.AllowedAppDao_Impl;
import app.data.CallStatisticDao;
import app.data.CallStatisticDao_Impl;
import app.data.AutoAppDao;
import app.data.AutoAppDao_Impl;
import app.data.FocusSessionDao;
import app.data.FocusSessionDao_Impl;
import app.data.NotificationStatisticDao;
import app.data.NotificationStatisticDao_Impl;
import app.data.PeopleDao;
import app.data.PeopleDao_Impl;
import app.data.ProductDao;
import app.data.ProductDao_Impl;
import app.data.ScheduleDao;
import app.data.ScheduleDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The eight table names, in the order they are dropped and cleared. Each entry must match a
  // table created in createAllTables.
  private static final String[] TABLES = {"allowed_apps", "auto_apps", "schedules", "call_statistics",
      "notification_statistics", "focus_sessions", "people", "products"};

  // Volatile so that a DAO built under the lock by one thread is seen fully built by the unlocked
  // read in another.
  private volatile AllowedAppDao _allowedAppDao;

  private volatile AutoAppDao _autoAppDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile CallStatisticDao _callStatisticDao;

  private volatile NotificationStatisticDao _notificationStatisticDao;

  private volatile FocusSessionDao _focusSessionDao;

  private volatile PeopleDao _peopleDao;

  private volatile ProductDao _productDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 and the hash focus-1 passed here must match the value inserted into the master
    // table below, or Room rejects the file when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite key: a package can appear once per focus value, so it may be allowed under
        // several focus values but not twice under the same one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allowed_apps` (`pkID` TEXT NOT NULL, `focus` INTEGER NOT NULL, PRIMARY KEY(`pkID`, `focus`))");
        // Keyed by pkID alone, so each package has exactly one row whatever its focus.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_apps` (`pkID` TEXT NOT NULL, `focus` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`pkID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `weekDay` INTEGER NOT NULL, `ringMode` INTEGER NOT NULL, `vibrateMode` INTEGER NOT NULL, `scheduleStart` INTEGER NOT NULL, `scheduleEnd` INTEGER NOT NULL, `scheduleRepeat` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `repeatMode` INTEGER NOT NULL, `name` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table and notification_statistics have no primary key, so identical rows can be
        // stored twice. duration is 0 when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_statistics` (`focus` INTEGER NOT NULL, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `read` INTEGER NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_statistics` (`focus` INTEGER NOT NULL, `pkName` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `read` INTEGER NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0)");
        // Keyed by startTime, so two sessions starting at the same instant collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `focus_sessions` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `focusId` INTEGER NOT NULL, PRIMARY KEY(`startTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `people` (`contactId` TEXT NOT NULL, `name` TEXT NOT NULL, `focus` INTEGER NOT NULL, PRIMARY KEY(`contactId`, `focus`))");
        // json and purchaseTime may be null; every other column must be set on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT NOT NULL, `type` TEXT NOT NULL, `json` TEXT, `purchaseTime` INTEGER, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("focus-1"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only the tables listed in TABLES. IF EXISTS lets it run on a file where some of
        // them were never created.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database and the invalidation tracker are set up before any listener runs, so
        // queries a listener makes are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room drops its full-text sync triggers before migrating; this schema defines no FTS
        // tables, so there are none to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "focus-1", "focus-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Clearing is blocking work, so assertNotMainThread rejects a call made from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if one fails the rest are rolled back and no table
      // is left half cleared.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, whether or not it succeeded. The checkpoint moves
      // write-ahead log pages into the main file. VACUUM is skipped while an outer transaction is
      // still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AllowedAppDao allowedAppDao() {
    // Double-checked creation: the fast path skips the lock once the DAO is built, and the null
    // check under the lock keeps two threads from each creating one. The other DAO getters follow
    // the same pattern.
    if (_allowedAppDao != null) {
      return _allowedAppDao;
    } else {
      synchronized(this) {
        if(_allowedAppDao == null) {
          _allowedAppDao = new AllowedAppDao_Impl(this);
        }
        return _allowedAppDao;
      }
    }
  }

  @Override
  public AutoAppDao autoAppDao() {
    if (_autoAppDao != null) {
      return _autoAppDao;
    } else {
      synchronized(this) {
        if(_autoAppDao == null) {
          _autoAppDao = new AutoAppDao_Impl(this);
        }
        return _autoAppDao;
      }
    }
  }

  @Override
  public ScheduleDao scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public CallStatisticDao historyDao() {
    if (_callStatisticDao != null) {
      return _callStatisticDao;
    } else {
      synchronized(this) {
        if(_callStatisticDao == null) {
          _callStatisticDao = new CallStatisticDao_Impl(this);
        }
        return _callStatisticDao;
      }
    }
  }

  @Override
  public NotificationStatisticDao statsDao() {
    if (_notificationStatisticDao != null) {
      return _notificationStatisticDao;
    } else {
      synchronized(this) {
        if(_notificationStatisticDao == null) {
          _notificationStatisticDao = new NotificationStatisticDao_Impl(this);
        }
        return _notificationStatisticDao;
      }
    }
  }

  @Override
  public FocusSessionDao focusSessionDao() {
    if (_focusSessionDao != null) {
      return _focusSessionDao;
    } else {
      synchronized(this) {
        if(_focusSessionDao == null) {
          _focusSessionDao = new FocusSessionDao_Impl(this);
        }
        return _focusSessionDao;
      }
    }
  }

  @Override
  public PeopleDao peopleDao() {
    if (_peopleDao != null) {
      return _peopleDao;
    } else {
      synchronized(this) {
        if(_peopleDao == null) {
          _peopleDao = new PeopleDao_Impl(this);
        }
        return _peopleDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }
}
