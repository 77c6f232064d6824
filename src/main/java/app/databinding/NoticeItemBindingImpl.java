/*
 * Concrete binding for a notice row. viewsWithIds gives the title, detail, time and arrow slots 1
 * to 4, and the root layout itself is slot 0. Only the root, detail and title reach the base
 * class. The dirty flag set in the constructor is cleared by executeBindings, since nothing is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.R;

public final class NoticeItemBindingImpl extends NoticeItemBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public NoticeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.h(view, 5, viewsWithIds));
    }

    // bindings holds the mapped views, index 0 being the root layout
    private NoticeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // tvDetail comes from slot 2 and tvTitle from slot 1, following the base constructor's
        // order.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        AppCompatImageView ivArrow = (AppCompatImageView) bindings[4];
        AppCompatTextView tvTime = (AppCompatTextView) bindings[3];
        this.mDirtyFlags = -1L;

        // rootLayout is already set by super at this point. Clearing its plain tag leaves the
        // keyed R.id.dataBinding tag, set next, as the one that refers to the binding.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvDetail, 2);
        viewsWithIds.put(R.id.tvTime, 3);
        viewsWithIds.put(R.id.ivArrow, 4);
    }
}
