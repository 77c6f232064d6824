/*
 * Binds an AppSettingItem row: its checked state and app name go to the check box and name text,
 * and two click targets forward to MainViewModel. The setters store their object and set a dirty
 * bit. d() takes and clears the bits under the lock, refreshes the views when bit 0 or bit 3 is
 * set, and attaches both listeners only on the full rebind. handleClick dispatches on the id given
 * to each listener: id 1, on the settings container, marks the app selected, and id 2, on the open
 * button, opens it by package name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import adapters.BindingAdapters;
import callback.ClickListener;
import ui.main.MainViewModel;
import model.AppSettingItem;

public final class AppSettingBinding extends AppSettingBaseBinding implements ClickListener.ClickHandler {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   // bit 0: appSetting changed, bit 1: viewModel changed, bit 3: rebind everything
   public long dirtyFlags = -1L;
   public final ClickListener settingsLayoutClickListener;
   public final ClickListener openButtonClickListener;

   static {
      VIEW_IDS.put(com.nordeto.barobaro.R.id.ivApp, 5);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.viewLineStart, 6);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.ibAppSetting, 7);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.viewLineEnd, 8);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.layoutEnd, 9);
   }

   public AppSettingBinding(DataBindingComponent bindingComponent, View view) {
      Object[] views = ViewDataBinding.h(view, 10, VIEW_IDS);
      AppCompatCheckBox checkBox = (AppCompatCheckBox) views[4];
      AppCompatImageButton openButton = (AppCompatImageButton) views[3];
      AppCompatImageButton removeButton = (AppCompatImageButton) views[7];
      RoundedImageView appIcon = (RoundedImageView) views[5];
      LinearLayoutCompat settingsLayout = (LinearLayoutCompat) views[1];
      RelativeLayout layoutEnd = (RelativeLayout) views[9];
      // removeButton comes from slot 7, which VIEW_IDS pairs with the ibAppSetting id, and appIcon
      // from slot 5, the ivApp id; slots 1 to 4 are the container, name text, open button and
      // check box.
      super(bindingComponent, view, checkBox, openButton, removeButton, appIcon, settingsLayout, (AppCompatTextView) views[2], (View) views[8], (View) views[6]);
      this.checkBox.setTag(null);
      this.openButton.setTag(null);
      this.settingsLayout.setTag(null);
      ((ConstraintLayout) views[0]).setTag(null);
      this.appNameText.setTag(null);
      view.setTag(com.nordeto.barobaro.R.id.dataBinding, this);
      this.settingsLayoutClickListener = new ClickListener(this, 1);
      this.openButtonClickListener = new ClickListener(this, 2);
      synchronized (this) {
         // Only bit 3 is set, so the first d() both writes the views and attaches both listeners.
         dirtyFlags = 8L;
      }
      i();
   }

   @Override
   public final void handleClick(int id) {
      // Ids other than 1 and 2 fall through and do nothing.
      if (id != 1) {
         if (id == 2) {
            AppSettingItem appSetting = this.appSetting;
            MainViewModel viewModel = this.viewModel;
            // Nothing happens until both the item and the view model are set.
            if (viewModel != null && appSetting != null) {
               viewModel.openApp(appSetting.packageName);
            }
         }
      } else {
         AppSettingItem appSetting = this.appSetting;
         MainViewModel viewModel = this.viewModel;
         if (viewModel != null && appSetting != null) {
            String packageName = appSetting.packageName;
            String appName = appSetting.appName;
            // The flag and name are set before statusMessage, so anything reacting to the
            // package sees them already updated.
            viewModel.appSelected = true;
            viewModel.setAppName(appName);
            viewModel.statusMessage.setValue(packageName);
         }
      }
   }

   @Override
   public final void d() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AppSettingItem appSetting = this.appSetting;
      boolean checked = false;
      String appName = null;
      // Mask 9 covers bits 0 and 3 only; the view model feeds no view, so a viewModel-only change
      // gives flags 2, and 9 & 2 = 0, leaving the views untouched.
      long changed = 9L & flags;
      // A null item still refreshes the row, unchecking the box and passing a null name.
      if (changed != 0L && appSetting != null) {
         checked = appSetting.checked;
         appName = appSetting.appName;
      }
      if (changed != 0L) {
         CompoundButton checkBox = this.checkBox;
         // Compared first so setChecked is called only on a real change.
         if (checkBox.isChecked() != checked) {
            checkBox.setChecked(checked);
         }
         BindingAdapters.setText(appNameText, appName);
      }
      // Both listeners are fixed objects, so they are attached once on the full rebind;
      // handleClick reads the current fields at click time.
      if ((flags & 8L) != 0L) {
         openButton.setOnClickListener(openButtonClickListener);
         settingsLayout.setOnClickListener(settingsLayoutClickListener);
      }
   }

   @Override
   public final boolean f() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void setAppSetting(AppSettingItem appSetting) {
      this.appSetting = appSetting;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      c();
      i();
   }

   @Override
   public final void setViewModel(MainViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         dirtyFlags |= 2L;
      }
      c();
      i();
   }
}
