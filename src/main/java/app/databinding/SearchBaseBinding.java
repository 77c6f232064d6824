/*
 * Abstract base for the search screen binding, holding its ad banner, result list, search box,
 * title, toolbar and empty-state text as final fields set once by the constructor. It declares no
 * data variables or setters, so a subclass only locates these views and tracks its dirty state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class SearchBaseBinding extends ViewDataBinding {
   public final AdView adView;
   public final RecyclerView recyclerView;
   public final SearchView searchView;
   public final TextView title;
   public final Toolbar toolbar;
   public final AppCompatTextView emptyText;

   public SearchBaseBinding(Object bindingComponent, View view, AdView adView, RecyclerView recyclerView, SearchView searchView, TextView title, Toolbar toolbar, AppCompatTextView emptyText) {
      super(bindingComponent, view, 0);
      this.adView = adView;
      this.recyclerView = recyclerView;
      this.searchView = searchView;
      this.title = title;
      this.toolbar = toolbar;
      this.emptyText = emptyText;
   }
}
