// Stand-in for the R8-shortened name of the data-binding runtime's DataBindingUtil that part of the
// first commit calls (b = inflate, d = setContentView); hands on to DataBindingUtil.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class d_2 {
   private d_2() {
   }

   public static <T extends ViewDataBinding> T b(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
   }

   public static <T extends ViewDataBinding> T d(Activity activity, int layoutId) {
      return DataBindingUtil.setContentView(activity, layoutId);
   }
}
