package ui.main;

import androidx.lifecycle.u_2;

/**
 * Selects the tab whose index the view model emits.
 */
public final class TabSelectObserver implements u_2 {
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
    public void c(Object o) {
        Integer index = (Integer) o;
        this.fragment.binding.tabLayout.k(
                this.fragment.binding.tabLayout.h(index),
                true
        );
    }
}
