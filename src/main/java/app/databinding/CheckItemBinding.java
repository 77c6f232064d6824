/*
 * Abstract data binding for a check-box row, holding its root layout, check box, title text and
 * value text. A concrete subclass supplies an AdEntity view model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.data.model.setting.AdEntity;

public abstract class CheckItemBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;

    public AdEntity viewModel;
    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    public CheckItemBinding(Object obj, View view, AppCompatCheckBox checkBox, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView valueText) {
        // Passing zero as the local field count means this binding observes no fields of its own.
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(AdEntity adEntity);
}
