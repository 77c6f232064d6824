/*
 * Binds one AppInfo row to its views and forwards taps on the row container to MainViewModel.
 * setAppInfo and setViewModel store their object and mark a dirty bit. d() takes and clears all
 * bits under the lock, writes the app name when bit 0 or bit 2 is set, and attaches the click
 * listener only on the full rebind. handleClick reads the current appInfo and viewModel each time
 * it runs, so later setter calls take effect without attaching the listener again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import adapters.BindingAdapters;
import model.AppInfo;
import callback.ClickListener;
import ui.main.MainViewModel;

public final class AppItemBinding extends AppItemBaseBinding implements ClickListener.ClickHandler {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   // bit 0: appInfo changed, bit 1: viewModel changed, bit 2: rebind everything
   public long dirtyFlags = -1L;
   /**
    * Built once with this binding as handler and id 1; handleClick ignores the id because the row
    * has a single click target.
    */
   public final ClickListener layoutBoxClickListener;

   static {
      VIEW_IDS.put(com.nordeto.barobaro.R.id.ivApp, 3);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.viewLineStart, 4);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.ibAppSetting, 5);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.viewLineEnd, 6);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.ibApp, 7);
   }

   public AppItemBinding(DataBindingComponent bindingComponent, View view) {
      Object[] views = ViewDataBinding.h(view, 8, VIEW_IDS);
      // Slots do not follow the parameter order: ibApp is slot 7, ibAppSetting 5, ivApp 3, as
      // paired in VIEW_IDS, while slots 1 and 2 are the container and the name text.
      super(bindingComponent, view, (AppCompatImageButton) views[7], (AppCompatImageButton) views[5], (RoundedImageView) views[3], (LinearLayoutCompat) views[1], (AppCompatTextView) views[2], (View) views[6], (View) views[4]);
      this.layoutBox.setTag(null);
      ((ConstraintLayout) views[0]).setTag(null);
      this.appNameText.setTag(null);
      view.setTag(com.nordeto.barobaro.R.id.dataBinding, this);
      this.layoutBoxClickListener = new ClickListener(this, 1);
      synchronized (this) {
         // Only bit 2 is set, so the first d() both attaches the click listener and writes the
         // name.
         dirtyFlags = 4L;
      }
      i();
   }

   @Override
   public final void handleClick(int id) {
      AppInfo appInfo = this.appInfo;
      MainViewModel viewModel = this.viewModel;
      // Both must be set; a tap that comes before either setter has run does nothing.
      if (viewModel != null && appInfo != null) {
         String packageName = appInfo.packageName;
         String appName = appInfo.appName;
         viewModel.appSelected = true;
         // The flag and name are set before statusMessage, so anything reacting to the package
         // sees them already updated.
         viewModel.setAppName(appName);
         viewModel.statusMessage.setValue(packageName);
      }
   }

   @Override
   public final void d() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AppInfo appInfo = this.appInfo;
      String appName = null;
      // Mask 5 covers bits 0 and 2; a viewModel-only change gives flags 2, and 5 & 2 = 0, so the
      // name text is left untouched.
      long changed = 5L & flags;
      if (changed != 0L && appInfo != null) {
         appName = appInfo.appName;
      }
      // The listener object never changes, so it is attached on the full rebind only, not on every
      // appInfo change.
      if ((flags & 4L) != 0L) {
         layoutBox.setOnClickListener(layoutBoxClickListener);
      }
      if (changed != 0L) {
         BindingAdapters.setText(appNameText, appName);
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
   public final void setAppInfo(AppInfo appInfo) {
      this.appInfo = appInfo;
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
