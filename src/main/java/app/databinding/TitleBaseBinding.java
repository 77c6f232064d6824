/*
 * Abstract base for a title row that keeps its root layout and title text as final fields, plus a
 * mutable ArrowItemData that subclasses assign through setSettingItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import items.ArrowItemData;

public abstract class TitleBaseBinding extends ViewDataBinding {
   public static final int version;
   /**
    * Starts null; subclasses assign it in setSettingItem.
    */
   public ArrowItemData viewModel;
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView titleText;

   static {
      version = 0;
   }

   public TitleBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, AppCompatTextView titleText) {
      super(bindingComponent, view, 0);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
   }

   public abstract void setSettingItem(ArrowItemData viewModel);
}
