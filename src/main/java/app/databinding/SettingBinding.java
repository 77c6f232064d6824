/*
 * Locates the settings screen's toolbar, title, list and ad views and hands the toolbar, list and
 * ad view to SettingBaseBinding, whose constructor takes the view first and the binding component
 * last. With no bound variables, its only state is one dirty bit: the constructor sets it, d()
 * clears it and f() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class SettingBinding extends SettingBaseBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Each id is paired with the slot the constructor casts for that view; slot 0, the root
      // layout, is not listed.
      VIEW_IDS.put(com.nordeto.barobaro.R.id.toolbarSetting, 1);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.title, 2);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.recyclerViewSetting, 3);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.layoutAd, 4);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.adView, 5);
   }

   public SettingBinding(DataBindingComponent bindingComponent, View view) {
      Object[] views = ViewDataBinding.h(view, 6, VIEW_IDS);
      AdView adView = (AdView) views[5];
      LinearLayoutCompat adLayout = (LinearLayoutCompat) views[4];
      RecyclerView recyclerView = (RecyclerView) views[3];
      TextView title = (TextView) views[2];
      super(view, (Toolbar) views[1], recyclerView, adView, bindingComponent);
      ((ConstraintLayout) views[0]).setTag(null);
      view.setTag(com.nordeto.barobaro.R.id.dataBinding, this);
      synchronized (this) {
         // Replaces the -1 initial value with the single bit this binding uses, so f() is true
         // until d() runs.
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
