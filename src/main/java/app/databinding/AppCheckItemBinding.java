/*
 * Binds an AdEntity to a list row with a check box and two text views. setViewModel stores the
 * entity and sets bit 0 of dirtyFlags. d() takes and clears all flags under the lock, then copies
 * checked, title and value into the views, and f() reports whether any flag is still set. The
 * constructor casts the array returned by ViewDataBinding.h by fixed index, so those indexes must
 * agree with VIEW_IDS and the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.nordeto.barobaro.data.model.setting.AdEntity;

public final class AppCheckItemBinding extends CheckItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   // bit 0: viewModel changed, bit 1: rebind everything
   public long dirtyFlags = -1L;

   static {
      // Pairs the time view id with slot 4, the slot the constructor reads as the time text.
      VIEW_IDS.put(com.nordeto.barobaro.R.id.tvTime, 4);
   }

   public AppCheckItemBinding(DataBindingComponent bindingComponent, View view) {
      Object[] views = ViewDataBinding.h(view, 5, VIEW_IDS);
      AppCompatCheckBox checkBox = (AppCompatCheckBox) views[3];
      ConstraintLayout rootLayout = (ConstraintLayout) views[0];
      AppCompatTextView titleText = (AppCompatTextView) views[2];
      AppCompatTextView timeText = (AppCompatTextView) views[4];
      super(bindingComponent, view, checkBox, rootLayout, titleText, (AppCompatTextView) views[1]);
      this.checkBox.setTag(null);
      this.rootLayout.setTag(null);
      this.titleText.setTag(null);
      this.valueText.setTag(null);
      view.setTag(com.nordeto.barobaro.R.id.dataBinding, this);
      synchronized (this) {
         // Replaces the all-bits -1 with just the rebind bit, so the first d() refreshes every
         // view even while viewModel is still null.
         dirtyFlags = 2L;
      }
      i();
   }

   @Override
   public final void d() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AdEntity viewModel = this.viewModel;
      boolean checked = false;
      // Either bit triggers the refresh: after the constructor flags is 2 and after setViewModel
      // it includes 1, so both 2 & 3 and 1 & 3 are nonzero.
      long changed = flags & 3L;
      String title = null;
      String value;
      // A null entity still refreshes the views, unchecking the box and passing null for both
      // texts.
      if (changed != 0L && viewModel != null) {
         checked = viewModel.checked;
         value = viewModel.value;
         title = viewModel.title;
      } else {
         value = null;
      }
      if (changed != 0L) {
         CompoundButton checkBox = this.checkBox;
         // Compares first so setChecked runs only when the state actually differs.
         if (checkBox.isChecked() != checked) {
            checkBox.setChecked(checked);
         }
         BindingAdapters.setText(titleText, title);
         BindingAdapters.setText(valueText, value);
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
   public final void setViewModel(AdEntity viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      c();
      i();
   }
}
