/*
 * Records the chosen tab's position in the view model's requestedPage; unselect and reselect
 * events are ignored.
 */
package ui.main;

import com.google.android.material.tabs.TabLayout;

/**
 * This updates the selected page on view model when the tab is changed.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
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
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab records page 0.
        this.fragment.getViewModel().requestedPage = tab != null ? tab.getPosition() : 0;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
