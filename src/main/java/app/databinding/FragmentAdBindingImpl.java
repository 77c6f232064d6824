/*
 * Concrete binding for the ad fragment layout. viewsWithIds gives the container, ad layout and ad
 * view slots 1 to 3 in the bindings array. The constructor passes the ad view and container to the
 * base class and marks the binding dirty. executeBindings and hasPendingBindings only clear and
 * test that flag, since no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nordeto.barobaro.R;

import ui.main.MainViewModel;

public final class FragmentAdBindingImpl extends FragmentAdBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public FragmentAdBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 covers the root at slot 0 plus the three slots listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.h(view, 4, viewsWithIds));
    }

    // bindings holds the mapped views, index 0 being the root layout
    private FragmentAdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes the ad view before the container, so slot 3 is passed ahead
        // of slot 1.
        super(bindingComponent, view, (AdView) bindings[3], (FrameLayout) bindings[1]);
        LinearLayoutCompat layoutAd = (LinearLayoutCompat) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value, here 2, keeps hasPendingBindings true until executeBindings sets
            // the flag to zero.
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

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {

    }

    static {
        viewsWithIds.put(R.id.containerFragment, 1);
        viewsWithIds.put(R.id.layoutAd, 2);
        viewsWithIds.put(R.id.adView, 3);
    }


}
