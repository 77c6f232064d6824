package app.itemlist;

import android.view.View;

import model.AppInfo;

import va.h_2;

/**
 * Bound to the settings button; passes this row's item to the adapter's onItemClick, which is
 * OpenAppSettingsAction for the full list.
 */
public final class ItemClickListener implements View.OnClickListener {

   public final ItemAdapter adapter;
   public final AppInfo item;


   public ItemClickListener(ItemAdapter adapter, AppInfo item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ItemAdapter adapter = this.adapter;
      AppInfo item = this.item;
      h_2.e(adapter, "this$0");
      h_2.e(item, "$item");
      adapter.onItemClick.i(item);
   }
}
