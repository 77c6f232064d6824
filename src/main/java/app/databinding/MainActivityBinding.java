/*
 * Connects the main screen's layout to its view fields without any binding expressions: the
 * constructor casts seven slots into the fields of MainBaseBinding, and every later pass only
 * clears the dirty flags. Because no values are written, hasPendingBindings turns false after the
 * first executeBindings, and nothing in this class sets a flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nordeto.barobaro.R;

public final class MainActivityBinding extends MainBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbarMain, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvNotice, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.tvIsServiceRunning, 5);
        sViewsWithIds.put(R.id.viewPager2, 6);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 7 matches slots 0 through 6: slot 0 is the root layout and slots 1 to 6 are the ids
        // registered in the static block.
        this(bindingComponent, root, ViewDataBinding.h(root, 7, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 4 goes to tabLayout, slot 5 to
        // serviceStatusText and slot 2 to titleText. A layout change must therefore update both
        // the static map and this call.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (TabLayout) bindings[4],
                (Toolbar) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[2],
                (ViewPager2) bindings[6]);
        this.rootLayout.setTag(null);
        root.setTag(layoutId, this);
        synchronized (this) {
            // Replaces the -1 initializer with a single bit, so the pass scheduled by
            // requestRebind runs once and then clears it.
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
