/*
 * Binds the icon size and alpha dialog layout to SizeAlphaDialogBaseBinding with no binding
 * expressions. The constructor casts ten slots, passes seven of them to the base class in its
 * parameter order, clears the root tag, stores itself on the view and requests a single pass.
 * executeBindings only clears the flags, so slider positions and text values are left to callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.R;

public final class SizeAlphaDialogBinding extends SizeAlphaDialogBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.layoutParentIcon, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.sbSize, 5);
        sViewsWithIds.put(R.id.tvAlpha, 6);
        sViewsWithIds.put(R.id.sbAlpha, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnOk, 9);
    }

    public SizeAlphaDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 10 counts the root at slot 0 and the nine ids mapped to slots 1 to 9 above.
        this(bindingComponent, root, ViewDataBinding.h(root, 10, sViewsWithIds));
    }

    private SizeAlphaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 8 cancel, 9 OK, 3 icon, 7 alpha bar, 5 size bar, 6
        // alpha text and 4 size text; slots 1 and 2 are only cast locally.
        super(bindingComponent, root,
                (AppCompatButton) bindings[8],
                (AppCompatButton) bindings[9],
                (AppCompatImageView) bindings[3],
                (AppCompatSeekBar) bindings[7],
                (AppCompatSeekBar) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4]);
        LinearLayoutCompat layoutParentIcon = (LinearLayoutCompat) bindings[2];
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(layoutId, this);
        synchronized (this) {
            // Overwrites the -1 initializer with one bit, so the pass after requestRebind runs
            // once and hasPendingBindings then reports false.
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
