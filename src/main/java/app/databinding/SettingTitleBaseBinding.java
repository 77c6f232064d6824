/*
 * Abstract base for a settings section header that keeps one title text view as a final field set
 * by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingTitleBaseBinding extends ViewDataBinding {
   public static final int version;
   public final AppCompatTextView settingTitle;

   static {
      version = 0;
   }

   public SettingTitleBaseBinding(Object bindingComponent, View view, AppCompatTextView settingTitle) {
      super(bindingComponent, view, 0);
      this.settingTitle = settingTitle;
   }
}
