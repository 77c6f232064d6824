/*
 * Declares the main screen's views as final public fields, so callers reach the toolbar, tabs,
 * pager and text views directly from the binding. The subclass constructor supplies them in this
 * parameter order, not in slot order, and 0 is passed to ViewDataBinding because no observable
 * fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBaseBinding extends ViewDataBinding {
    public MainBaseBinding(Object bindingComponent, View root,
        ConstraintLayout rootLayout,
        TabLayout tabLayout,
        Toolbar toolbar,
        AppCompatTextView serviceStatusText,
        AppCompatTextView noticeText,
        TextView titleText,
        ViewPager2 viewPager) {
        // The fields are assigned only after super returns, so they are still null while
        // ViewDataBinding's constructor runs.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.serviceStatusText = serviceStatusText;
        this.noticeText = noticeText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView serviceStatusText;
    public final AppCompatTextView noticeText;
    public final TextView titleText;
    public final ViewPager2 viewPager;
}
