/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object.
 * The static layoutIds table first converts a layout id into a small case number, and the
 * single-view getDataBinder then checks the root view's tag against the expected "layout/<name>_0"
 * string before building the binding class for that case. A layout that is absent from the table
 * yields null, so the data binding framework can try the mapper returned by collectDependencies.
 * The table and the switch must stay in step: each number put into layoutIds needs a case with the
 * same number.
 */
package com.nordeto.barobaro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppCheckItemBinding;
import app.databinding.AppItemBinding;
import app.databinding.AppSettingBinding;
import app.databinding.ArrowItemBinding;
import app.databinding.DeleteScreenBindingImpl;
import app.databinding.FragmentAdBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.MyListBindingImpl;
import app.databinding.NoticeItemBindingImpl;
import app.databinding.NoticeScreenBindingImpl;
import app.databinding.OpenSourceBinding;
import app.databinding.RecyclerFragmentBinding;
import app.databinding.SearchBinding;
import app.databinding.SettingBinding;
import app.databinding.SettingTitleBinding;
import app.databinding.SingleButtonDialogBinding;
import app.databinding.SizeAlphaDialogBinding;
import app.databinding.SplashBinding;
import app.databinding.TripleTextItemBinding;
import app.databinding.ValidTimeBindingImpl;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to the case index used in getDataBinder
  public static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 22 equals the number of entries put below; numbering starts at 1
    // because SparseIntArray.get returns 0 for a missing key, and 0 is treated as "not mapped".
    layoutIds = new SparseIntArray(22);
    layoutIds.put(R.layout.activity_delete, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_notice, 3);
    layoutIds.put(R.layout.activity_open_source, 4);
    layoutIds.put(R.layout.activity_search, 5);
    layoutIds.put(R.layout.activity_setting, 6);
    layoutIds.put(R.layout.activity_splash, 7);
    layoutIds.put(R.layout.activity_web, 8);
    layoutIds.put(R.layout.dialog_fragment_icon_setting, 9);
    layoutIds.put(R.layout.dialog_fragment_ok_cancel, 10);
    layoutIds.put(R.layout.dialog_fragment_overlay, 11);
    layoutIds.put(R.layout.fragment_all, 12);
    layoutIds.put(R.layout.fragment_main, 13);
    layoutIds.put(R.layout.fragment_my, 14);
    layoutIds.put(R.layout.item_ad_arrow, 15);
    layoutIds.put(R.layout.item_ad_button, 16);
    layoutIds.put(R.layout.item_ad_checkbox, 17);
    layoutIds.put(R.layout.item_all, 18);
    layoutIds.put(R.layout.item_header, 19);
    layoutIds.put(R.layout.item_my, 20);
    layoutIds.put(R.layout.item_notice, 21);
    layoutIds.put(R.layout.item_open_source, 22);
  }

  /**
   * Returns a single extra mapper from the androidx base adapters library, so layouts that this
   * class does not map can still be resolved through that mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-root variant: an empty array gives null straight away, and only views[0] is examined;
   * its tag must be non-null whenever the layout is in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // An unknown layoutId gives 0 here, skips the tag check and falls through to the final return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the marker written into the inflated layout's root view, and it is what
      // selects and validates the binding below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in layoutIds (1 to 22) has a case here, and each case either returns a
      // binding or throws, so the switch never falls through for a mapped layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_delete_0".equals(tag)) {
            return new DeleteScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            // The activity_main layout produces a FragmentAdBindingImpl; MainActivity casts the
            // result of setContentView for this layout to FragmentAdBinding.
            return new FragmentAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new NoticeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_open_source_0".equals(tag)) {
            return new OpenSourceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_source is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_fragment_icon_setting_0".equals(tag)) {
            return new SizeAlphaDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_icon_setting is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_fragment_ok_cancel_0".equals(tag)) {
            return new MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_ok_cancel is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_fragment_overlay_0".equals(tag)) {
            return new SingleButtonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_overlay is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_all_0".equals(tag)) {
            return new RecyclerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new MyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_ad_arrow_0".equals(tag)) {
            return new NoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_arrow is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_ad_button_0".equals(tag)) {
            return new ValidTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_button is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_ad_checkbox_0".equals(tag)) {
            return new AppCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_checkbox is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_all_0".equals(tag)) {
            return new AppItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_header_0".equals(tag)) {
            return new SettingTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_my_0".equals(tag)) {
            return new AppSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ArrowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_open_source_0".equals(tag)) {
            return new TripleTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_source is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from layoutIds, signalling that this mapper cannot
    // bind the view.
    return null;
  }
}
