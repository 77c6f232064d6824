/*
 * Forwards a tap on a row's removeButton to the adapter's onItemClick, passing the item captured
 * when the row was bound, so whoever built the adapter decides what the press does.
 */
package myscreen;

import android.view.View;

import model.AppSettingItem;

public final class DeleteClickListener implements View.OnClickListener {
    public final myscreen.MyAdapter adapter;
    public final AppSettingItem item;

    public DeleteClickListener(myscreen.MyAdapter adapter, AppSettingItem appSettingItem) {
        this.adapter = adapter;
        this.item = appSettingItem;
    }

    @Override
    public final void onClick(View view) {
        myscreen.MyAdapter adapter = this.adapter;
        AppSettingItem appSettingItem = this.item;
        va.h_2.e(adapter, "this$0");
        va.h_2.e(appSettingItem, "$item");
        adapter.onItemClick.i(appSettingItem);
    }
}
