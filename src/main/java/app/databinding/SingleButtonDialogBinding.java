/*
 * Binds the one-button dialog layout to SingleButtonBaseBinding; its root in slot 0 is a
 * LinearLayoutCompat rather than a ConstraintLayout. There are no binding expressions, so after
 * the constructor marks one pass, executeBindings only clears the flags, and the views keep
 * whatever the layout or callers set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.R;

public final class SingleButtonDialogBinding extends SingleButtonBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvMsg, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
    }

    public SingleButtonDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus tvMsg at slot 1 and btnConfirm at slot 2.
        this(bindingComponent, root, ViewDataBinding.h(root, 3, sViewsWithIds));
    }

    private SingleButtonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button at slot 2 is passed before the message at slot 1 to match the base
        // constructor's parameter order.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(layoutId, this);
        synchronized (this) {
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
