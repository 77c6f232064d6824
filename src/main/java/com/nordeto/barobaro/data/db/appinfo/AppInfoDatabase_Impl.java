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

import n1.f_2;
import n1.m_2;
import n1.u_2;
import n1.v_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppInfoDatabase_Impl extends AppInfoDatabase {
  public volatile AppDao_Impl appInfoDao;

  @Override
  public final r1.c_2 e(f_2 configuration) {
    final v_2 _openCallback = new v_2(configuration, new v_2.a_2(1) {
      @Override
      public final void b(s1.a_2 _db) {
        // Drops app_info, which discards every saved row.
        _db.g("DROP TABLE IF EXISTS `app_info`");
        final List<u_2.b_2> _callbacks = AppInfoDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppInfoDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        final List<u_2.b_2> _callbacks = AppInfoDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppInfoDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(s1.a_2 _db) {
        // The handle is stored before the callbacks are notified, so they run against an open
        // database.
        AppInfoDatabase_Impl.this.a = _db;
        AppInfoDatabase_Impl.this.k(_db);
        final List<u_2.b_2> _callbacks = AppInfoDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppInfoDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void a(s1.a_2 _db) {
        // Column names, types and NOT NULL flags must match the expected table built in g().
        // package_name is the primary key, so there is one row per package.
        _db.g("CREATE TABLE IF NOT EXISTS `app_info` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_icon` BLOB NOT NULL, `group_id` INTEGER NOT NULL, `switch_check` INTEGER NOT NULL, `app_x` INTEGER NOT NULL, `app_y` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is also passed to v_2 below. Keep both values in step whenever the schema
        // changes.
        _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53842173792de4734cf80ecffd232d8a')");
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(s1.a_2 _db) {
        p1.c_2.a(_db);
      }

      @Override
      public final v_2.b_2 g(s1.a_2 _db) {
        // The capacity 8 equals the number of columns put below.
        final HashMap<String, p1.d_2.a_2> _columnsAppInfo = new HashMap<String, p1.d_2.a_2>(8);
        // Only package_name gets 1 as its first argument, matching its PRIMARY KEY. All other
        // columns use 0.
        _columnsAppInfo.put("package_name", new p1.d_2.a_2(1, 1, "package_name", "TEXT", null, true));
        _columnsAppInfo.put("app_name", new p1.d_2.a_2(0, 1, "app_name", "TEXT", null, true));
        _columnsAppInfo.put("app_icon", new p1.d_2.a_2(0, 1, "app_icon", "BLOB", null, true));
        _columnsAppInfo.put("group_id", new p1.d_2.a_2(0, 1, "group_id", "INTEGER", null, true));
        _columnsAppInfo.put("switch_check", new p1.d_2.a_2(0, 1, "switch_check", "INTEGER", null, true));
        _columnsAppInfo.put("app_x", new p1.d_2.a_2(0, 1, "app_x", "INTEGER", null, true));
        _columnsAppInfo.put("app_y", new p1.d_2.a_2(0, 1, "app_y", "INTEGER", null, true));
        _columnsAppInfo.put("created_at", new p1.d_2.a_2(0, 1, "created_at", "INTEGER", null, true));
        final HashSet _foreignKeysAppInfo = new HashSet<>(0);
        final HashSet _indicesAppInfo = new HashSet<>(0);
        final p1.d_2 _infoAppInfo = new p1.d_2("app_info", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
        final p1.d_2 _existingAppInfo = p1.d_2.a(_db, "app_info");
        // Any difference in columns, foreign keys or indices fails the check. The message then
        // carries both the expected and the found descriptions.
        if (!_infoAppInfo.equals(_existingAppInfo)) {
          return new v_2.b_2("app_info(com.nordeto.barobaro.data.model.appinfo.AppInfoEntity).\n"
                  + " Expected:\n" + _infoAppInfo + "\n"
                  + " Found:\n" + _existingAppInfo, false);
        }
        return new v_2.b_2(null, true);
      }
    }, "53842173792de4734cf80ecffd232d8a", "f379dfe3d86d67b7354f606332fdbd24");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Without a context the helper cannot be built, so this fails before any database is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r1.c_2.b_2 _sqliteConfig = new r1.c_2.b_2(_context, _name, _openCallback, false);
    final r1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f() {
    return Arrays.asList(new o1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends o1.a_2>> g() {
    final HashSet<Class<? extends o1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao is registered with no type converters.
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, "app_info");
  }

  @Override
  public final AppDao getAppInfoDao() {
    // Double-checked locking on the volatile field, so AppDao_Impl is created at most once even
    // under concurrent calls.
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
