/*
 * Concrete binding for the delete screen. A static table gives each view id a slot in the bindings
 * array, and the private constructor hands the toolbar, list and ad view from those slots to the
 * base class. mDirtyFlags drives the rebind cycle: the constructor sets it, executeBindings clears
 * it, and hasPendingBindings reports it. No data is bound, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.nordeto.barobaro.R;

public final class DeleteScreenBindingImpl extends DeleteScreenBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public DeleteScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is one more than the highest slot in viewsWithIds, which leaves slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.h(view, 6, viewsWithIds));
    }

    // bindings holds the mapped views, index 0 being the root layout
    private DeleteScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor wants the toolbar, list and ad view in that order, which are slots
        // 1, 3 and 5.
        super(view, (Toolbar) bindings[1], (RecyclerView) bindings[3], (AdView) bindings[5], bindingComponent);
        LinearLayoutCompat layoutAd = (LinearLayoutCompat) bindings[4];
        TextView title = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root view with this binding under R.id.dataBinding lets the view be mapped
        // back to its binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero flag before requestRebind makes hasPendingBindings report true until the
            // scheduled executeBindings clears it.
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
        viewsWithIds.put(R.id.toolbarDelete, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.recyclerViewDelete, 3);
        viewsWithIds.put(R.id.layoutAd, 4);
        viewsWithIds.put(R.id.adView, 5);
    }
}
