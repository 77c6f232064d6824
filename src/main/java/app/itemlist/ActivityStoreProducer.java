/*
 * Supplies the hosting activity's ViewModelStore, so ListFragment's MainViewModel is kept in and
 * reused from the activity's store rather than the fragment's.
 */
package app.itemlist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import va.h_2;
import va.i_2;

public final class ActivityStoreProducer extends i_2 implements ua.a_2 {
   public final Fragment fragment;

   public ActivityStoreProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
      h_2.d(store, "requireActivity().viewModelStore");
      return store;
   }
}
