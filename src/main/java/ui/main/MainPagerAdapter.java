package ui.main;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.u_2;
import androidx.lifecycle.p_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Main ViewPager2 child fragments adapter.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    // 2 tabs
    private static final int ITEM_COUNT = 2;

    /**
     * Creates a new MainPagerAdapter
     *
     * @param fragmentActivity containing  activity
     */
    public MainPagerAdapter(u_2 fragmentActivity, i0_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int c() {
        return ITEM_COUNT;
    }
}
