package com.nordeto.barobaro.ui.search;

import model.AppInfo;

import ua.l_2;

import va.h_2;
import va.i_2;

/**
 * ItemClickHandler is a function that handles click events on items in the list.
 * It passes the package name of the clicked app item to the activity.
 */
public final class ItemClickHandler extends i_2 implements l_2 {
    /**
     * Bridges list clicks to the activity. It takes one argument, the clicked AppInfo.
     */
    public final SearchActivity activity;

    public ItemClickHandler(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object i(Object obj) {
        // Any other item type throws ClassCastException here.
        AppInfo appInfo = (AppInfo) obj;
        h_2.e(appInfo, "item");
        // Only the package name is passed on.
        activity.openAppSettings(appInfo.packageName);
        return la.h_2.a;
    }
}
