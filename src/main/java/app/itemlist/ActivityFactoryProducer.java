/*
 * Supplies the hosting activity's default view-model factory, so ListFragment's MainViewModel is
 * created with the activity's factory rather than the fragment's own.
 */
package app.itemlist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import va.h_2;
import va.i_2;

public final class ActivityFactoryProducer extends i_2 implements ua.a_2 {
   public final Fragment fragment;

   public ActivityFactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      // requireActivity throws if the fragment has no activity when this runs.
      ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      h_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
