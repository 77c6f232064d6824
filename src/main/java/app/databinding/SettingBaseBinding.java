/*
 * Abstract base holding the toolbar, list and ad banner of the settings screen as final fields;
 * its constructor takes the view first and the binding component last, and only at the super call
 * are they passed in the usual order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class SettingBaseBinding extends ViewDataBinding {
   public final AdView adView;
   public final RecyclerView recyclerView;
   public final Toolbar toolbar;

   public SettingBaseBinding(View view, Toolbar toolbar, RecyclerView recyclerView, AdView adView, Object bindingComponent) {
      super(bindingComponent, view, 0);
      this.adView = adView;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }
}
