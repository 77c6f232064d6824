/*
 * Shows the full app list in a RecyclerView whose adapter runs in "adapter_type_all" mode over the
 * MainViewModel's pagedItems. The view model is looked up through the activity's store, extras and
 * factory, so the fragment shares the activity-scoped instance. The binding exists only between
 * onCreateView and onDestroyView. onViewCreated wires up the adapter, a scroll listener, a divider
 * and an observer on pagedItems tied to the view lifecycle. A row's settings button goes to
 * OpenAppSettingsAction.
 */
package app.itemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.RecyclerBaseBinding;
import app.decoration.ColorDividerDecoration;
import app.observer.ListObserver;

import com.nordeto.barobaro.R;

import ui.main.MainViewModel;

import va.h_2;
import va.i_2;
import kotlin.jvm.internal.Reflection;

public final class ListFragment extends Fragment {
   public static final int DEFAULT_POSITION = 0;
   public final la.f_2 adapter;
   public RecyclerBaseBinding binding;
   /**
    * The view model is resolved on the first getValue, which needs the fragment attached because
    * all three producers call requireActivity.
    */
   public final Lazy<MainViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreProducer(this), new ActivityExtrasProducer(this), new ActivityFactoryProducer(this));


   public ListFragment() {
      // Builds the adapter lazily on first access.
      final class AdapterInitializer extends i_2 implements ua.a_2 {
         public AdapterInitializer() {
            super(0);
         }

         @Override
         public final Object a() {
            ListFragment fragment = ListFragment.this;
            // Reading the view model here resolves its lookup, so the adapter must not be
            // requested before the fragment has an activity.
            MainViewModel viewModel = fragment.getViewModel();
            OpenAppSettingsAction action = new OpenAppSettingsAction(ListFragment.this);
            return new ItemAdapter(viewModel, "adapter_type_all", action);
         }
      }
      AdapterInitializer initializer = new AdapterInitializer();
      this.adapter = new la.f_2<>(initializer);
   }

   public final MainViewModel getViewModel() {
      return this.viewModel.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      h_2.e(inflater, "inflater");
      RecyclerBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all, container, false);
      this.binding = binding;
      h_2.b(binding);
      return binding.X;
   }

   @Override
   public final void onDestroyView() {
      // The binding is dropped with the view and set again in onCreateView, so onViewCreated must only run after it
      // and before this.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      h_2.e(view, "view");
      RecyclerBaseBinding binding = this.binding;
      h_2.b(binding);
      RecyclerView recyclerView = binding.recyclerView;
      // The adapter is held by the fragment rather than by the binding, so it is not dropped in
      // onDestroyView.
      ItemAdapter itemAdapter = (ItemAdapter)this.adapter.a();
      recyclerView.setAdapter(itemAdapter);
      // Change animations are turned off so updated rows redraw in place without a cross-fade.
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      // Only a SimpleItemAnimator is changed; any other animator is left as it is.
      if (itemAnimator instanceof SimpleItemAnimator) {
         ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
      }

      recyclerView.addOnScrollListener(new ListScrollListener(this));
      FragmentActivity activity = this.requireActivity();
      recyclerView.addItemDecoration(new ColorDividerDecoration(activity, ContextCompat.getColor(activity, R.color.colorSetting)));
      // Observing with the view lifecycle owner stops updates at onDestroyView, so the observer
      // does not run against the nulled binding; a new observer is added each time the view is
      // recreated.
      this.getViewModel().pagedItems.observe(this.getViewLifecycleOwner(), new ListObserver(1, this));
   }
}
