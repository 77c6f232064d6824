/*
 * Supplies the hosting activity's default view-model creation extras each time a() is called, for
 * the view model lookup in ListFragment.
 */
package app.itemlist;

import androidx.fragment.app.Fragment;

import va.i_2;

public final class ActivityExtrasProducer extends i_2 implements ua.a_2 {
   public final Fragment fragment;

   public ActivityExtrasProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
