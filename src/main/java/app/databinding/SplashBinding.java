/*
 * Binds the splash screen, which has no data variables. The constructor casts the root at slot 0
 * and the text at slot 1, but passes neither to SplashBaseBinding, so no view is kept in a field.
 * Its only state is one dirty bit, set by the constructor, cleared by d() and reported by f().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SplashBinding extends SplashBaseBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_IDS.put(com.nordeto.barobaro.R.id.tvSplash, 1);
   }

   public SplashBinding(DataBindingComponent bindingComponent, View view) {
      Object[] views = ViewDataBinding.h(view, 2, VIEW_IDS);
      AppCompatTextView splashText = (AppCompatTextView) views[1];
      super(bindingComponent, view);
      ((ConstraintLayout) views[0]).setTag(null);
      view.setTag(com.nordeto.barobaro.R.id.dataBinding, this);
      synchronized (this) {
         // Set to 1 so f() stays true until the first d() clears it.
         dirtyFlags = 1L;
      }
      i();
   }

   @Override
   public final void d() {
      synchronized (this) {
         dirtyFlags = 0L;
         return;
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
}
