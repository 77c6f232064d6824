/*
 * Supplies the two pages of the main pager, a ListFragment at position 0 and a MyFragment at
 * position 1. Pages are managed by the fragment manager passed in and follow the given lifecycle.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.itemlist.ListFragment;
import myscreen.MyFragment;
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
    public MainPagerAdapter(FragmentActivity fragmentActivity, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields a MyFragment; the pager asks only for positions below
        // getItemCount.
        return position == 0 ? new ListFragment() : new MyFragment();
    }
}
