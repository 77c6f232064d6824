/*
 * Builds the settings screen from a flat list of header and option rows that SettingAdapter draws.
 * The list is rebuilt from preferences and the view model's cooldown state on every resume and
 * after every rewarded-ad answer. Row clicks come back through onRowClick, which toggles a stored
 * checkbox flag, requests a rewarded ad, or opens a dialog or screen by the row's key. The view
 * model's adLoaded and adFailed LiveData carry the ad outcome back. adShown is set before an ad
 * covers the screen, and isActive is cleared before the screen starts another one or finishes.
 */
package com.nordeto.barobaro.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import activityactions.ActionObserver;
import app.activity.BaseActivity;
import app.databinding.SettingBaseBinding;
import app.databinding.ValidTimeBinding;
import app.decoration.ColorDividerDecoration;
import app.settings.SettingAdapter;
import dialogs.IconSizeDialog;
import model.IconEntity;
import storage.AdPreferences;
import storage.JsonKt;
import ui.main.AdStateListener;
import util.ScreenUtils;

import com.nordeto.barobaro.R;
import com.nordeto.barobaro.data.model.setting.AboutItemType;
import com.nordeto.barobaro.data.model.setting.AdEntity;
import com.nordeto.barobaro.data.model.setting.AdItem;
import com.nordeto.barobaro.data.model.setting.ContentEntity;
import com.nordeto.barobaro.ui.notice.NoticeActivity;
import com.nordeto.barobaro.ui.opensource.OpenSourceActivity;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The settings list: the rewarded-ad buttons, the ad options a reward unlocks, the icon setting
 * and the rows that open other screens. The rows are built from the stored preferences on every
 * resume, so an expired reward shows its options reset and locked.
 */
public final class SettingActivity extends BaseActivity implements IconSizeDialog.OnIconConfirmListener {

    /** The ad option flags, in the order of their rows. */
    public static final String[] OPTION_KEYS = {
            "ad_bottom", "ad_icon_fix", "ad_icon_hidden", "ad_app_all_start", "ad_only_one", "ad_icon_delete"
    };

    /**
     * Set in onCreate and read by every later callback; before onCreate it is null.
     */
    public SettingBaseBinding binding;

    /**
     * Created in onCreate. buildRows notifies it, so buildRows must not run before onCreate has
     * set it.
     */
    public SettingAdapter settingAdapter;

    /** The rows; the adapter and ActionObserver work on this same list. */
    public final ArrayList<AdItem> items = new ArrayList<>();

    /** Back and the toolbar's Up both end here, with isActive cleared before finishing. */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Cleared before finish, so the pause and destroy that follow already see it as false.
            SettingActivity.this.isActive = false;
            SettingActivity.this.finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views exist only after this call; everything below reads them.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // With the activity as lifecycle owner, LiveData used in the layout's expressions updates
        // the views while the screen is started.
        binding.setLifecycleOwner(this);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // The Up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        initAds(binding.adView);

        // The adapter gets the same items list that buildRows refills, so it must be told of
        // changes and never handed a new list. The lambda returns Unit because the listener is a
        // Kotlin function type.
        settingAdapter = new SettingAdapter(this, items, getViewModel(), (item, rowBinding) -> {
            onRowClick(item, rowBinding);
            return Unit.INSTANCE;
        });
        binding.recyclerView.addItemDecoration(new ColorDividerDecoration(this, ContextCompat.getColor(this, R.color.colorSetting)));
        binding.recyclerView.setAdapter(settingAdapter);

        // A loaded rewarded ad is the reward. ActionObserver stores it and updates its rows first;
        // then the option rows follow the stored flags and the ad buttons stop loading.
        getViewModel().getAdLoaded().observe(this, new ActionObserver(this, 1));
        getViewModel().getAdLoaded().observe(this, loaded -> {
            // Taken once: a screen built again on the same view model gets no second reward.
            if (loaded) {
                // Both observers also receive this false once the current dispatch ends, so
                // ActionObserver is called with false and buildRows runs again.
                getViewModel().getAdLoaded().setValue(false);
            }
            buildRows();
        });
        // A failed load rebuilds the rows the same way; the value itself is ignored.
        getViewModel().getAdFailed().observe(this, loaded -> buildRows());

