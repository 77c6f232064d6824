/*
 * Shows a list of open-source license entries in a RecyclerView under a toolbar and a banner ad.
 * onCreate builds three TextItemData entries from string resources into items, attaches the
 * LicenseAdapter that AdapterFactory creates, and copies the entries into it. Back presses and the
 * toolbar Up button both end in backPressedCallback. The other lifecycle methods drive the ad view
 * and reset view-model flags.
 */
package com.nordeto.barobaro.ui.opensource;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import analytics.OpenSourceObserver;

import app.activity.BaseActivity;

import app.databinding.ToolbarListAdBinding;

import textitem.TextItemData;

import app.licenselist.LicenseAdapter;

import com.google.android.gms.ads.AdView;
import com.nordeto.barobaro.R;

import java.util.ArrayList;

import la.f_2;

import va.h_2;

public final class OpenSourceActivity extends BaseActivity {

    public final String TAG = OpenSourceActivity.class.getSimpleName();

    public static final int DEFAULT_VALUE = 0;

    /**
     * onCreate calls a() twice, once to attach the adapter and once to fill it; if the two calls
     * returned different adapters, the visible list would stay empty.
     */
    public final f_2 adapterLazy = new f_2(AdapterFactory.INSTANCE);

    public ToolbarListAdBinding binding;

    /**
     * Enabled from creation. It clears isActive before finishing, and onOptionsItemSelected calls
     * it directly, so both exit paths share this shutdown.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            OpenSourceActivity.this.isActive = false;
            OpenSourceActivity.this.finish();
        }
    };

    /**
     * Filled only in onCreate, then copied into the adapter's own list.
     */
    public ArrayList items;

    {
        this.items = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar;

        super.onCreate(savedInstanceState);

        // The generic binding is cast to ToolbarListAdBinding, so the layout must produce that
        // binding type.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_open_source);

        ((ToolbarListAdBinding) binding).setLifecycleOwner(this);

        h_2.d(binding, "setContentView<ActivityO…rceActivity\n            }");

        this.binding = (ToolbarListAdBinding) binding;

        setSupportActionBar(this.binding.toolbar);

        actionBar = getSupportActionBar();

        // The action bar is null until a toolbar is set; here the title is hidden and only the Up
        // arrow shows.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        AdView adView = this.binding.adView;
        h_2.d(adView, "binding.adView");
        initAds(adView);

        ArrayList jsonItems = this.items;
        String jsonTitle = this.getString(R.string.json_title_text);
        h_2.d(jsonTitle, "getString(R.string.json_title_text)");
        String jsonLink = this.getString(R.string.json_link_text);
        h_2.d(jsonLink, "getString(R.string.json_link_text)");
        String jsonCopyright = this.getString(R.string.apache_copyright_text);
        h_2.d(jsonCopyright, "getString(R.string.apache_copyright_text)");
        jsonItems.add(new TextItemData(jsonTitle, jsonLink, jsonCopyright));

        ArrayList glideItems = this.items;
        String glideTitle = this.getString(R.string.glide_title_text);
        h_2.d(glideTitle, "getString(R.string.glide_title_text)");
        String glideLink = this.getString(R.string.glide_link_text);
        h_2.d(glideLink, "getString(R.string.glide_link_text)");
        String glideCopyright = this.getString(R.string.glide_copyright_text);
        h_2.d(glideCopyright, "getString(R.string.glide_copyright_text)");
        glideItems.add(new TextItemData(glideTitle, glideLink, glideCopyright));

        ArrayList roundedImageItems = this.items;
        String roundedImageTitle = this.getString(R.string.rounded_image_view_title_text);
        h_2.d(roundedImageTitle, "getString(R.string.rounded_image_view_title_text)");
        String roundedImageLink = this.getString(R.string.rounded_image_view_link_text);
        h_2.d(roundedImageLink, "getString(R.string.rounded_image_view_link_text)");
        String roundedImageCopyright = this.getString(R.string.rounded_image_view_copyright_text);
        h_2.d(roundedImageCopyright, "getString(R.string.round…mage_view_copyright_text)");
        roundedImageItems.add(new TextItemData(roundedImageTitle, roundedImageLink, roundedImageCopyright));

        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setAdapter((LicenseAdapter) this.adapterLazy.a());

        // Draws a vertical-list divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        LicenseAdapter adapter = (LicenseAdapter) this.adapterLazy.a();
        // addAll appends to whatever the adapter already holds; notifyDataSetChanged then redraws
        // every row.
        adapter.items.addAll(this.items);
        adapter.notifyDataSetChanged();

        // The observer is tied to this activity's lifecycle, so it stops receiving updates after
        // destruction.
        getViewModel().getStoredApps().observe(this, new OpenSourceObserver(this));

        // Registered with this activity as lifecycle owner, alongside the explicit removal in
        // onDestroy.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground: both view-model flags are reset before ad
        // visibility is re-evaluated.
        getViewModel().adShown = false;
        getViewModel().setDialogVisible(false);

        AdView adView = binding.adView;
        h_2.d(adView, "binding.adView");
        updateAdVisibility(adView);
    }

    @Override
    public final void onDestroy() {
        // The ad view is destroyed and the callback removed before super.onDestroy tears down the
        // activity.
        binding.adView.destroy();

        backPressedCallback.remove();

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        h_2.e(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Up is routed to the back callback, yet the superclass result is still returned
            // unchanged.
            backPressedCallback.handleOnBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, while the view is still active.
        binding.adView.pause();
        super.onPause();
    }
}
