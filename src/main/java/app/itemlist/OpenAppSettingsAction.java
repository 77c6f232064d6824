/*
 * Acts on a tapped list item: the value it receives is cast to AppInfo, and the item's packageName
 * is passed to the hosting activity's openAppSettings.
 */
package app.itemlist;

import app.activity.BaseActivity;
import model.AppInfo;

import ua.l_2;

import va.h_2;
import va.i_2;

/**
 * Opens the settings of the tapped item's package through the hosting activity.
 */
public final class OpenAppSettingsAction extends i_2 implements l_2 {
   public final ListFragment listFragment;

   public OpenAppSettingsAction(ListFragment fragment) {
      super(1);
      this.listFragment = fragment;
   }

   @Override
   public final Object i(Object value) {
      // A value that is not an AppInfo throws ClassCastException here, before any activity is
      // touched.
      AppInfo item = (AppInfo)value;
      h_2.e(item, "item");
      // requireActivity throws IllegalStateException when the fragment is not attached, so a tap
      // that arrives after detach fails instead of doing nothing.
      ListFragment fragment = this.listFragment;
      // Only works when the fragment's activity is a BaseActivity; any other activity throws
      // ClassCastException.
      BaseActivity activity = (BaseActivity)fragment.requireActivity();
      activity.openAppSettings(item.packageName);
      return la.h_2.a;
   }
}
