/*
 * Binds the web page screen layout to WebViewBaseBinding with no binding expressions. The
 * constructor casts six slots, passes the ad view, toolbar, title text and web view to the base,
 * clears the root layout's tag, stores itself on the view and requests one pass. executeBindings
 * then only clears the flags; nothing here loads a page or an ad.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nordeto.barobaro.R;

public final class WebViewBinding extends WebViewBaseBinding {

    private static final int layoutId = R.id.dataBinding;

    // Maps view ids without a binding expression to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbarWeb, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.wvWebView, 3);
        sViewsWithIds.put(R.id.layoutAd, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 6 counts the root at slot 0 and the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.h(root, 6, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order is slots 5, 1, 2, 3: ad view, toolbar, title and web view; slot 4
        // is only cast here.
        super(bindingComponent, root, (AdView) bindings[5], (Toolbar) bindings[1], (TextView) bindings[2],
                (WebView) bindings[3]);
        LinearLayoutCompat adLayout = (LinearLayoutCompat) bindings[4];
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
