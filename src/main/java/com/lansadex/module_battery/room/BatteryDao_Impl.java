/*
 * Stores and reads battery samples, capacity test results and charging sessions in three SQLite
 * tables through Room, offering each operation as a suspending call or as a Flow. Writes go
 * through three insertion adapters and two shared delete statements built once in the constructor,
 * and each write runs in its own transaction. Suspending reads bind their arguments, run one query
 * on a background executor and turn each cursor row into an entity by looking columns up by name.
 * Flow reads rerun the same bound query whenever Room reports a change to the watched table, so
 * collectors get a fresh full list after each insert or delete on it.
 */
package com.lansadex.module_battery.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every query string below names its table and columns directly, so a schema change must be
 * matched here by hand in the SQL, the bind order and the cursor reads.
 */
public final class BatteryDao_Impl implements BatteryDao {
  /**
   * The database that every statement, cursor and transaction in this class goes through; the
   * adapters and shared statements below are created against it in the constructor.
   */
  private final RoomDatabase db;

  /**
   * Reused for each capacity test insert: the adapter keeps one compiled INSERT and rebinds the
   * values on each call instead of preparing new SQL.
   */
  private final EntityInsertionAdapter<CapacityTestEntity> __insertionAdapterOfCapacityTestEntity;

  private final EntityInsertionAdapter<CurrentBatteryData> __insertionAdapterOfCurrentBatteryData;

  private final EntityInsertionAdapter<ChargingStatistics> __insertionAdapterOfChargingStatistics;

