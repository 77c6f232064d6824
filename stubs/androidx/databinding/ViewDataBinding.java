// Stand-in for the androidx.databinding runtime's ViewDataBinding (no registry serves that runtime):
// the members the generated-style bindings of this app call, doing the real work.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
   private static final Handler MAIN = new Handler(Looper.getMainLooper());
   private final View root;
   /** The root view under its R8-shortened name (getRoot). */
   public final View X;
   private LifecycleOwner lifecycleOwner;
   private boolean rebindPending;

   protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
      this.root = root;
      this.X = root;
   }

   /** Fills views[N] from each view's "layout/..._N" or "binding_N" tag, else from its id in viewsWithIds. */
   protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
      Object[] views = new Object[numBindings];
      mapBindings(root, views, viewsWithIds);
      return views;
   }

   private static void mapBindings(View view, Object[] views, SparseIntArray viewsWithIds) {
      Object tag = view.getTag();
      int index = -1;
      if (tag instanceof String text && (text.startsWith("layout/") || text.startsWith("binding_"))) {
         index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
      } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
         index = viewsWithIds.get(view.getId(), -1);
      }
      if (index >= 0 && index < views.length && views[index] == null) {
         views[index] = view;
      }
      if (view instanceof ViewGroup group) {
         for (int i = 0; i < group.getChildCount(); i++) {
            mapBindings(group.getChildAt(i), views, viewsWithIds);
         }
      }
   }

   /**
    * Half of the bindings carry the R8-shortened names of this runtime: d = executeBindings,
    * f = hasPendingBindings, h = mapBindings, i = requestRebind, c = notifyChange, j = setLifecycleOwner. Each binding
    * overrides one name of each pair; the other hands on to it.
    */
   protected static Object[] h(View root, int numBindings, SparseIntArray viewsWithIds) {
      return mapBindings(root, numBindings, viewsWithIds);
   }

   protected void executeBindings() {
      d();
   }

   public void d() {
   }

   public boolean hasPendingBindings() {
      return f();
   }

   public boolean f() {
      return false;
   }

   protected void i() {
      requestRebind();
   }

   public void c() {
      notifyChange();
   }

   /** Runs the pending bindings on the main thread's next turn, once however often it is asked. */
   protected void requestRebind() {
      // The library returns here without posting while a set lifecycle owner is below STARTED, and
      // posts through Choreographer on newer devices; this stub ignores the owner and always posts
      // to a main-thread Handler.
      if (rebindPending) {
         return;
      }
      rebindPending = true;
      MAIN.post(this::executePendingBindings);
   }

   public void executePendingBindings() {
      rebindPending = false;
      if (hasPendingBindings()) {
         executeBindings();
      }
   }

   /** Observers of the whole binding: none are registered by this app, so there is nothing to tell. */
   public void notifyChange() {
   }

   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // The owner is only stored; the library also observes its lifecycle so that a rebind held
      // back before STARTED runs on start.
      this.lifecycleOwner = lifecycleOwner;
   }

   public View getRoot() {
      return root;
   }
}
