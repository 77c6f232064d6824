/*
 * Binds a layout holding one RecyclerView: the constructor hands slot 1, recyclerViewAll, to the
 * base class, clears the root layout's tag, stores the binding on the view and requests a pass.
 * With no expressions, executeBindings only clears the flags, so hasPendingBindings is true from
 * construction until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;

public final class RecyclerFragmentBinding extends RecyclerBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recyclerViewAll, 1);
    }

    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 2 counts the root at slot 0 and the recycler at slot 1.
        this(bindingComponent, root, ViewDataBinding.h(root, 2, sViewsWithIds));
    }

    private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(layoutId, this);
        synchronized (this) {
            // Overwrites the -1 initializer so exactly one bit marks the first pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
