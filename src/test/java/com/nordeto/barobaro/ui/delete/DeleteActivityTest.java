/*
 * Robolectric tests for the delete screen over apps stored through AppRepository. open() writes
 * rows on a worker thread, starts the activity and polls until the RecyclerView shows one row per
 * package. rows() forces a layout pass so row views exist, and stored() reads the view model's
 * LiveData. The tests press buttons and menu items, idle the main looper so dialogs commit, then
 * check both the visible rows and the stored count.
 */
package com.nordeto.barobaro.ui.delete;

import static org.junit.Assert.*;
import static com.nordeto.barobaro.TestDeviceKt.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AppRepository;
import model.AppSettingItem;

/** The delete screen as the main menu opens it, over apps stored in Room. */
@RunWith(RobolectricTestRunner.class)
public class DeleteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @org.junit.Before
    public void freshProcess() {
        // Runs before every test so each one starts from the same shared test state.
        com.nordeto.barobaro.TestDeviceKt.freshProcess();
    }


    /** Stores the apps off the main thread (as the view model does), opens the screen, waits for its rows. */
    private DeleteActivity open(String... packages) throws InterruptedException {
        AppRepository repository = new AppRepository(app);
        // The last constructor argument is the index, so packages get values 0, 1, … in order and
        // names "App 0", "App 1"; the tests below rely on row 1 being "App 1".
        Thread writer = new Thread(() -> {
            for (int i = 0; i < packages.length; i++) {
                repository.insert(new AppSettingItem(packages[i], "App " + i, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0, true, 0, 0, i));
            }
        });
        writer.start();
        // join() blocks until every insert has finished, so the activity never opens before its
        // data is written.
        writer.join();
        DeleteActivity a = Robolectric.buildActivity(DeleteActivity.class, new Intent(app, DeleteActivity.class)).setup().get();
        // Loading is asynchronous, so this polls until the list shows exactly one row per stored
        // package.
        waitFor(() -> rows(a).size() == packages.length);
        return a;
    }

    private static List<View> rows(DeleteActivity a) {
        RecyclerView list = a.binding.recyclerViewDelete;
        // Without an exact measure and layout the RecyclerView creates no children, so
        // getChildCount() would stay 0; only rows that fit in 1080x1920 are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static int stored(DeleteActivity a) {
        List<AppSettingItem> items = a.getViewModel().getStoredApps().getValue();
        // -1 means the LiveData has not emitted yet, which keeps it distinct from a loaded but
        // empty table (0).
        return items == null ? -1 : items.size();
    }

    @Test
    public void deleteAllAsksThenEmptiesTheListAndTheTable() throws Exception {
        DeleteActivity a = open("com.example.mail", "com.example.maps");
        View row = rows(a).get(1);
        assertEquals("App 1", ((TextView) row.findViewById(R.id.tvAppName)).getText().toString());
        // On this screen a row shows its open button and hides the checkbox.
        assertEquals(View.VISIBLE, row.findViewById(R.id.openButton).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.checkBox).getVisibility());
        row.findViewById(R.id.ibAppSetting).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        shadowOf(a).clickMenuItem(R.id.menuAllDelete);
        // Idling the main looper lets the dialog fragment's transaction commit before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("OkCancelFragmentDialog");
        assertEquals(a.getString(R.string.delete_msg_text), ((TextView) dialog.requireView().findViewById(R.id.tvMsg)).getText().toString());
        // Opening the dialog alone deletes nothing; both rows are still stored.
        assertEquals(2, stored(a));

        dialog.requireView().findViewById(R.id.btnOk).performClick();
        // Deletion reaches the list asynchronously, so the test waits for the rows to disappear
        // before checking the table and that the dialog closed.
        waitFor(() -> rows(a).isEmpty());
        assertEquals(0, stored(a));
        assertTrue(rows(a).isEmpty());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("OkCancelFragmentDialog"));
    }

    @Test
    public void openButtonLaunchesTheAppOrOffersCleanupWhenItIsGone() throws Exception {
        // Only the mail package is installed, so "com.example.gone" has a stored row but nothing
        // to launch.
        com.nordeto.barobaro.TestDeviceKt.installLauncherApp("com.example.mail", "com.example.mail");
        DeleteActivity a = open("com.example.mail", "com.example.gone");
        rows(a).get(0).findViewById(R.id.openButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.mail", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());

        rows(a).get(1).findViewById(R.id.openButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For the missing package nothing starts; the cleanup dialog is offered instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        Fragment cleanup = a.getSupportFragmentManager().findFragmentByTag("UninstallFragmentDialog");
        cleanup.requireView().findViewById(R.id.btnConfirm).performClick();
        // Confirming the cleanup removes only the missing app's row, leaving "App 0" as the single
        // stored entry.
        waitFor(() -> rows(a).size() == 1);
        assertEquals(1, stored(a));
        assertEquals("App 0", ((TextView) rows(a).get(0).findViewById(R.id.tvAppName)).getText().toString());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("UninstallFragmentDialog"));
    }
}
