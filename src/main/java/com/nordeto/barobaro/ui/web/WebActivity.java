/*
 * Opens a page given by intent extras. The title extra goes into the toolbar's text view, the url
 * extra is loaded into a WebView whose client keeps navigation inside it, and the banner is set up
 * as on the other screens. Back and Up both clear isActive and finish. On destroy, the banner and
 * the WebView are destroyed and the back callback is removed.
 */
package com.nordeto.barobaro.ui.web;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.activity.BaseActivity;
import app.databinding.WebViewBinding;

import com.nordeto.barobaro.R;

/**
 * Shows the page of the "url" extra in a WebView under the toolbar, which carries the "title"
 * extra, with the banner below. Back and the toolbar's Up both close the screen.
 */
public final class WebActivity extends BaseActivity {

    public WebViewBinding binding;

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            WebActivity.this.isActive = false;
            WebActivity.this.finish();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setLifecycleOwner(this);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        initAds(binding.adView);

        // A missing title extra gives null, which the text view shows as empty.
        binding.titleText.setText(getIntent().getStringExtra("title"));

        // Links followed on the page open here too, not in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().adShown = false;
        // Each resume clears adShown and marks no dialog as visible before the banner's visibility
        // is refreshed.
        getViewModel().setDialogVisible(false);
        updateAdVisibility(binding.adView);
    }

    @Override
    public final void onPause() {
        binding.adView.pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        binding.adView.destroy();
        // Destroying the WebView releases the page it holds; it must not be used after this point.
        binding.webView.destroy();
        backCallback.remove();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow shares Back's path, so both clear isActive before finishing.
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
