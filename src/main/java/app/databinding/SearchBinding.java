/*
 * Locates the views of the search screen and passes them to SearchBaseBinding; with no bound
 * variables, its only state is a single dirty bit. The constructor casts the array from
 * ViewDataBinding.h by fixed slots that must agree with VIEW_IDS. d() clears the flag and f()
 * reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class SearchBinding extends SearchBaseBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slot numbers here must match the indexes cast in the constructor; changing one without the
      // other casts the wrong view.
      VIEW_IDS.put(com.nordeto.barobaro.R.id.toolbarSearch, 1);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.title, 2);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.searchView, 3);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.recyclerViewSearch, 4);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.tvEmpty, 5);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.layoutAd, 6);
      VIEW_IDS.put(com.nordeto.barobaro.R.id.adView, 7);
   }

   public SearchBinding(DataBindingComponent bindingComponent, View view) {
      Object[] views = ViewDataBinding.h(view, 8, VIEW_IDS);
      AdView adView = (AdView) views[7];
      LinearLayoutCompat adLayout = (LinearLayoutCompat) views[6];
      super(bindingComponent, view, adView, (RecyclerView) views[4], (SearchView) views[3], (TextView) views[2], (Toolbar) views[1], (AppCompatTextView) views[5]);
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