  /**
   * Shared statement that empties the capacity test table; it has no placeholders, so nothing is
   * bound between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCapacityTest;

  /**
   * Shared statement with one placeholder, the cutoff timestamp, which must be bound after acquire
   * and before the delete runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredData;

  public BatteryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // The bind order below must match the column list in the INSERT: current, level, capacity,
    // timestamp, id. Changing one list without the other would write values into the wrong columns
    // without any error.
    this.__insertionAdapterOfCapacityTestEntity = new EntityInsertionAdapter<CapacityTestEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes a key clash throw instead of replacing the row. nullif(?, 0) sends
        // an id of 0 as NULL, so such an entity gets its key from SQLite if id is an integer
        // primary key, while any other id is written as given. Example: id 0 becomes NULL and
        // takes the next rowid; id 7 is stored as 7, and a second insert with id 7 aborts.
        return "INSERT OR ABORT INTO `CapacityTestEntity` (`current`,`level`,`capacity`,`timestamp`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapacityTestEntity entity) {
        statement.bindLong(1, entity.getCurrent());
        statement.bindLong(2, entity.getLevel());
        statement.bindLong(3, entity.getCapacity());
        statement.bindLong(4, entity.getTimestamp());
        // Bound last because it fills the fifth placeholder, the one wrapped by nullif.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__insertionAdapterOfCurrentBatteryData = new EntityInsertionAdapter<CurrentBatteryData>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `current_battery_data` (`timestamp`,`current`,`voltage`,`temperature`,`screenOn`,`capacity`,`isCharging`,`level`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CurrentBatteryData entity) {
        statement.bindLong(1, entity.getTimestamp());
        statement.bindLong(2, entity.getCurrent());
        statement.bindLong(3, entity.getVoltage());
        // Temperature is the only fractional value in a sample and is bound as a double; the other
        // numbers go in as 64-bit integers.
        statement.bindDouble(4, entity.getTemperature());
        // SQLite has no boolean type, so screenOn is stored as 1 or 0; the readers below map any
        // nonzero value back to true.
        final int _tmp = entity.getScreenOn() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCapacity());
        // isCharging is stored the same way, and getAverageCurrent relies on it being exactly 1 or
        // 0 when it filters with isCharging = ?.
        final int _tmp_1 = entity.isCharging() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getLevel());
        // Ninth placeholder, wrapped by nullif, so 0 lets the database choose the key.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__insertionAdapterOfChargingStatistics = new EntityInsertionAdapter<ChargingStatistics>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `charging_statistics` (`startTime`,`endTime`,`startLevel`,`endLevel`,`capacity`,`current`,`isCharging`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChargingStatistics entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        statement.bindLong(3, entity.getStartLevel());
        statement.bindLong(4, entity.getEndLevel());
        // Unlike the sample table, capacity and current here are bound as doubles, so readers must
        // use getDouble for them, as both charging statistics queries do.
        statement.bindDouble(5, entity.getCapacity());
        statement.bindDouble(6, entity.getCurrent());
        final int _tmp = entity.isCharging() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Eighth placeholder, again passed through nullif so an id of 0 is stored as NULL.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCapacityTest = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every capacity test row is removed, and on an empty table the statement
        // changes nothing.
        final String _query = "DELETE FROM CapacityTestEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredData = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strict less-than: a row whose timestamp equals the cutoff survives. Example: a cutoff of
        // 1000 deletes a row at 999 and keeps the row at 1000.
        final String _query = "DELETE FROM current_battery_data WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public Object addCapacityTestEntity(final CapacityTestEntity data,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the work on Room's transaction executor. With the explicit begin and end
    // below, the insert either commits or, if it throws (for example on an aborted key clash), is
    // rolled back and the exception reaches the calling coroutine.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCapacityTestEntity.insert(data);
          // Reached only after the insert succeeds; if insert throws, the transaction is never
          // marked successful and endTransaction rolls it back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Must run on every path, success or failure, or the transaction would stay open on this
          // connection.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addCurrentBatteryData(final CurrentBatteryData data,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern as addCapacityTestEntity, applied to one battery sample row.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCurrentBatteryData.insert(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addChargingStatistics(final ChargingStatistics statistics,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern, applied to one charging session row.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfChargingStatistics.insert(statistics);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears capacity test results only; samples and charging sessions are untouched.
   */
  @Override
  public Object deleteAllCapacityTest(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released in finally after it ends, so the
        // statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCapacityTest.acquire();
        db.beginTransaction();
        try {
          // The number of deleted rows is returned by this call but dropped, so callers cannot
          // learn how many rows went.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAllCapacityTest.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Prunes samples older than the given timestamp; capacity tests and charging sessions keep all
   * their rows.
   */
  @Override
  public Object deleteExpiredData(final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The cutoff is stored on the shared statement, so it is bound again on each call before
        // the delete runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredData.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Released only after the delete and its transaction have finished, on success and on
          // failure alike.
          __preparedStmtOfDeleteExpiredData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllCapacityTest(
      final Continuation<? super List<CapacityTestEntity>> $completion) {
    // No ORDER BY, so rows come back in whatever order SQLite reads them; callers needing time
    // order must sort.
    final String _sql = "SELECT * FROM CapacityTestEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh cancellation signal per call lets Room abort the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CapacityTestEntity>>() {
      @Override
      @NonNull
      public List<CapacityTestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name and a missing one throws, so a renamed column fails at once
          // instead of reading the wrong value.
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized from the row count; an empty table yields an empty list, not null.
          final List<CapacityTestEntity> _result = new ArrayList<CapacityTestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CapacityTestEntity _item;
            final int _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpId;
            // The id is read with getInt into an int here, while the sample and charging session
            // readers use getLong for their ids.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new CapacityTestEntity(_tmpCurrent,_tmpLevel,_tmpCapacity,_tmpTimestamp,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released here because this query runs only
          // once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the samples newer than a fixed threshold, and a new list after every change to the
   * sample table.
   */
  @Override
  public Flow<List<CurrentBatteryData>> getCurrentBatteryData(final long threshold) {
    // Strict greater-than leaves out a row exactly at the threshold. Paired with
    // deleteExpiredData's strict less-than, a row equal to the same cutoff is neither deleted nor
    // emitted.
    final String _sql = "SELECT * FROM current_battery_data WHERE timestamp > ?";
    // Bound once here and reused for every rerun, so the threshold stays fixed for the life of the
    // Flow; a moving window needs a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threshold);
    // Room watches the tables named in this array and reruns call() after each change to them,
    // emitting a full new list each time.
    return CoroutinesRoom.createFlow(db, false, new String[] {"current_battery_data"}, new Callable<List<CurrentBatteryData>>() {
      @Override
      @NonNull
      public List<CurrentBatteryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfScreenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "screenOn");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CurrentBatteryData> _result = new ArrayList<CurrentBatteryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentBatteryData _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            final boolean _tmpScreenOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScreenOn);
            // Any nonzero stored value counts as true, matching the 1 or 0 written by the insert
            // adapter.
            _tmpScreenOn = _tmp != 0;
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final boolean _tmpIsCharging;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp_1 != 0;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpId;
            // The sample id is read as a long, unlike the capacity test id.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new CurrentBatteryData(_tmpTimestamp,_tmpCurrent,_tmpVoltage,_tmpTemperature,_tmpScreenOn,_tmpCapacity,_tmpIsCharging,_tmpLevel,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query must stay bound because the Flow runs it
          // again on the next table change.
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this callable is garbage-collected,
      // since the Flow may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCurrentBatteryData(final long start, final long end,
      final Continuation<? super List<CurrentBatteryData>> $completion) {
    // BETWEEN includes both ends. Example: start 100 and end 200 return rows at 100, 150 and 200;
    // if start is greater than end no row matches and the list is empty.
    final String _sql = "SELECT * FROM current_battery_data WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    // Placeholders are numbered from 1 in SQL order, so start fills the lower bound and end the
    // upper.
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentBatteryData>>() {
      @Override
      @NonNull
      public List<CurrentBatteryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfScreenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "screenOn");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CurrentBatteryData> _result = new ArrayList<CurrentBatteryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentBatteryData _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            final boolean _tmpScreenOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScreenOn);
            _tmpScreenOn = _tmp != 0;
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final boolean _tmpIsCharging;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp_1 != 0;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new CurrentBatteryData(_tmpTimestamp,_tmpCurrent,_tmpVoltage,_tmpTemperature,_tmpScreenOn,_tmpCapacity,_tmpIsCharging,_tmpLevel,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCurrentBatteryData(
      final Continuation<? super List<CurrentBatteryData>> $completion) {
    // No filter and no order: every stored sample is loaded into one list.
    final String _sql = "SELECT * FROM current_battery_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentBatteryData>>() {
      @Override
      @NonNull
      public List<CurrentBatteryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfScreenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "screenOn");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CurrentBatteryData> _result = new ArrayList<CurrentBatteryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentBatteryData _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            final boolean _tmpScreenOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScreenOn);
            _tmpScreenOn = _tmp != 0;
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final boolean _tmpIsCharging;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp_1 != 0;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new CurrentBatteryData(_tmpTimestamp,_tmpCurrent,_tmpVoltage,_tmpTemperature,_tmpScreenOn,_tmpCapacity,_tmpIsCharging,_tmpLevel,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Keeps emitting the newest samples, up to limit, as the sample table changes.
   */
  @Override
  public Flow<List<CurrentBatteryData>> getRecentBatteryDataFlow(final int limit) {
    // Sorted newest first, then cut to limit. Example: limit 3 over timestamps 10, 20, 30 and 40
    // gives 40, 30, 20. A limit of 0 gives an empty list, and SQLite treats a negative limit as no
    // limit.
    final String _sql = "SELECT * FROM current_battery_data ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to a long for binding.
    _statement.bindLong(_argIndex, limit);
    // Reruns after each change to current_battery_data, so every new sample produces a fresh list
    // of the latest rows.
    return CoroutinesRoom.createFlow(db, false, new String[] {"current_battery_data"}, new Callable<List<CurrentBatteryData>>() {
      @Override
      @NonNull
      public List<CurrentBatteryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfScreenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "screenOn");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CurrentBatteryData> _result = new ArrayList<CurrentBatteryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentBatteryData _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            final boolean _tmpScreenOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScreenOn);
            _tmpScreenOn = _tmp != 0;
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final boolean _tmpIsCharging;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp_1 != 0;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new CurrentBatteryData(_tmpTimestamp,_tmpCurrent,_tmpVoltage,_tmpTemperature,_tmpScreenOn,_tmpCapacity,_tmpIsCharging,_tmpLevel,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same late release as the threshold Flow: the query stays bound for reruns until this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getRecentBatteryData(final int limit,
      final Continuation<? super List<CurrentBatteryData>> $completion) {
    // Same SQL and ordering as getRecentBatteryDataFlow, but run once, returning a snapshot that
    // does not follow later changes.
    final String _sql = "SELECT * FROM current_battery_data ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CurrentBatteryData>>() {
      @Override
      @NonNull
      public List<CurrentBatteryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfScreenOn = CursorUtil.getColumnIndexOrThrow(_cursor, "screenOn");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CurrentBatteryData> _result = new ArrayList<CurrentBatteryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentBatteryData _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent);
            final int _tmpVoltage;
            _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            final boolean _tmpScreenOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScreenOn);
            _tmpScreenOn = _tmp != 0;
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final boolean _tmpIsCharging;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp_1 != 0;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new CurrentBatteryData(_tmpTimestamp,_tmpCurrent,_tmpVoltage,_tmpTemperature,_tmpScreenOn,_tmpCapacity,_tmpIsCharging,_tmpLevel,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAverageCurrent(final boolean isCharging, final long since,
      final Continuation<? super Double> $completion) {
    // Averages current over samples matching the charging flag and newer than since. Example:
    // charging samples with currents 100, 200 and 300 after since give 200.0.
    final String _sql = "SELECT AVG(current) FROM current_battery_data WHERE isCharging = ? AND timestamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how the sample adapter stores isCharging.
    final int _tmp = isCharging ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, since);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Double _result;
          // An aggregate without GROUP BY yields one row whose value is NULL when no sample
          // matches; that case and an empty cursor both lead to null here.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          // Null becomes 0.0, so callers cannot tell "no matching samples" from an average of
          // exactly zero. Example: no charging samples after the cutoff gives 0.0.
          return _result == null ? 0.0 : _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAverageCurrent(final boolean isCharging, final boolean screenOn,
      final long since, final Continuation<? super Double> $completion) {
    // Adds a screenOn filter to the average above; the values are bound in placeholder order:
    // isCharging, screenOn, then since.
    final String _sql = "SELECT AVG(current) FROM current_battery_data WHERE isCharging = ? AND screenOn = ? AND timestamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp = isCharging ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Bound as 1 or 0, matching how screenOn is stored by the sample adapter.
    final int _tmp_1 = screenOn ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, since);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          // As in the two-filter version, no match gives 0.0 rather than null.
          return _result == null ? 0.0 : _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ChargingStatistics>> getAllChargingStatisticsFlow() {
    // Every charging session, unfiltered and unordered.
    final String _sql = "SELECT * FROM charging_statistics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches charging_statistics only, so inserts or deletes of battery samples do not cause a
    // rerun.
    return CoroutinesRoom.createFlow(db, false, new String[] {"charging_statistics"}, new Callable<List<ChargingStatistics>>() {
      @Override
      @NonNull
      public List<ChargingStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "startLevel");
          final int _cursorIndexOfEndLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "endLevel");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ChargingStatistics> _result = new ArrayList<ChargingStatistics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChargingStatistics _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpStartLevel;
            _tmpStartLevel = _cursor.getInt(_cursorIndexOfStartLevel);
            final int _tmpEndLevel;
            _tmpEndLevel = _cursor.getInt(_cursorIndexOfEndLevel);
            final double _tmpCapacity;
            // capacity and current are read as doubles, matching how the charging statistics
            // adapter binds them.
            _tmpCapacity = _cursor.getDouble(_cursorIndexOfCapacity);
            final double _tmpCurrent;
            _tmpCurrent = _cursor.getDouble(_cursorIndexOfCurrent);
            final boolean _tmpIsCharging;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCharging);
            // Nonzero means charging, the reverse of the 1 or 0 written on insert.
            _tmpIsCharging = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new ChargingStatistics(_tmpStartTime,_tmpEndTime,_tmpStartLevel,_tmpEndLevel,_tmpCapacity,_tmpCurrent,_tmpIsCharging,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, for the same rerun reason as the sample Flows.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is garbage-collected, after which the Flow can
      // no longer rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllChargingStatistics(
      final Continuation<? super List<ChargingStatistics>> $completion) {
    // One-shot counterpart of getAllChargingStatisticsFlow, returning the table's current
    // contents.
    final String _sql = "SELECT * FROM charging_statistics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ChargingStatistics>>() {
      @Override
      @NonNull
      public List<ChargingStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "startLevel");
          final int _cursorIndexOfEndLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "endLevel");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharging");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ChargingStatistics> _result = new ArrayList<ChargingStatistics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChargingStatistics _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpStartLevel;
            _tmpStartLevel = _cursor.getInt(_cursorIndexOfStartLevel);
            final int _tmpEndLevel;
            _tmpEndLevel = _cursor.getInt(_cursorIndexOfEndLevel);
            final double _tmpCapacity;
            _tmpCapacity = _cursor.getDouble(_cursorIndexOfCapacity);
            final double _tmpCurrent;
            _tmpCurrent = _cursor.getDouble(_cursorIndexOfCurrent);
            final boolean _tmpIsCharging;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new ChargingStatistics(_tmpStartTime,_tmpEndTime,_tmpStartLevel,_tmpEndLevel,_tmpCapacity,_tmpCurrent,_tmpIsCharging,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the query are released, since this query runs once.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: each field in this class is bound and read as a long, int or double, so
   * no type converter is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
