/*
 * Concrete binding for the valid-time row. viewsWithIds assigns three view ids to slots 1 to 3,
 * and the root layout is slot 0. The constructor hands all four views to the base class, tags the
 * root with this binding and marks it dirty. The rebind cycle only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.R;

public final class ValidTimeBindingImpl extends ValidTimeBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long mDirtyFlags;


    public ValidTimeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 is the root slot plus the three slots in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.h(view, 4, viewsWithIds));
    }

    // bindings holds the mapped views, index 0 being the root layout
    private ValidTimeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // tvTitle is tvAd (slot 1), loadingLayout is layoutParentLoading (slot 2), and
        // validTimeText is tvValidTime (slot 3).
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // rootLayout refers to the slot 0 view given to super, so its plain tag is cleared here,
        // while the keyed binding tag is set on the root view next.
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
        viewsWithIds.put(R.id.tvAd, 1);
        viewsWithIds.put(R.id.layoutParentLoading, 2);
        viewsWithIds.put(R.id.tvValidTime, 3);
    }

}
