/*
 * Binds the two-button message dialog layout with no binding expressions. The constructor casts
 * slot 1 to the message text and slots 2 and 3 to the cancel and OK buttons, stores itself on the
 * root and requests one pass; that pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.R;

public final class MessageDialogBinding extends ButtonPairBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvMsg, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root at slot 0 plus the three ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.h(root, 4, sViewsWithIds));
    }

    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameters: slot 2 is cancel, slot 3
        // is OK, and slot 1, the message, comes last.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
