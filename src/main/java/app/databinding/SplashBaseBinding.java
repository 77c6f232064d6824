/*
 * Abstract base for the splash screen binding; it keeps no view fields and only forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
   public SplashBaseBinding(Object bindingComponent, View view) {
      super(bindingComponent, view, 0);
   }
}
