/*
 * Row-click handler for the delete screen's adapter: it casts the clicked object to AppSettingItem
 * and asks DeleteActivity to open the settings for that item's package name.
 */
package com.nordeto.barobaro.ui.delete;

import model.AppSettingItem;

import ua.l_2;

import va.h_2;
import va.i_2;

public final class DeleteItemHandler extends i_2 implements l_2 {
    public final DeleteActivity activity;

    public DeleteItemHandler(DeleteActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object i(Object o) {
        final AppSettingItem item = (AppSettingItem) o;
        h_2.e(item, "item");
        this.activity.openAppSettings(item.packageName);
        return la.h_2.a;
    }
}
