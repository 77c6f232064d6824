// Stand-in for the androidx.databinding runtime's DataBindingUtil: inflates a layout, or sets it as an
// activity's content, and finds its binding class through the generated-style mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
   private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

   private DataBindingUtil() {
   }

   public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, layoutId, parent, attachToParent, null);
   }

   @SuppressWarnings("unchecked")
   public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      View view = inflater.inflate(layoutId, parent, attachToParent);
      if (attachToParent) {
         // The library binds every child the inflate added, through the View[] overload when there
         // are several; this stub binds only the last.
         view = parent.getChildAt(parent.getChildCount() - 1);
      }
      return (T) MAPPER.getDataBinder(component, view, layoutId);
   }

   @SuppressWarnings("unchecked")
   public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
      activity.setContentView(layoutId);
      ViewGroup content = activity.findViewById(android.R.id.content);
      return (T) MAPPER.getDataBinder(null, content.getChildAt(content.getChildCount() - 1), layoutId);
   }
}
