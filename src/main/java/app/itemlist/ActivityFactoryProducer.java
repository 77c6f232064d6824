package app.itemlist;

import androidx.fragment.app.p_2;
import androidx.lifecycle.n0_2;

import va.h_2;
import va.i_2;

/**
 * Uses the activity's default factory, so the view model is built the same way the activity would
 * build it.
 */
public final class ActivityFactoryProducer extends i_2 implements ua.a_2 {
   public final p_2 fragment;

   public ActivityFactoryProducer(p_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      n0_2.b_2 factory = this.fragment.M().A();
      h_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
