/*
 * Robolectric tests of MainActivity's second pager page, which lists the apps stored in the
 * repository. Each test first installs launcher apps and writes rows from a worker thread, and
 * only then builds the activity, so the page's first load already finds them. openMyTab switches
 * to the page and waits for the adapter count. The tests then click row views, the start and
 * all-start buttons and a removal dialog, and check the started intents, view state, MainViewModel
 * values and the SelectedItems singleton. The row, stored and installLauncherApps helpers come
 * from AllTabTest and are shared with that tab's tests.
 */
package myscreen;

import static app.itemlist.AllTabTest.installLauncherApps;
import static app.itemlist.AllTabTest.row;
import static app.itemlist.AllTabTest.stored;
import static com.nordeto.barobaro.TestDeviceKt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nordeto.barobaro.MainActivity;
import com.nordeto.barobaro.R;

import data.AppRepository;
import model.AppSettingItem;
import model.SelectedItems;
import observers.StatusMessageObserver;
import storage.AdPreferences;
import ui.main.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void freshDatabase() {
        com.nordeto.barobaro.TestDeviceKt.freshProcess();
    }

    /** Rows stored by an earlier session, written off the main thread as the app does. */
    private static void storeApps(String... packages) throws InterruptedException {
        AppRepository repository = new AppRepository(RuntimeEnvironment.getApplication());
        // The inserts run on their own thread, and join() blocks until every insert call has
        // returned, so the writing is over before the test goes on.
        Thread writer = new Thread(() -> {
            // time starts at 1 and rises once per package, so with ("org.example.app00",
            // "org.example.app01") the rows get 1 and 2 in the order given; the tests expect the
            // rows in that same order.
            long time = 1;
            for (String pkg : packages) {
                // A small blank 8x8 icon, enough for Glide to decode (see the wait on ivApp
                // below).
                Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                repository.insert(new AppSettingItem(pkg, "Stored " + pkg, icon, 0, true, 0, 0, time++));
            }
        });
        writer.start();
        writer.join();
    }

    /**
     * Page 1 of the pager is the tab under test; setCurrentItem(1, false) skips the scroll
     * animation, and idling the main looper lets the page's fragment attach before its
     * RecyclerView is looked up. Rows arrive later, so the adapter count is polled until it equals
     * rows rather than read once.
     */
    private static RecyclerView openMyTab(MainActivity activity, int rows) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMy);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsStoredAppsAndLaunchesOne() throws InterruptedException {
        // The launch checks rely on installLauncherApps(n) installing org.example.app00 up to
        // app0(n-1); in the removal test, org.example.gone is stored but never installed.
        installLauncherApps(2);
        storeApps("org.example.app00", "org.example.app01");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openMyTab(activity, 2);
        View first = row(list, 0);
        assertEquals("Stored org.example.app00", text(first, R.id.tvAppName));
        ImageView icon = first.findViewById(R.id.ivApp);
        waitFor(() -> icon.getDrawable() != null); // Glide sets the icon after a background decode
        assertTrue(((CheckBox) first.findViewById(R.id.checkBox)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());

        // Drops whatever was started during setup, so getNextStartedActivity below returns only
        // the launch caused by the click.
        shadowOf(activity).clearNextStartedActivities();
        row(list, 1).findViewById(R.id.settingsLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.app01", launched.getComponent().getPackageName());

        // The details intent is read without idling the looper, so the test expects the button to
        // start it directly in its click handler.
        row(list, 1).findViewById(R.id.ibAppSetting).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.app01", details.getDataString());

        MainViewModel viewModel = activity.getViewModel();
        // Unticking row 0 is saved later, so the stored row's selected flag is polled first, then
        // SelectedItems is polled until only app01 of the two is left.
        row(list, 0).findViewById(R.id.checkBox).performClick();
        waitFor(() -> !stored(viewModel).get(0).selected);
        waitFor(() -> SelectedItems.INSTANCE.getSize() == 1);
        assertEquals("org.example.app01", SelectedItems.INSTANCE.get(0).packageName);
    }

    @Test
    public void startButtonTogglesTheServiceOffAndOn() throws InterruptedException {
        installLauncherApps(1);
        storeApps("org.example.app00");
        AdPreferences preferences = AdPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The cooldown is set to now plus 3,600,000 ms, one hour. With it and "ad_app_all_start"
        // set, the all-start button is expected to be visible at start, as checked below.
        preferences.setCooldown(System.currentTimeMillis() + 3_600_000L);
        preferences.getSharedPreferences().edit().putBoolean("ad_app_all_start", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMyTab(activity, 1);
        Button start = activity.findViewById(R.id.btnStart);
        View allStart = activity.findViewById(R.id.btnAllStart);
        TextView serviceState = activity.findViewById(R.id.tvIsServiceRunning);
        assertEquals(View.VISIBLE, allStart.getVisibility());

        // enabled starts true here, so the first click turns the service off and the second turns
        // it back on; each step checks the same four views the other way round.
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, activity.getViewModel().enabled.getValue());
        assertEquals(activity.getString(R.string.work_text), start.getText().toString());
        // The cast assumes the button's background is a plain ColorDrawable; a drawable of any
        // other kind fails with ClassCastException instead of an assertion error.
        assertEquals(ContextCompat.getColor(activity, R.color.colorBlue), ((ColorDrawable) start.getBackground()).getColor());
        assertEquals(View.GONE, allStart.getVisibility());
        assertEquals(activity.getString(R.string.service_stop_text), serviceState.getText().toString());

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, activity.getViewModel().enabled.getValue());
        assertEquals(activity.getString(R.string.check_out_text), start.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), ((ColorDrawable) start.getBackground()).getColor());
        assertEquals(View.VISIBLE, allStart.getVisibility());
        assertEquals(activity.getString(R.string.service_start_text), serviceState.getText().toString());

        // No looper idle follows this click, so dialogVisible and isFinishing() are expected to be
        // set by the time performClick returns.
        allStart.performClick();
        assertEquals(Boolean.TRUE, activity.getViewModel().getDialogVisible().getValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnAppWhosePackageIsGoneOffersItsRemoval() throws InterruptedException {
        installLauncherApps(1);
        storeApps("org.example.app00", "org.example.gone");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openMyTab(activity, 2);
        shadowOf(activity).clearNextStartedActivities();
        row(list, 1).findViewById(R.id.settingsLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A package that isn't installed starts no intent; the fragment shows a dialog instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1"
        // is this tab. The dialog is added to that fragment's child manager under
        // StatusMessageObserver.DIALOG_TAG.
        MyFragment fragment = (MyFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_main")
                .getChildFragmentManager().findFragmentByTag("f1");
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(StatusMessageObserver.DIALOG_TAG);
        View dialogView = dialog.requireView();
        assertEquals(activity.getString(R.string.dialog_uninstall_msg_text), text(dialogView, R.id.tvMsg));
        // Confirming removes the stored row for the missing package; the count is polled because
        // the list updates only after the row is gone, and by then the dialog has been removed.
        dialogView.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("org.example.app00", stored(activity.getViewModel()).get(0).packageName);
        assertFalse(dialog.isAdded());
    }
}
