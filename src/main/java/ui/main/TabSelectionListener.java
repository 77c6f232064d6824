package ui.main;

import com.google.android.material.tabs.TabLayout;

/**
 * This updates the selected page on view model when the tab is changed.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    public final MainFragment fragment;

    /**
     * Creates a new TabSelectionListener
     *
     * @param fragment hosting fragment
     */
    public TabSelectionListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        this.fragment.getViewModel().requestedPage = tab != null ? tab.d : 0;
    }

    @Override
    public void a() {

    }

    @Override
    public void c() {

    }
}
