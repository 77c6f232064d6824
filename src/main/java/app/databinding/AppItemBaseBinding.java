/*
 * Abstract base for the app list row binding. It holds the row's buttons, icon, container, name
 * text and divider views as final fields set once in the constructor, plus the mutable appInfo and
 * viewModel that subclasses fill through the two abstract setters. AppItemBinding reads both
 * fields when it refreshes the name and when it handles a tap, so either may still be null at
 * those points.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import model.AppInfo;
import ui.main.MainViewModel;

public abstract class AppItemBaseBinding extends ViewDataBinding {
   public static final int version;
   /**
    * Starts null; subclasses assign it in setAppInfo and read it during refresh and click
    * handling.
    */
   public AppInfo appInfo;
   /**
    * Starts null; read by subclasses only when a tap is handled, not when views are refreshed.
    */
   public MainViewModel viewModel;
   public final AppCompatImageButton ibApp;
   public final AppCompatImageButton ibAppSetting;
   public final RoundedImageView ivApp;
   public final LinearLayoutCompat layoutBox;
   public final AppCompatTextView appNameText;
   public final View viewLineEnd;
   public final View viewLineStart;

   static {
      version = 0;
   }

   public AppItemBaseBinding(Object bindingComponent, View view, AppCompatImageButton ibApp, AppCompatImageButton ibAppSetting, RoundedImageView ivApp, LinearLayoutCompat layoutBox, AppCompatTextView appNameText, View viewLineEnd, View viewLineStart) {
      super(bindingComponent, view, 0);
      this.ibApp = ibApp;
      this.ibAppSetting = ibAppSetting;
      this.ivApp = ivApp;
      this.layoutBox = layoutBox;
      this.appNameText = appNameText;
      this.viewLineEnd = viewLineEnd;
      this.viewLineStart = viewLineStart;
   }

   public abstract void setAppInfo(AppInfo appInfo);

   public abstract void setViewModel(MainViewModel viewModel);
}