        // Registered with this activity as owner, so the callback takes effect only while the
        // screen is started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen clears adShown; showRewardedAd sets it again before the next
        // ad.
        getViewModel().adShown = false;
        updateAdVisibility(binding.adView);
        buildRows();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause handling runs, and destroyed before
        // it in onDestroy.
        binding.adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        binding.adView.destroy();
        backCallback.remove();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same path as Back, so both clear isActive before finishing.
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The rows from the stored preferences; the locked hint only while the options are locked. */
    public void buildRows() {
        AdPreferences preferences = getPreferences();
        SharedPreferences store = preferences.sharedPreferences();
        // This one value decides whether the six checkboxes are enabled and whether the locked
        // hint row is added.
        boolean unlocked = getViewModel().isCooldownActive();
        // The list is cleared and refilled in place because the adapter holds this same list.
        items.clear();
        // Unlocked, the result is 15 rows: header, two ad buttons, header, six options, header,
        // icon row, header, notice row and open-source row. Locked, a hint row after the options
        // makes 16.
        items.add(new ContentEntity(getString(R.string.setting_header_ad_text), 2));
        // Both ad buttons carry the stored reward time as validTime and the key "reward".
        // onRowClick picks them out by type, so the key does not decide their action.
        items.add(new AdEntity(AboutItemType.BUTTON, getString(R.string.button_ad_text), "", true, preferences.rewardTime(), false, "", "reward"));
        items.add(new AdEntity(AboutItemType.BUTTON_AD, getString(R.string.button_one_day_more_ad_text), "", true, preferences.rewardTime(), false, "", "reward"));
        items.add(new ContentEntity(getString(R.string.setting_header_option_text), 2));
        // titles, values and OPTION_KEYS are matched by index, so all three must keep the same
        // length and order; index 3, for example, pairs the all-start title and value with
        // ad_app_all_start.
        int[] titles = {R.string.lock_ad_bottom_text, R.string.option_icon_fix_text, R.string.option_icon_hidden_text,
                R.string.option_app_all_start_text, R.string.option_only_one_text, R.string.option_icon_delete_text};
        int[] values = {R.string.option_ad_bottom_value_text, R.string.option_icon_fix_value_text, R.string.option_icon_hidden_value_text,
                R.string.option_app_all_start_value_text, R.string.option_only_one_value_text, R.string.option_icon_delete_value_text};
        for (int i = 0; i < OPTION_KEYS.length; i++) {
            // Each option is enabled only while unlocked. Its checked state is read fresh from the
            // stored flag and is false when the flag was never written.
            items.add(new AdEntity(AboutItemType.CHECKBOX, getString(titles[i]), "", unlocked, 0L,
                    store.getBoolean(OPTION_KEYS[i], false), getString(values[i]), OPTION_KEYS[i]));
        }
        if (!unlocked) {
            items.add(new ContentEntity(getString(R.string.setting_locked_text), 1));
        }
        items.add(new ContentEntity(getString(R.string.setting_header_icon_text), 2));
        items.add(arrow(R.string.title_icon_setting_text, getString(R.string.setting_icon_detail_text), "icon_setting"));
        items.add(new ContentEntity(getString(R.string.setting_header_info_text), 2));
        items.add(arrow(R.string.title_notice_text, "", "notice"));
        items.add(arrow(R.string.title_open_source_text, "", "open_source"));
        // A full refresh is needed because the row count differs between the locked and unlocked
        // states.
        settingAdapter.notifyDataSetChanged();
    }

    private AdEntity arrow(int title, String detail, String key) {
        // Arrow rows are always enabled, unchecked and without a value; their key is what openRow
        // switches on.
        return new AdEntity(AboutItemType.ARROW, getString(title), detail, true, 0L, false, "", key);
    }



