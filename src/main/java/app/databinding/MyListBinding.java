/*
 * Abstract binding for a list screen with a list view, an empty-state text and two start buttons.
 * The binding component goes first to ViewDataBinding, with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MyListBinding extends ViewDataBinding {

    public final AppCompatButton btnAllStart;
    public final AppCompatButton btnStart;
    public final RecyclerView recyclerViewMy;
    public final AppCompatTextView tvEmpty;

    public MyListBinding(Object obj, View view, AppCompatButton btnAllStart, AppCompatButton btnStart, RecyclerView recyclerViewMy, AppCompatTextView tvEmpty) {
        super(obj, view, 0);
        this.btnAllStart = btnAllStart;
        this.btnStart = btnStart;
        this.recyclerViewMy = recyclerViewMy;
        this.tvEmpty = tvEmpty;
    }

}
