package com.nordeto.barobaro.data.db.appinfo;

import dao.AppDao;

import n1.u_2;

/**
 * 앱 정보(app_info) 목록을 저장하는 Room 데이터베이스입니다.
 */
public abstract class AppInfoDatabase extends u_2 {

    public abstract AppDao getAppInfoDao();

    //코틀린의 Companion object를 사용하기 위한 Companion 클래스입니다.
    public static final class Companion {
    }

    public static final Companion companion = new Companion();

    /**
     * The single shared database; volatile so a write on one thread is seen by the others.
     */
    public static volatile AppInfoDatabase instance;
}
