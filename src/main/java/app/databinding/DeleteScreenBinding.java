/*
 * Abstract binding for the delete screen, exposing its toolbar, list and ad banner. The
 * constructor takes the binding component last and passes it to ViewDataBinding with no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class DeleteScreenBinding extends ViewDataBinding {

    public final AdView adView;
    public final RecyclerView recyclerViewDelete;
    public final Toolbar toolbarDelete;

    public DeleteScreenBinding(View view, Toolbar toolbar, RecyclerView recyclerView, AdView adView, Object obj) {
        super(obj, view, 0);
        this.adView = adView;
        this.recyclerViewDelete = recyclerView;
        this.toolbarDelete = toolbar;
    }

}
