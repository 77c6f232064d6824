package app.itemlist;

import androidx.fragment.app.p_2;

import va.i_2;

/**
 * Creation extras come from the activity, matching the store and factory producers.
 */
public final class ActivityExtrasProducer extends i_2 implements ua.a_2 {
   public final p_2 fragment;

   public ActivityExtrasProducer(p_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      return this.fragment.M().f();
   }
}
