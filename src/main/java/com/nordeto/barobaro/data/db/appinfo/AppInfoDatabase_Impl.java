/*
 * Concrete Room database behind AppInfoDatabase: it creates, validates and clears the app_info
 * table and hands out the DAO. createOpenHelper wraps a RoomOpenHelper delegate for schema version
 * 1 in a SupportSQLiteOpenHelper made by the configured factory. That delegate creates the tables
 * on a fresh file and checks the on-disk schema against the expected column map. On open it stores
 * the database handle and starts the invalidation tracker. createInvalidationTracker watches
 * app_info so observers hear of writes to it, and getAppInfoDao lazily makes one AppDao_Impl bound
 * to this database.
 */
package com.nordeto.barobaro.data.db.appinfo;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AppDao;
import dao.AppDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppInfoDatabase_Impl extends AppInfoDatabase {
  // Cached DAO. It is volatile so the unlocked null check in getAppInfoDao sees an instance that
  // another thread has fully published.
  public volatile AppDao_Impl appInfoDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version. The two trailing strings are the identity
    // hash and the legacy hash, which RoomOpenHelper compares with room_master_table when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_info`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppInfoDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppInfoDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppInfoDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppInfoDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is initialized, because the tracker
        // works on the open database. Callbacks run only after both steps.
        AppInfoDatabase_Impl.this.mDatabase = _db;
        AppInfoDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppInfoDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppInfoDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must match the expected table built in
        // onValidateSchema().
        // package_name is the primary key, so there is one row per package.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_icon` BLOB NOT NULL, `group_id` INTEGER NOT NULL, `switch_check` INTEGER NOT NULL, `app_x` INTEGER NOT NULL, `app_y` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is also passed to RoomOpenHelper below. Keep both values in step whenever the schema
        // changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53842173792de4734cf80ecffd232d8a')");
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps so that FTS sync triggers are dropped before tables change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(8);
        // Each Column gives the name, the SQL type, the NOT NULL flag, the position in the primary
        // key and the default value (none). Here package_name has position 1 and every other
        // column has 0, since they are outside the key.
        _columnsAppInfo.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
        _columnsAppInfo.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
        _columnsAppInfo.put("app_icon", new TableInfo.Column("app_icon", "BLOB", true, 0, null, 1));
        _columnsAppInfo.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("switch_check", new TableInfo.Column("switch_check", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("app_x", new TableInfo.Column("app_x", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("app_y", new TableInfo.Column("app_y", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAppInfo = new HashSet<>(0);
        final HashSet _indicesAppInfo = new HashSet<>(0);
        final TableInfo _infoAppInfo = new TableInfo("app_info", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
        // Reads the live table definition. Any difference in columns, foreign keys or indices
        // makes the result invalid, and the message prints Expected next to Found so the differing
        // column can be seen.
        final TableInfo _existingAppInfo = TableInfo.read(_db, "app_info");
        if (!_infoAppInfo.equals(_existingAppInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "app_info(com.nordeto.barobaro.data.model.appinfo.AppInfoEntity).\n"
                  + " Expected:\n" + _infoAppInfo + "\n"
                  + " Found:\n" + _existingAppInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "53842173792de4734cf80ecffd232d8a", "f379dfe3d86d67b7354f606332fdbd24");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Rejected before the SQLite configuration is built, since that builder is created from the
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only app_info is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_info");
  }

  @Override
  public final void clearAllTables() {
    // Every row is deleted inside a transaction. The finally block then checkpoints the WAL and
    // vacuums, even after a failure. VACUUM is skipped while an outer transaction is still open,
    // because SQLite does not allow it inside one.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `app_info`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final AppDao getAppInfoDao() {
    // The unlocked read serves the common case. The locked recheck stops two threads from each
    // creating a DAO.
    if (appInfoDao != null) {
      return appInfoDao;
    } else {
      synchronized(this) {
        if(appInfoDao == null) {
          appInfoDao = new AppDao_Impl(this);
        }
        return appInfoDao;
      }
    }
  }
}
