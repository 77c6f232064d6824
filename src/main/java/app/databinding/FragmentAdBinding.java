/*
 * Abstract binding for a layout that pairs a fragment container with an ad banner; subclasses
 * accept a MainViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import ui.main.MainViewModel;

public abstract class FragmentAdBinding extends ViewDataBinding {

    public final AdView adView;
    public final FrameLayout containerFragment;

    public FragmentAdBinding(Object obj, View view, AdView adView, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.adView = adView;
        this.containerFragment = frameLayout;
    }

    public abstract void setViewModel(MainViewModel mainViewModel);
}
