package com.nordeto.barobaro.ui.search;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics.CrashlyticsAnalyticsBridge;

import app.activity.BaseActivity;

import app.databinding.SearchBaseBinding;

import app.decoration.ColorDividerDecoration;

import app.itemlist.ItemAdapter;

import model.AppInfo;

import app.observer.StatusObserver;

import app.search.SetupItemsCoroutine;

import app.ui.listeners.FocusListener;

import kotlin.text.StringsKt;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.nordeto.barobaro.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import la.f_2;

import ui.main.MainViewModel;

import va.h_2;

/**
 * SearchActivity is an activity that handles search functionality for apps.
 * It binds the UI components and logic to manage search interactions and display results in a RecyclerView.
 */
public final class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Lets the user search the apps held in the view model by label. Matches are shown in a list,
     * with an empty-state text when nothing matches.
     */
    public final String TAG = SearchActivity.class.getSimpleName();

    public static final int DEFAULT_VALUE = 0;

    public final f_2 adapterLazy;

    public EditText searchEditText;

    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            SearchActivity.this.isActive = false;
            SearchActivity.this.finish();
        }
    };

    public SearchBaseBinding binding;

    public ArrayList items;

    {
        this.items = new ArrayList();
    }

    /**
     * Creates an instance of SearchActivity and initializes the adapter for RecyclerView.
     */
    public SearchActivity() {
        /**
         * A class that creates an instance of ItemAdapter with necessary parameters.
         */
        final class AdapterFactory extends va.i_2 implements ua.a_2 {
            /**
             * Constructs a new AdapterFactory instance.
             */
            AdapterFactory() {
                super(0);
            }

            /**
             * Creates and returns an instance of ItemAdapter.
             *
             * @return ItemAdapter configured with the current activity's settings.
             */
            @Override
            public final Object a() {
                return new ItemAdapter(getViewModel(), "adapter_type_search", new ItemClickHandler(SearchActivity.this));
            }
        }

        // Initializes the adapter using the AdapterFactory
        this.adapterLazy = new f_2(new AdapterFactory());
    }

    /**
     * Called when the query text is changed in the search view.
     *
     * @param query The new query string.
     */
    @Override
    public final boolean onQueryTextChange(String query) {
        // Fires only at exactly 20 characters, the cap set by the LengthFilter in onCreate. A null
        // query counts as length 0 and never triggers it.
        if ((query == null ? "" : query).length() == 20) {
            Snackbar.make(binding.X, getString(R.string.snackbar_max_text), Snackbar.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Called when the user submits the search query.
     *
     * @param query The query string.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        View emptyView;
        int visibility;
        boolean visible = true;

        // A rejected query returns early and leaves both the list and the adapter unchanged.
        if (query == null || StringsKt.isBlank(query)) {
            return false;
        }

        // Results are rebuilt on every submit, so earlier matches never carry over.
        items.clear();

        binding.title.setText(query);

        this.setSearchMode(true);

        // Only the view model's selectedItems are searched, not the launcher query made in
        // onCreate.
        for (AppInfo appInfo : this.getViewModel().selectedItems) {
            // The query is matched literally, so regex metacharacters in it cannot break the pattern
            String regex = ".*" + Pattern.quote(query) + ".*";
            h_2.e(regex, "pattern");
            // Flag 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64). So "abc" matches "ABC", and
            // case folding also covers non-ASCII letters.
            Pattern pattern = Pattern.compile(regex, 66);
            h_2.d(pattern, "compile(pattern, ensureUnicodeCase(option.value))");
            String label = appInfo.label;
            h_2.e(label, "input");
            if (pattern.matcher(label).find()) {
                items.add(appInfo);
            }
        }

        ItemAdapter adapter = (ItemAdapter) this.adapterLazy.a();
        // The adapter list is cleared before refilling, so results replace the old ones instead of
        // piling up.
        adapter.items.clear();
        adapter.items.addAll(this.items);
        adapter.notifyDataSetChanged();

        binding.searchView.onActionViewCollapsed();

        // emptyText is set to 0 (VISIBLE) only when no label matched. Otherwise it is set to 8
        // (GONE).
        boolean empty = this.items.isEmpty();

        if (empty) {
            emptyView = binding.emptyText;
        } else {
            emptyView = binding.emptyText;
            visible = false;
        }

        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        emptyView.setVisibility(visibility);
        return false;
    }

    /**
     * Called when the activity is created.
     * Initializes the UI components and sets up the search functionality.
     *
     * @param bundle The previously saved instance state.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        androidx.appcompat.app.ActionBar actionBar;
        super.onCreate(bundle);

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        ((SearchBaseBinding) dataBinding).setLifecycleOwner(this);

        h_2.d(dataBinding, "setContentView<ActivityS…rchActivity\n            }");

        this.binding = (SearchBaseBinding) dataBinding;

        setSupportActionBar(this.binding.toolbar);

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        SearchView searchView = binding.searchView;

        searchView.setQueryHint(getString(R.string.query_hint_text));
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnQueryTextFocusChangeListener(new FocusListener(1, this));

        View findViewById = searchView.findViewById(R.id.search_src_text);

        h_2.d(findViewById, "findViewById(androidx.ap…pat.R.id.search_src_text)");

        searchEditText = (EditText) findViewById;

        binding.searchView.setIconifiedByDefault(true);

        // Keep this at 20 to match the length check in onQueryTextChange. Changing one without the other stops
        // the limit snackbar from appearing.
        searchEditText.setFilters(new InputFilter.LengthFilter[]{
                new InputFilter.LengthFilter(20)
        });

        AdView adView = binding.adView;
        h_2.d(adView, "binding.adView");
        initAds(adView);

        RecyclerView recyclerView = binding.recyclerView;

        recyclerView.setAdapter((ItemAdapter) this.adapterLazy.a());

        int color = androidx.core.content.ContextCompat.getColor(this, R.color.colorSetting);

        ColorDividerDecoration itemDecoration = new ColorDividerDecoration(this, color);

        recyclerView.addItemDecoration(itemDecoration);

        // items is still empty here, so the list starts blank until the first search.
        ItemAdapter adapter = (ItemAdapter) this.adapterLazy.a();
        adapter.items.clear();
        adapter.items.addAll(this.items);
        adapter.notifyDataSetChanged();

        getViewModel().getStoredApps().observe(this, new CrashlyticsAnalyticsBridge(this));

        getViewModel().statusMessage.observe(this, new StatusObserver(2, this));

        // Asks for every activity that shows in the launcher, with flags 0.
        List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(new Intent("android.intent.action.MAIN", null).addCategory("android.intent.category.LAUNCHER"), DEFAULT_VALUE);

        h_2.d(queryIntentActivities, "packageManager.queryInte…Activities(mainIntent, 0)");

        // With no launcher activities, paging and loading are skipped entirely, and totalPages
        // keeps its old value.
        if (!queryIntentActivities.isEmpty()) {
            int size = queryIntentActivities.size();

            MainViewModel viewModel = getViewModel();

            // -1 marks lastPosition as unset. A value already set in the view model is kept.
            if (viewModel.lastPosition == -1) {
                viewModel.lastPosition = size;
            }

            int lastPosition = viewModel.lastPosition;

            int itemsPerPage = viewModel.itemsPerPage;

            // This is ceiling division. For example, 45 apps at 20 per page gives 2 pages, plus 1
            // for the remainder, so 3. An itemsPerPage of 0 would throw ArithmeticException.
            viewModel.totalPages = lastPosition / itemsPerPage;

            if (lastPosition % itemsPerPage != 0) {
                viewModel.totalPages++;
            }

            ArrayList<AppInfo> appList = new ArrayList<>();

            // The launcher results go to SetupItemsCoroutine together with a new, empty list.
            SetupItemsCoroutine appRepositoryAsyncFlow = new SetupItemsCoroutine(queryIntentActivities, this, appList, null);

            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, appRepositoryAsyncFlow);
        }

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();

        getViewModel().adShown = false;

        // Mark the dialog as hidden
        getViewModel().setDialogVisible(false);

        AdView adView = binding.adView;
        h_2.d(adView, "binding.adView");
        updateAdVisibility(adView);
    }

    /**
     * Updates the visibility of the title view based on the given condition.
     *
     * @param visible True if the title should be visible, false if it should be hidden.
     */
    public final void setSearchMode(boolean visible) {
        binding.title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the activity is being destroyed.
     * Cleans up resources and removes the back press callback.
     */
    @Override
    public final void onDestroy() {
        binding.adView.destroy();

        backPressedCallback.remove();

        super.onDestroy();
    }

    /**
     * Handles options menu item selection.
     *
     * @param item The selected menu item.
     * @return True if the event was handled, false otherwise.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        h_2.e(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Up runs the same path as system back, so isActive is cleared either way.
            backPressedCallback.handleOnBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when the activity is paused.
     * Pauses the ad view and performs other necessary actions.
     */
    @Override
    public final void onPause() {
        binding.adView.pause();
        super.onPause();
    }
}
