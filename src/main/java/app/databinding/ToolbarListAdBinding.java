/*
 * Abstract binding for a screen with a toolbar, a list and an ad banner. The binding component is
 * taken last and passed to ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class ToolbarListAdBinding extends ViewDataBinding {

    public final AdView adView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarListAdBinding(View view, Toolbar toolbar, RecyclerView recyclerView, AdView adView, Object obj) {
        super(obj, view, 0);
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
