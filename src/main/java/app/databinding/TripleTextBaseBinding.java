/*
 * Declares a three-line text item binding: three final text views plus a mutable item field that
 * subclasses change through setItem and read in executeBindings. defaultFlags, which is 0, is
 * passed to ViewDataBinding as its local field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import textitem.TextItemData;

public abstract class TripleTextBaseBinding extends ViewDataBinding {
    public TripleTextBaseBinding(Object bindingComponent, View root,
        AppCompatTextView textTitle,
        AppCompatTextView textSubtitle,
        AppCompatTextView textDetail) {
        super(bindingComponent, root, defaultFlags);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
    }

    public abstract void setItem(TextItemData item);

    public final AppCompatTextView textTitle;
    public final AppCompatTextView textSubtitle;
    public final AppCompatTextView textDetail;

    public TextItemData item;

    public static final int defaultFlags = 0;
}
