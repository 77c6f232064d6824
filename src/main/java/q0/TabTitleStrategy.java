/*
 * TabLayoutMediator calls onConfigureTab once per page. position indexes TAB_TITLES directly, so
 * the array needs at least as many entries as the pager has pages, or this throws
 * ArrayIndexOutOfBoundsException.
 */
package q0;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.main.MainFragment;
import ui.main.MainTabs;

/**
 * Names the main screen's tabs from MainTabs.TAB_TITLES.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
   public final MainFragment fragment;

   public TabTitleStrategy(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
      tab.setText(fragment.getString(MainTabs.TAB_TITLES[position]));
   }
}
