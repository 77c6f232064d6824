/*
 * Moves the tab strip to the index the view model emits.
 */
package ui.main;

import androidx.lifecycle.Observer;

/**
 * Selects the tab whose index the view model emits.
 */
public final class TabSelectObserver implements Observer {
    public final MainFragment fragment;

    /**
     * Creates a new TabSelectObserver.
     *
     * @param fragment hosting fragment
     */
    public TabSelectObserver(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Integer index = (Integer) o;
        // The value must be a non-null index of one of the two tabs; getTabAt returns null for any
        // other index.
        this.fragment.binding.tabLayout.selectTab(
                this.fragment.binding.tabLayout.getTabAt(index),
                true
        );
    }
}
