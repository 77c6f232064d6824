/*
 * Abstract base for the per-app settings row. It keeps the row's check box, open and remove
 * buttons, icon, settings container, name text and divider views as final fields, plus the mutable
 * appSetting and viewModel that subclasses assign in the abstract setters. AppSettingBinding reads
 * both fields when it refreshes views and handles clicks, so either may still be null at those
 * points.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ui.main.MainViewModel;
import model.AppSettingItem;

public abstract class AppSettingBaseBinding extends ViewDataBinding {
   public static final int version;
   /**
    * Starts null; its checked state and app name drive the check box and name text in the
    * subclass.
    */
   public AppSettingItem appSetting;
   public MainViewModel viewModel;
   public final AppCompatCheckBox checkBox;
   public final AppCompatImageButton openButton;
   public final AppCompatImageButton removeButton;
   public final RoundedImageView appIcon;
   public final LinearLayoutCompat settingsLayout;
   public final AppCompatTextView appNameText;
   public final View viewLineEnd;
   public final View viewLineStart;

   static {
      version = 0;
   }

   public AppSettingBaseBinding(Object bindingComponent, View view, AppCompatCheckBox checkBox, AppCompatImageButton openButton, AppCompatImageButton removeButton, RoundedImageView appIcon, LinearLayoutCompat settingsLayout, AppCompatTextView appNameText, View viewLineEnd, View viewLineStart) {
      super(bindingComponent, view, 0);
      this.checkBox = checkBox;
      this.openButton = openButton;
      this.removeButton = removeButton;
      this.appIcon = appIcon;
      this.settingsLayout = settingsLayout;
      this.appNameText = appNameText;
      this.viewLineEnd = viewLineEnd;
      this.viewLineStart = viewLineStart;
   }

   /**
    * AppSettingBinding stores the item, sets dirty bit 0 and so makes the next d() redraw the
    * check box and name.
    */
   public abstract void setAppSetting(AppSettingItem appSetting);

   public abstract void setViewModel(MainViewModel viewModel);
}
