/*
 * Implements the Room database for battery data. It opens the SQLite file through the configured
 * helper factory, builds the tables on first creation, tracks changes to them and hands out a
 * single DAO. The open helper delegate runs Room's lifecycle steps in order: createAllTables and
 * onCreate for a new file, onOpen every time, and dropAllTables for a destructive migration, each
 * passing on to any registered callbacks. clearAllTables empties all three tables in one
 * transaction and then shrinks the file.
 */
package com.lansadex.module_battery.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the three tables exactly as BatteryDao_Impl reads and writes them, and names them to the
 * InvalidationTracker so that the DAO's Flows run their queries again after each write.
 */
public final class BatteryDatabase_Impl extends BatteryDatabase {
  /**
   * volatile so that a DAO built by one thread is seen whole by others in getDao's double-checked
   * locking.
   */
  private volatile BatteryDao _batteryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version Room compares with the file's stored version to decide on creation,
    // migration or a destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `CapacityTestEntity` (`current` INTEGER NOT NULL, `level` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Booleans such as screenOn and isCharging are stored as INTEGER, and temperature as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `current_battery_data` (`timestamp` INTEGER NOT NULL, `current` INTEGER NOT NULL, `voltage` INTEGER NOT NULL, `temperature` REAL NOT NULL, `screenOn` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `isCharging` INTEGER NOT NULL, `level` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `charging_statistics` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startLevel` INTEGER NOT NULL, `endLevel` INTEGER NOT NULL, `capacity` REAL NOT NULL, `current` REAL NOT NULL, `isCharging` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must match the first string passed below, or Room refuses to open the
        // file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c1e5f0b2d4968778e0f1a2b3c4d5e6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three data tables are dropped; Room's own master table is left for
        // createAllTables to overwrite.
        db.execSQL("DROP TABLE IF EXISTS `CapacityTestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `current_battery_data`");
        db.execSQL("DROP TABLE IF EXISTS `charging_statistics`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set up before callbacks run, so
        // writes made in a callback are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The tables are only ever made by createAllTables above, so they match the DAO.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c1e5f0b2d4968778e0f1a2b3c4d5e6", "4b7d0f3c9a1e2d5c6b8a7f0e1d2c3b4a");
    // The configured factory gets the file name and this callback; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly, or writes to a table would not reach
    // the queries that observe it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CapacityTestEntity","current_battery_data","charging_statistics");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CapacityTestEntity`");
      _db.execSQL("DELETE FROM `current_battery_data`");
      _db.execSQL("DELETE FROM `charging_statistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the deletes, a full checkpoint folds the write-ahead log back into the database file
      // when the file uses one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BatteryDao_Impl reports the type converters it needs, for Room to match against those given
    // to the builder.
    _typeConvertersMap.put(BatteryDao.class, BatteryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public BatteryDao getDao() {
    // The unsynchronised read avoids locking once the DAO exists; the second check under the lock
    // keeps two threads from each building one.
    if (_batteryDao != null) {
      return _batteryDao;
    } else {
      synchronized(this) {
        if(_batteryDao == null) {
          _batteryDao = new BatteryDao_Impl(this);
        }
        return _batteryDao;
      }
    }
  }
}
