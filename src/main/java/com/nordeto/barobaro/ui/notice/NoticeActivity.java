/*
 * Notice screen that lists five fixed help topics, each pointing at a web page, under an ad
 * banner. onCreate binds activity_notice and sets up the toolbar with an up arrow. It then builds
 * ArrowItemData entries from title and URL string resources, attaches a NoticeAdapter with a
 * vertical divider and copies the entries into it. Tapping a row runs NoticeItemHandler, which
 * opens WebActivity with that row's URL. Back and up clear isActive and finish. Resume, pause and
 * destroy manage the banner and the view model flags the same way as the delete screen.
 */
package com.nordeto.barobaro.ui.notice;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.databinding.NoticeScreenBinding;

import com.google.android.gms.ads.AdView;
import com.nordeto.barobaro.R;

import java.util.ArrayList;

import la.f_2;

import noticelist.NoticeAdapter;
import items.ArrowItemData;

import va.h_2;

import y7.StoredAppsLogObserver;

public final class NoticeActivity extends BaseActivity {

    //----화면 구성에 필요한 변수----//
    public NoticeScreenBinding binding;

    public final String tag = "NoticeActivity";

    public final f_2 adapterLazy = new f_2(new ua.a_2() {
        @Override
        public final Object a() {
            // The adapter receives a click handler that opens the tapped notice in WebActivity.
            return new NoticeAdapter(new NoticeItemHandler(NoticeActivity.this));
        }
    });

    /**
     * Starts empty in the constructor and is filled once in onCreate.
     */
    public ArrayList items;

    /**
     * 안드로이드 백 버튼 이벤트를 처리하는 콜백입니다.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            NoticeActivity.this.isActive = false;
            NoticeActivity.this.finish();
        }
    };

    public static final int initialValue = 0;

    public NoticeActivity() {
        this.items = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        binding.setLifecycleOwner(this);

        //----화면 구성----//
        setSupportActionBar(binding.toolbarNotice);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final AdView adView = this.binding.adView;
        h_2.d(adView, "binding.adView");
        initAds(adView);

        // Each entry pairs a title string with a URL made by appending a path string resource to a
        // fixed site prefix. The order of these calls is the order shown in the list.
        this.items.add(new ArrowItemData(this.getString(R.string.notice_ad_title_text), "https://blog.example/" + this.getString(R.string.notice_ad_url_text)));
        this.items.add(new ArrowItemData(this.getString(R.string.notice_restart_title_text), "https://blog.example/" + this.getString(R.string.notice_restart_url_text)));
        this.items.add(new ArrowItemData(this.getString(R.string.notice_delay_title_text), "https://blog.example/" + this.getString(R.string.notice_delay_url_text)));
        this.items.add(new ArrowItemData(this.getString(R.string.notice_data_saver_title_text), "https://blog.example/" + this.getString(R.string.notice_data_saver_url_text)));
        this.items.add(new ArrowItemData(this.getString(R.string.notice_sleep_title_text), "https://blog.example/" + this.getString(R.string.notice_sleep_url_text)));

        RecyclerView recyclerView = this.binding.recyclerViewNotice;
        recyclerView.setAdapter((NoticeAdapter) this.adapterLazy.a());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        NoticeAdapter adapter = (NoticeAdapter) this.adapterLazy.a();
        ArrayList newItems = this.items;
        adapter.getClass();
        h_2.e(newItems, "_items");
        // addAll appends rather than replaces, so any items already present stay. notifyDataSetChanged() then
        // refreshes the list after the adapter is attached.
        adapter.items.addAll(newItems);
        adapter.notifyDataSetChanged();

        // This observation is bound to the activity's lifecycle and uses StoredAppsLogObserver.
        this.getViewModel().getStoredApps().observe(this, new StoredAppsLogObserver(this));

        // The callback is registered with this activity as owner, so it is active only while the
        // activity is started; onDestroy also removes it.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen resets the view model's ad and dialog flags, then updates the
        // banner's visibility.
        getViewModel().adShown = false;
        getViewModel().setDialogVisible(false);

        //----광고 화면 구성----//
        final AdView adView = this.binding.adView;
        h_2.d(adView, "binding.adView");
        updateAdVisibility(adView);
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed and the back callback removed before the superclass tears the
        // activity down.
        this.binding.adView.destroy();
        backCallback.remove();
        super.onDestroy();
    }

    /**
     * 안드로이드 옵션메뉴의 아이템 클릭 이벤트를 처리하는 메소드입니다.
     *
     * @param item 선택한 안드로이드 옵션메뉴의 아이템 객체.
     * @return 상위 클래스의 처리 결과.
     */
    public final boolean onOptionsItemSelected(MenuItem item) {
        h_2.e(item, "item");
        switch(item.getItemId()) {
            case android.R.id.home:
                // Up in the toolbar reuses the back callback; every other item only goes to the
                // superclass.
                backCallback.handleOnBackPressed();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Pauses the ad view while the screen is not in front.
        this.binding.adView.pause();
        super.onPause();
    }
}
