/*
 * Concrete binding for the list screen. viewsWithIds puts the list, empty text and the two buttons
 * in slots 1 to 4. The constructor hands them to the base class, tags the root with this binding
 * and marks it dirty. The rebind cycle only clears that flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;

public final class MyListBindingImpl extends MyListBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public MyListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the root at slot 0 plus the four slots in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.h(view, 5, viewsWithIds));
    }

    // bindings holds the mapped views, index 0 being the root layout
    private MyListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the buttons from slots 3
        // and 4 come before the list (slot 1) and the empty text (slot 2).
        super(bindingComponent, view, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (RecyclerView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewsWithIds.put(R.id.recyclerViewMy, 1);
        viewsWithIds.put(R.id.tvEmpty, 2);
        viewsWithIds.put(R.id.btnAllStart, 3);
        viewsWithIds.put(R.id.btnStart, 4);
    }

}
