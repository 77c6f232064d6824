/*
 * Runs the main screen: it inflates the activity_main layout through data binding, wires in the
 * shared view model and places a MainFragment into the container on first creation. onCreate also
 * sets up the banner ad, asks the package manager for launcher activities, fills in the view
 * model's paging fields and starts a coroutine that builds an AppInfo list from the results, then
 * makes sure a default icon setting is stored. The binding field set in onCreate is read again by
 * onPause, onResume and onDestroy to pause, refresh and destroy the ad view. The inner
 * BackPressCallback reads the view model and the lastBackPressTime field to decide between
 * returning to the first tab and closing the activity.
 */
package com.nordeto.barobaro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import app.activity.ResolveInfoItemsCoroutine;

import app.databinding.FragmentAdBinding;

import config.ConfigChecker;

import com.google.android.gms.ads.AdView;

import coroutine.CoroutineScopes;

import dispatcher.DispatcherHolder;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import model.AppInfo;

import model.IconEntity;

import storage.JsonKt;

import ui.main.MainFragment;
import ui.main.MainViewModel;

import va.h_2;

import observer.ViewModelObserver;

public final class MainActivity extends BaseActivity {
    public static final int fallbackValue = 0;
    public final MainActivity.BackPressCallback backPressCallback = new MainActivity.BackPressCallback();
    public FragmentAdBinding binding;
    /**
     * Starts at 0, so the first back press on the first page always gives a large elapsed time and
     * shows the exit toast instead of finishing.
     */
    public long lastBackPressTime;

