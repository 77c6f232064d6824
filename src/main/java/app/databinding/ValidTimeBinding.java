/*
 * Abstract binding for a row that shows a title and a valid-time text inside a root constraint
 * layout, with a loading layout alongside. No fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ValidTimeBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    public final AppCompatTextView tvTitle;

    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat loadingLayout;
    public final AppCompatTextView validTimeText;

    public ValidTimeBinding(Object obj, View view, ConstraintLayout rootLayout, LinearLayoutCompat loadingLayout, AppCompatTextView tvTitle, AppCompatTextView validTimeText) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.tvTitle = tvTitle;
        this.validTimeText = validTimeText;
    }

}
