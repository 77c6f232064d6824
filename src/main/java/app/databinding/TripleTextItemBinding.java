/*
 * Writes a TextItemData's title, subtitle and detail into three text views. setItem stores the
 * item in the inherited field, marks bit 0 and requests a rebind. executeBindings reads and clears
 * the flags under the lock and, when bit 0 or 1 is set, reads all three strings and passes each to
 * BindingAdapters.setText. The constructor marks bit 1 so the first pass runs even with no item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordeto.barobaro.R;

import adapters.BindingAdapters;
import textitem.TextItemData;

public final class TripleTextItemBinding extends TripleTextBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Bit 0: item changed, bit 1: full rebind.
    public long dirtyFlags = -1;

    public TripleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // null means no extra ids are mapped, and 4 covers the root plus three text views; they go
        // to the base in reverse slot order: 3 title, 2 subtitle, 1 detail.
        this(bindingComponent, root, ViewDataBinding.h(root, 4, null));
    }

    private TripleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDetail.setTag(null);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textSubtitleAndroidStringSubtitle = null;
        String textTitleAndroidStringTitle = null;
        String textDetailAndroidStringDetail = null;
        TextItemData item = this.item;

        // Example: setItem(null) sets bit 0, and 0x1 & 0x3 = 1, so all three strings stay null and
        // each view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    textSubtitleAndroidStringSubtitle = item.subtitle;
                    textTitleAndroidStringTitle = item.title;
                    textDetailAndroidStringDetail = item.detail;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.textTitle, textTitleAndroidStringTitle);
            BindingAdapters.setText(this.textSubtitle, textSubtitleAndroidStringSubtitle);
            BindingAdapters.setText(this.textDetail, textDetailAndroidStringDetail);
        }
    }

    @Override
    public void setItem(TextItemData item) {
        // Assigning before raising bit 0 under the lock lets the pass that clears that bit see
        // this item.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        c();
        requestRebind();
    }
}
