package app.itemlist;

import androidx.fragment.app.p_2;
import androidx.lifecycle.p0_2;

import va.h_2;
import va.i_2;

/**
 * Supplies the activity's view model store, so the view model is kept per activity rather than per
 * fragment.
 */
public final class ActivityStoreProducer extends i_2 implements ua.a_2 {
   public final p_2 fragment;

   public ActivityStoreProducer(p_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      p0_2 store = this.fragment.M().k();
      h_2.d(store, "requireActivity().viewModelStore");
      return store;
   }
}
