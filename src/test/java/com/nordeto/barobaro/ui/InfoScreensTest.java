/*
 * Opens the notice, web and open-source screens and checks their lists, what a tapped notice opens
 * and how each screen closes. open() sets up an activity and drains the main looper. rows() lays
 * out a RecyclerView so its rows exist, then reads their texts. tapNotice() uses the same layout
 * to click a row and returns the intent the notice screen started, which the web test then opens
 * itself. Each screen extends BaseActivity, whose isActive flag the tests read after leaving or
 * closing.
 */
package com.nordeto.barobaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordeto.barobaro.R;
import com.nordeto.barobaro.ui.notice.NoticeActivity;
import com.nordeto.barobaro.ui.opensource.OpenSourceActivity;
import com.nordeto.barobaro.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the given views in each laid-out row of the list. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // A RecyclerView creates no rows until it is measured and laid out; 1080 by 4000 px leaves
        // room for every row of these short lists.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // The texts of one row are joined with " | " and nothing comes before the first,
                // so the open-source rows read title | link | licence.
                row.append(row.length() == 0 ? "" : " | ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            texts.add(row.toString());
        }
        return texts;
    }

    /** What the notice screen starts when its row at position is tapped. */
    private Intent tapNotice(NoticeActivity notice, int position) {
        RecyclerView list = notice.binding.recyclerViewNotice;
        // Called with no ids, only so the rows exist as children.
        rows(list);
        // Child index equals list position only because the list is unscrolled and starts at its
        // first row.
        list.getChildAt(position).performClick();
        // This is null if the tap started nothing.
        return shadowOf(notice).getNextStartedActivity();
    }

    @Test
    public void noticeListsFiveTopicsAndOpensTheTappedOne() {
        NoticeActivity notice = open(NoticeActivity.class, new Intent(app, NoticeActivity.class));
        assertEquals(List.of("About ads", "Icons gone after a restart", "Apps open with a delay",
                        "Data saver and ads", "Icons stop when the phone sleeps"),
                rows(notice.binding.recyclerViewNotice, R.id.tvTitle));

        // The third notice opens WebActivity with a url extra and an empty title.
        Intent started = tapNotice(notice, 2);
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://blog.example/notice/delay", started.getStringExtra("url"));
        assertEquals("", started.getStringExtra("title"));
        // Leaving for a sibling screen must not hand the icons to the service.
        assertFalse(notice.isActive);
    }

    @Test
    public void webShowsTheNoticePageUnderTheToolbar() {
        NoticeActivity notice = open(NoticeActivity.class, new Intent(app, NoticeActivity.class));
        WebActivity web = open(WebActivity.class, tapNotice(notice, 4));
        // The loaded address is the one the fifth notice put in its intent.
        assertEquals("https://blog.example/notice/sleep", shadowOf(web.binding.webView).getLastLoadedUrl());
        // An empty title extra leaves the title text empty.
        assertEquals("", web.binding.titleText.getText().toString());
        assertTrue(web.getSupportActionBar() != null);
    }

    @Test
    public void openSourceListsThreeLicences() {
        OpenSourceActivity openSource = open(OpenSourceActivity.class, new Intent(app, OpenSourceActivity.class));
        assertEquals(List.of(
                        "Gson | https://github.com/google/gson | Copyright 2008 Google Inc. Licensed under the Apache License, Version 2.0.",
                        "Glide | https://github.com/bumptech/glide | Copyright 2014 Google, Inc. All rights reserved. BSD, part MIT and Apache 2.0.",
                        "RoundedImageView | https://github.com/vinc3m1/RoundedImageView | Copyright 2017 Vincent Mi. Licensed under the Apache License, Version 2.0."),
                rows(openSource.binding.recyclerView, R.id.textTitle, R.id.textSubtitle, R.id.textDetail));
    }

    @Test
    public void backAndHomeFinishEveryScreen() {
        List<Class<? extends BaseActivity>> screens = List.of(NoticeActivity.class, WebActivity.class, OpenSourceActivity.class);
        for (Class<? extends BaseActivity> type : screens) {
            // The same intent, carrying a url extra, serves all three screens, so WebActivity has
            // a page to load.
            BaseActivity byBack = open(type, new Intent(app, type).putExtra("url", "https://blog.example/"));
            byBack.getOnBackPressedDispatcher().onBackPressed();
            // The simple name in the message tells which screen failed.
            assertTrue(type.getSimpleName() + " back", byBack.isFinishing());
            assertFalse(byBack.isActive);

            BaseActivity byHome = open(type, new Intent(app, type).putExtra("url", "https://blog.example/"));
            // android.R.id.home is the toolbar's up button, delivered as a menu item.
            shadowOf(byHome).clickMenuItem(android.R.id.home);
            assertTrue(type.getSimpleName() + " home", byHome.isFinishing());
            assertFalse(byHome.isActive);
        }
    }
}
