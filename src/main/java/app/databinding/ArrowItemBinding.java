/*
 * Binds an ArrowItemData to a title row: the title text is the only value written, while the arrow
 * image is only looked up. setSettingItem stores the model, marks bit 0 dirty and requests a
 * rebind. executeBindings then reads and clears the flags under the object lock and, when either
 * bit is set, pushes the model's title through BindingAdapters.setText. The constructor marks bit
 * 1 so the first pass fills the title even before any model is set.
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

import adapters.BindingAdapters;
import items.ArrowItemData;

public final class ArrowItemBinding extends TitleBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit 0: settingItem changed, bit 1: full rebind.
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivArrow, 2);
    }

    public ArrowItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slots 0 to 2 read by the private constructor; ivArrow is registered
        // at slot 2.
        this(bindingComponent, root, ViewDataBinding.h(root, 3, sViewsWithIds));
    }

    private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        AppCompatImageView arrowView = (AppCompatImageView) bindings[2];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can get it back with getTag(R.id.dataBinding).
        root.setTag(layoutId, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setSettingItem racing with this pass
            // sets bit 0 again and forces another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextAndroidStringTitle = null;
        ArrowItemData settingItemModel = viewModel;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title is
        // written; with no model yet it is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (settingItemModel != null) {
                    titleTextAndroidStringTitle = settingItemModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, titleTextAndroidStringTitle);
        }
    }

    @Override
    public void setSettingItem(ArrowItemData settingItem) {
        // The model is assigned before bit 0 is raised under the lock, so the pass that clears
        // that bit also sees the new model.
        this.viewModel = settingItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        c();
        requestRebind();
    }
}
