/*
 * Abstract binding for a notice row, holding its root layout, title text and detail text. There
 * are no observed fields and no view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeItemBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvDetail;
    public final AppCompatTextView tvTitle;

    public NoticeItemBinding(Object obj, View view, ConstraintLayout rootLayout, AppCompatTextView tvDetail, AppCompatTextView tvTitle) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

}
