/*
 * Abstract binding for the notice screen, exposing its toolbar, list and ad banner. The binding
 * component comes last and is passed to ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class NoticeScreenBinding extends ViewDataBinding {

    public final AdView adView;
    public final RecyclerView recyclerViewNotice;
    public final Toolbar toolbarNotice;

    public NoticeScreenBinding(View view, Toolbar toolbar, RecyclerView recyclerView, AdView adView, Object obj) {
        super(obj, view, 0);
        this.adView = adView;
        this.recyclerViewNotice = recyclerView;
        this.toolbarNotice = toolbar;
    }

}
