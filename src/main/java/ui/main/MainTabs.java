/*
 * Lists the string resources for the two main tab titles, in tab order.
 */
package ui.main;

import com.nordeto.barobaro.R;

/**
 * Main tab title array.
 */
public final class MainTabs {
    public static final Integer[] TAB_TITLES = new Integer[]{
            R.string.tab_text_1,
            R.string.tab_text_2
    };
}