    @Override
    @SuppressLint({"QueryPermissionsNeeded", "HardwareIds"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mapper turns activity_main into a FragmentAdBindingImpl, which is why the result can
        // be cast to FragmentAdBinding; setting the lifecycle owner lets LiveData-backed
        // expressions in the layout update while this activity is active.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        contentBinding.setLifecycleOwner(this);
        ((FragmentAdBinding)contentBinding).setViewModel(this.getViewModel());
        h_2.d(contentBinding, "setContentView<ActivityM\u2026y.viewModel\n            }");
        this.binding = (FragmentAdBinding)contentBinding;
        // A recreated activity gets its fragment back from the FragmentManager's saved state, so
        // the transaction runs only on a fresh start to avoid stacking a second MainFragment.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            h_2.d(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.containerFragment, new MainFragment(), "fragment_main");
            transaction.commit();
        }

        // Registering with this activity as lifecycle owner keeps the callback active only while
        // the activity is started.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        this.getViewModel().loading.observe(this, new ViewModelObserver(this));
        FragmentAdBinding currentBinding = this.binding;
        if (currentBinding != null) {
            AdView adView = currentBinding.adView;
            h_2.d(adView, "binding.adView");
            this.initAds(adView);
            // The intent matches every activity that appears in a launcher, and the result list
            // drives the paging values and the coroutine below.
            Intent mainIntent = new Intent("android.intent.action.MAIN", null);
            mainIntent.addCategory("android.intent.category.LAUNCHER");
            List<ResolveInfo> launcherActivities = this.getPackageManager().queryIntentActivities(mainIntent, 0);
            h_2.d(launcherActivities, "packageManager.queryInte\u2026Activities(mainIntent, 0)");
            if (!launcherActivities.isEmpty()) {
                MainViewModel viewModel = this.getViewModel();
                int size = launcherActivities.size();
                // A lastPosition of -1 is the sentinel for "not set yet"; only then is it replaced
                // by the launcher activity count.
                if (viewModel.lastPosition == -1) {
                    viewModel.lastPosition = size;
                }

                // Page count, rounded up when the last page is partial
                int itemCount = viewModel.lastPosition;
                // Example: lastPosition 25 and itemsPerPage 12 give 25 / 12 = 2 with remainder 1,
                // so totalPages becomes 3; itemsPerPage must be nonzero or the division throws
                // ArithmeticException.
                int perPage = viewModel.itemsPerPage;
                int pages = itemCount / perPage;
                viewModel.totalPages = pages;
                if (itemCount % perPage != 0) {
                    viewModel.totalPages = pages + 1;
                }

                ArrayList<AppInfo> appInfos = new ArrayList<>();
                // launch with CoroutineStart.DEFAULT schedules the work and returns at once, so
                // onCreate carries on while ResolveInfoItemsCoroutine fills appInfos from the
                // launcher list.
                BuildersKt.launch(CoroutineScopes.createScope(DispatcherHolder.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveInfoItemsCoroutine(launcherActivities, this, appInfos, null));
            }

            // Store a default icon setting when none is saved or it cannot be read
            try {
                if (ConfigChecker.isEmpty(this.getPreferences().getIconEntityJson())) {
                    int iconSize = ScreenUtils.toIconSize(ScreenUtils.getBounds(this, this.getWindowManager()));
                    // The stored default is an IconEntity built from the icon size derived from
                    // the window bounds, with 0.6F as its second value, converted to JSON.
                    this.getPreferences().setIconEntityJson(JsonKt.iconEntityToJson(new IconEntity(iconSize, 0.6F)));
                }

            } catch (Exception e) {
                // Any exception from reading or checking the saved JSON leads to the same default
                // being computed and written here.
                int iconSize = ScreenUtils.toIconSize(ScreenUtils.getBounds(this, this.getWindowManager()));
                this.getPreferences().setIconEntityJson(JsonKt.iconEntityToJson(new IconEntity(iconSize, 0.6F)));
            }
        } else {
            h_2.h("binding");
            // throw null raises a NullPointerException, so onCreate never continues without a
            // binding.
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        FragmentAdBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // The ad view is destroyed and the back callback detached before the superclass tears
            // down the activity.
            currentBinding.adView.destroy();
            this.backPressCallback.remove();
            super.onDestroy();
        } else {
            h_2.h("binding");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        FragmentAdBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.adView.pause();
            super.onPause();
        } else {
            h_2.h("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume clears the ad-shown flag and hides any dialog state before the ad view's
        // visibility is refreshed.
        this.getViewModel().adShown = false;
        this.getViewModel().setDialogVisible(false);
        FragmentAdBinding currentBinding = this.binding;
        if (currentBinding != null) {
            AdView adView = currentBinding.adView;
            h_2.d(adView, "binding.adView");
            this.updateAdVisibility(adView);
        } else {
            h_2.h("binding");
            throw null;
        }
    }

    public final class BackPressCallback extends OnBackPressedCallback {
        public BackPressCallback() {
            // Passing true enables the callback as soon as it is created, so every back press
            // reaches handleOnBackPressed.
            super(true);
        }

        // Goes back to the first page, or exits when back is pressed twice within two seconds
        @Override
        public final void handleOnBackPressed() {
            long now = System.currentTimeMillis();
            MainActivity activity = MainActivity.this;
            long elapsed = now - activity.lastBackPressTime;
            // Off the first page, back only switches selectedTab to 0 and leaves lastBackPressTime
            // unchanged, so the exit window is not started.
            if (activity.getViewModel().requestedPage != 0) {
                MainActivity.this.getViewModel().selectedTab.setValue(0);
            } else {
                byte withinInterval;
                // The window is 0 to 2000 ms inclusive. Example: a press at 10000 ms shows the
                // toast, and a second press at 11500 ms (elapsed 1500) finishes; a second press at
                // 12500 ms (elapsed 2500) shows the toast again and becomes the new reference
                // time. A negative elapsed value also shows the toast.
                if (0L <= elapsed && elapsed < 2001L) {
                    withinInterval = 1;
                } else {
                    withinInterval = 0;
                }
                if (withinInterval != 0) {
                    MainActivity.this.finish();
                } else {
                    activity = MainActivity.this;
                    activity.lastBackPressTime = now;
                    Toast.makeText(activity, activity.getString(R.string.app_finish_text), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
