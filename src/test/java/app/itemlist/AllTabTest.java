/*
 * Robolectric tests of the All tab. They install launcher apps, start MainActivity and wait until
 * the list holds the expected rows. Then they tap row buttons and check the snackbar, the stored
 * row and the Intents started. The helpers scroll a row into view before reading it and walk the
 * view tree for the snackbar text, since both appear only after the main looper runs.
 */
package app.itemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nordeto.barobaro.TestDeviceKt.installLauncherApp;
import static com.nordeto.barobaro.TestDeviceKt.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.MainActivity;
import com.nordeto.barobaro.R;

import java.util.List;


import model.AppSettingItem;
import ui.main.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllTabTest {

    /** Each test starts from an empty database of its own. */
    @Before
    public void freshDatabase() {
        com.nordeto.barobaro.TestDeviceKt.freshProcess();
    }

    /** Launcher apps "App 00".."App nn" in packages org.example.app00..; installed in reverse order. */
    public static void installLauncherApps(int count) {
        // Installing from the highest index down checks that rows follow the label order, not the
        // install order. With 3 apps the install order is App 02, App 01, App 00, yet rows 0 to 2
        // must read App 00 to App 02.
        for (int i = count - 1; i >= 0; i--) {
            // %02d pads to two digits, so index 5 gives org.example.app05 and App 05, and labels
            // sort like their numbers up to 99.
            installLauncherApp(String.format("org.example.app%02d", i), String.format("App %02d", i));
        }
    }

    public static List<AppSettingItem> stored(MainViewModel viewModel) {
        return viewModel.getStoredApps().getValue();
    }

    /** The text of the newest snackbar on the screen. */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the recursive find report its match back.
        TextView[] last = new TextView[1];
        find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, last);
        assertNotNull("no snackbar", last[0]);
        return last[0].getText().toString();
    }

    private static void find(View view, int id, TextView[] last) {
        // Every match overwrites last[0], so the last match in depth-first order wins.
        if (view.getId() == id) last[0] = (TextView) view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), id, last);
        }
    }

    public static View row(RecyclerView list, int position) {
        // Only laid-out rows have view holders. Scrolling first and then idling makes the row
        // exist; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView startAllTab(MainActivity[] started, int rows) {
        started[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = started[0].findViewById(R.id.recyclerViewAll);
        // Polls until the adapter is set and holds every expected row, not just part of them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void allTabShowsLauncherAppsAddsOneAndOpensItsDetails() {
        installLauncherApps(3);
        MainActivity[] started = new MainActivity[1];
        RecyclerView list = startAllTab(started, 3);
        MainActivity activity = started[0];
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals("App 0" + i, ((TextView) row.findViewById(R.id.tvAppName)).getText().toString());
            ImageView icon = row.findViewById(R.id.ivApp);
            waitFor(() -> icon.getDrawable() != null); // Glide sets the icon after a background decode
        }

        row(list, 1).findViewById(R.id.ibApp).performClick();
        assertEquals(activity.getString(R.string.snackbar_add_text), snackbarText(activity));
        // The insert lands off the main thread, so the stored list is polled until it holds one
        // row.
        waitFor(() -> stored(activity.getViewModel()) != null && stored(activity.getViewModel()).size() == 1);
        AppSettingItem item = stored(activity.getViewModel()).get(0);
        assertEquals("org.example.app01", item.packageName);
        assertEquals("App 01", item.appName);
        // A newly added app is stored already selected.
        assertTrue(item.selected);

        row(list, 2).findViewById(R.id.ibAppSetting).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The settings button opens the system's app details page for that row's package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.app02", details.getDataString());
    }

    @Test
    public void aRowTapOpensItsAppAtOnceAndTheMyTabOpensNothingMore() {
        installLauncherApps(2);
        MainActivity[] started = new MainActivity[1];
        RecyclerView list = startAllTab(started, 2);
        MainActivity activity = started[0];
        row(list, 1).findViewById(R.id.layoutBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("org.example.app01", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        // After the switch to page 1 and an idle, no further Intent may appear, so the earlier tap
        // is not acted on again by the other tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addingAnAppAlreadyStoredShowsEqualsAndStoresNothing() {
        installLauncherApps(2);
        MainActivity[] started = new MainActivity[1];
        RecyclerView list = startAllTab(started, 2);
        MainActivity activity = started[0];
        MainViewModel viewModel = activity.getViewModel();
        row(list, 0).findViewById(R.id.ibApp).performClick();
        waitFor(() -> stored(viewModel) != null && stored(viewModel).size() == 1);
        // time is kept so the test can show the second add did not rewrite the row.
        long firstTime = stored(viewModel).get(0).time;

        row(list, 0).findViewById(R.id.ibApp).performClick();
        assertEquals(activity.getString(R.string.snackbar_equals_text), snackbarText(activity));
        // There is nothing to wait for when nothing should change. The test sleeps briefly, then
        // idles, so a stray write has time to show.
        try { Thread.sleep(300); } catch (InterruptedException e) { throw new AssertionError(e); }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored(viewModel).size());
        assertEquals(firstTime, stored(viewModel).get(0).time);
    }

    @Test
    public void scrollingToTheEndLoadsPagesAndStopsAtTheLast() {
        installLauncherApps(65);
        MainActivity[] started = new MainActivity[1];
        // The first page shows 30 rows.
        RecyclerView list = startAllTab(started, 30);
        MainViewModel viewModel = started[0].getViewModel();
        int lastPage = viewModel.totalPages;
        // 65 apps in pages of 30 make 3 pages of 30, 30 and 5 rows.
        assertEquals(3, lastPage);

        // One large scroll reaches the end and starts the page loads, until all 65 rows are in.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 65);
        // Scrolling back a little and to the end again repeats the end-of-list trigger. With
        // currentPage already at the last page, no further load may happen.
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, -200);
            list.scrollBy(0, 100_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(lastPage, viewModel.currentPage);
        assertEquals(65, list.getAdapter().getItemCount());
        // The last row holds App 64, the highest label.
        assertEquals("App 64", ((TextView) row(list, 64).findViewById(R.id.tvAppName)).getText().toString());
    }
}
