/*
 * Robolectric tests for the search screen over three installed launcher apps. open() starts the
 * activity and waits until the view model has read the apps. search() submits a query, idles the
 * looper, lays out the list and returns the visible app names. The tests check literal,
 * case-insensitive matching, the empty text and title, the 20-character input cap, and what a tap
 * does for present and removed apps.
 */
package com.nordeto.barobaro.ui.search;

import static org.junit.Assert.*;
import static com.nordeto.barobaro.TestDeviceKt.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screen as the main menu opens it, over three launcher apps. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();


    @Before
    public void installApps() {
        com.nordeto.barobaro.TestDeviceKt.freshProcess();
        // Labels contain "(", ")" and "+", which would act as pattern syntax if the query were
        // treated as a regex.
        com.nordeto.barobaro.TestDeviceKt.installLauncherApp("com.example.calc", "Calc (Pro)");
        com.nordeto.barobaro.TestDeviceKt.installLauncherApp("com.example.tools", "C++ Tools");
        com.nordeto.barobaro.TestDeviceKt.installLauncherApp("com.example.camera", "Camera");
    }

    /** Opens the screen and waits until its coroutine has read the launcher apps. */
    private SearchActivity open() throws InterruptedException {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // Waits for at least three entries, one per app installed in installApps().
        waitFor(() -> a.getViewModel().selectedItems.size() >= 3);
        return a;
    }

    private List<String> search(SearchActivity a, String query) {
        // The second argument submits the query, and the idle lets the filter and the list update
        // run before layout.
        a.binding.searchView.setQuery(query, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAppName)).getText().toString());
        }
        return names;
    }

    private static void texts(View v, List<String> out) {
        // Collects the text of every shown TextView under v, depth first, appending to out so
        // several scans can accumulate into one list.
        if (v instanceof TextView t && v.isShown()) out.add(t.getText().toString());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    @Test
    public void searchShowsTheMatchingAppAndItsSettingsButtonOpensItsDetails() throws Exception {
        SearchActivity a = open();
        View box = a.binding.searchView.findViewById(R.id.search_src_text);
        box.clearFocus();
        // Moving focus back onto the query box is what hides the title while typing.
        box.requestFocus();
        assertEquals(View.GONE, a.binding.title.getVisibility());

        // "c++" matches only "C++ Tools"; neither "Calc (Pro)" nor "Camera" contains that literal
        // text.
        assertEquals(List.of("C++ Tools"), search(a, "c++"));
        assertEquals(View.GONE, a.binding.emptyText.getVisibility());
        assertTrue(a.binding.title.isShown());
        assertEquals("c++", a.binding.title.getText().toString());

        a.binding.recyclerView.getChildAt(0).findViewById(R.id.ibAppSetting).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent targets the tapped app through a "package:" data URI.
        assertEquals("package:com.example.tools", details.getDataString());
    }

    @Test
    public void queryMatchesLiterallyWithoutCaseAndNoMatchShowsTheEmptyText() throws Exception {
        SearchActivity a = open();
        assertEquals(List.of("Calc (Pro)"), search(a, "(PRO)"));
        // As a pattern "C.*a" would match "Calc (Pro)" and "Camera"; matched literally it finds
        // nothing, so the empty text shows.
        assertEquals(List.of(), search(a, "C.*a"));
        assertEquals(View.VISIBLE, a.binding.emptyText.getVisibility());
    }

    @Test
    public void onlyTheTwentiethCharacterShowsTheCapSnackbar() throws Exception {
        SearchActivity a = open();
        String cap = a.getString(R.string.snackbar_max_text);
        List<String> shown = new ArrayList<>();
        // Nineteen characters stay under the cap, so no snackbar text appears in the first scan.
        a.searchEditText.setText("abcdefghijklmnopqrs");
        shadowOf(Looper.getMainLooper()).idle();
        texts(a.getWindow().getDecorView(), shown);
        assertFalse(shown.contains(cap));

        a.searchEditText.setText("abcdefghijklmnopqrstuvwxyz");
        shadowOf(Looper.getMainLooper()).idle();
        texts(a.getWindow().getDecorView(), shown);
        // Twenty-six typed characters are cut to the first twenty, and only then does the cap
        // message appear.
        assertEquals("abcdefghijklmnopqrst", a.searchEditText.getText().toString());
        assertTrue(shown.contains(cap));
    }

    @Test
    public void rowTapLaunchesTheAppOrOffersCleanupWhenItIsGone() throws Exception {
        SearchActivity a = open();
        search(a, "cam");
        View row = a.binding.recyclerView.getChildAt(0).findViewById(R.id.layoutBox);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.camera", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());

        // Removing the activity and the package makes the launch fail while the already laid-out
        // row view stays on screen and is tapped again.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.example.camera", "com.example.camera.Main"));
        shadowOf(app.getPackageManager()).removePackage("com.example.camera");
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("UninstallFragmentDialog"));
    }
}
