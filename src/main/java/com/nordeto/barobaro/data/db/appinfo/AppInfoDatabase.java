/*
 * Declares the Room database for the app_info table and keeps one shared instance of it.
 * Companion.getInstance uses double-checked locking on the volatile instance field, so concurrent
 * first calls build the database file app_info.db only once. Callers then reach rows through
 * getAppInfoDao().
 */
package com.nordeto.barobaro.data.db.appinfo;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.AppDao;

/**
 * 앱 정보(app_info) 목록을 저장하는 Room 데이터베이스입니다.
 */
public abstract class AppInfoDatabase extends RoomDatabase {

    public abstract AppDao getAppInfoDao();

    //코틀린의 Companion object를 사용하기 위한 Companion 클래스입니다.
    public static final class Companion {
        /**
         * The database is built from the application context, not the passed one, so the cached
         * instance does not keep an activity alive.
         */
        public AppInfoDatabase getInstance(Context context) {
            AppInfoDatabase database = instance;
            if (database == null) {
                synchronized (AppInfoDatabase.class) {
                    database = instance;
                    if (database == null) {
                        database = Room.databaseBuilder(context.getApplicationContext(), AppInfoDatabase.class, "app_info.db").build();
                        instance = database;
                    }
                }
            }
            return database;
        }
    }

    public static final Companion companion = new Companion();

    public static volatile AppInfoDatabase instance;
}