    /** SettingAdapter's listener: the row's entity and its binding. */
    public void onRowClick(AdItem item, Object rowBinding) {
        // Headers do nothing when tapped, as does any row that is not an AdEntity.
        if (!(item instanceof AdEntity row)) {
            return;
        }
        switch (row.type) {
            case CHECKBOX -> toggleOption(row);
            // For the ad rows, rowBinding must be a ValidTimeBinding, or this cast throws
            // ClassCastException.
            case BUTTON, BUTTON_AD -> showRewardedAd((ValidTimeBinding) rowBinding);
            default -> openRow(row.key);
        }
    }

    private void toggleOption(AdEntity row) {
        AdPreferences preferences = getPreferences();
        // The row object is flipped in place, so redrawing just that row shows the new state
        // without rebuilding the list.
        row.checked = !row.checked;
        synchronized (preferences) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a buildRows that runs right after already reads the new flag.
            preferences.sharedPreferences().edit().putBoolean(row.key, row.checked).apply();
        }
        // indexOf finds this exact row object, and only that row is redrawn.
        settingAdapter.notifyItemChanged(items.indexOf(row));
    }

    /** The ad stand-in answers at once: adLoaded (the reward) or adFailed. */
    private void showRewardedAd(ValidTimeBinding button) {
        // The row's title and time text give way to its loading indicator until buildRows redraws
        // the row after the ad answers.
        button.tvTitle.setVisibility(View.GONE);
        button.validTimeText.setVisibility(View.GONE);
        button.loadingLayout.setVisibility(View.VISIBLE);
        // The ad covers this screen: leaving for it is no hand-off to the service.
        getViewModel().adShown = true;
        // Other screens take the ad answers over in initAds: this screen takes them back.
        getViewModel().getAdManager().setListener(new AdStateListener(getViewModel()));
        // The answer comes back through the adLoaded and adFailed observers registered in
        // onCreate.
        getViewModel().loadAd();
    }

    private void openRow(String key) {
        switch (key) {
            case "icon_setting" -> {
                // The default icon size comes from the screen bounds, and the dialog is also given
                // double that size; a default of 120, for example, passes 240.
                int defaultSize = ScreenUtils.toIconSize(ScreenUtils.getBounds(this, getWindowManager()));
                // A stored icon setting takes precedence over the default. The dialog is shown
                // under the tag IconSizeDialog, and its OK reaches this activity's onConfirm.
                IconSizeDialog.IconSizeDialogFactory.INSTANCE.newInstance(storedIconEntity(defaultSize), defaultSize * 2)
                        .show(getSupportFragmentManager(), "IconSizeDialog");
            }
            case "notice" -> {
                // isActive is cleared before starting another screen of this app, just as Back
                // clears it before finishing.
                isActive = false;
                startActivity(new Intent(this, NoticeActivity.class));
            }
            case "open_source" -> {
                isActive = false;
                startActivity(new Intent(this, OpenSourceActivity.class));
            }
            // Any other key, including the "reward" key of the ad buttons, opens nothing.
            default -> {
            }
        }
    }

    /** The stored icon setting, or the service's default: the screen's icon size at 0.6 alpha. */
    private IconEntity storedIconEntity(int defaultSize) {
        String json = getPreferences().getIconEntityJson();
        // A blank stored string skips parsing and goes straight to the default.
        if (!json.isBlank()) {
            try {
                // Gson returns null for a JSON null and throws JsonSyntaxException, a
                // RuntimeException, for malformed text; both cases fall through to the default.
                IconEntity stored = JsonKt.gson.fromJson(json, JsonKt.iconEntityType.getType());
                if (stored != null) {
                    return stored;
                }
            } catch (RuntimeException e) {
                // unreadable: fall back to the default below
            }
        }
        // For a default size of 120, this gives IconEntity(120, 0.6f).
        return new IconEntity(defaultSize, 0.6f);
    }

    /** IconSizeDialog's OK: the icon setting the service reads. */
    @Override
    public void onConfirm(IconEntity entity) {
        // The entity is stored as JSON, the same form storedIconEntity reads back, so the next
        // dialog opens with this setting.
        getPreferences().setIconEntityJson(JsonKt.iconEntityToJson(entity));
    }
}
