package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import data.AdEntity;

/**
 * Binding for a checkable row showing an AdEntity.
 */
public abstract class CheckItemBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;

    /**
     * Public and written directly; nothing in this class sets it.
     */
    public AdEntity mViewModel;
    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tv1;
    public final AppCompatTextView tv2;

    public CheckItemBinding(Object obj, View view, AppCompatCheckBox checkBox, ConstraintLayout rootLayout, AppCompatTextView tv1, AppCompatTextView tv2) {
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * The subclass decides how the entity reaches the check box and the two text views.
     */
    public abstract void setViewModel(AdEntity adEntity);
}
