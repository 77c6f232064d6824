/*
 * Screen that shows the stored apps in a list under an ad banner, with a menu action that asks for
 * confirmation before deleting all. onCreate binds the layout and sets up the toolbar with an up
 * arrow. It attaches a MyAdapter in the delete mode and observes the view model's stored apps and
 * status message. Tapping a row goes through DeleteItemHandler to openAppSettings for that
 * package. The all-delete item opens a MessageDialog whose listener is DeleteAllClickListener. Up
 * and back both clear isActive and finish, while resume, pause and destroy manage the banner.
 */
package com.nordeto.barobaro.ui.delete;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.databinding.DeleteScreenBinding;

import activityactions.ActionObserver;
import activityactions.DeleteAllClickListener;
import activityactions.DeleteMenuProvider;
import app.decoration.ColorDividerDecoration;
import dialogs.MessageDialog;
import myscreen.MyAdapter;

import com.google.android.gms.ads.AdView;
import com.nordeto.barobaro.R;

import la.f_2;

import n1.DeleteListObserver;

import va.h_2;

public final class DeleteActivity extends BaseActivity {

    /**
     * activity_delete.xml 레이아웃과 데이터 바인딩되는 변수입니다.
     */
    public DeleteScreenBinding binding;

    //----화면 구성에 필요한 변수----//
    public final f_2 adapterLazy = new f_2(new ua.a_2() {
        @Override
        public final Object a() {
            // The adapter gets the shared view model, the delete-mode type string and a row
            // handler that opens the tapped app's settings.
            return new MyAdapter(DeleteActivity.this.getViewModel(), "adapter_type_delete", new DeleteItemHandler(DeleteActivity.this));
        }
    });

    public static final int defaultCode = 0;

    /**
     * 안드로이드 백 버튼 이벤트를 처리하는 콜백입니다.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // isActive is cleared before finish() so the flag is already false while the activity
            // winds down.
            DeleteActivity.this.isActive = false;
            DeleteActivity.this.finish();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil both inflates activity_delete and returns its binding. Setting the
        // lifecycle owner lets LiveData bound in the layout update the views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_delete);
        binding.setLifecycleOwner(this);

        setSupportActionBar(this.binding.toolbarDelete);
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default title is hidden and the up arrow is shown; taps on the arrow arrive in
            // onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        addMenuProvider(new DeleteMenuProvider());

        //----광고 화면 구성----//
        final AdView adView = this.binding.adView;
        h_2.d(adView, "binding.adView");
        initAds(adView);

        //----화면 구성----//
        final RecyclerView recyclerView = this.binding.recyclerViewDelete;

        final int colorSetting = androidx.core.content.ContextCompat.getColor(this, R.color.colorSetting);
        final ColorDividerDecoration decorator = new ColorDividerDecoration(this, colorSetting);

        this.binding.recyclerViewDelete.addItemDecoration(decorator);

        final MyAdapter adapter = (MyAdapter) this.adapterLazy.a();
        recyclerView.setAdapter(adapter);

        // Both observers are bound to this activity's lifecycle, so they stop at destroy without
        // manual removal.
        getViewModel().getStoredApps().observe(this, new DeleteListObserver(2, this));
        getViewModel().statusMessage.observe(this, new ActionObserver(this, 0));

        // Registered here and removed with remove() in onDestroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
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
                // Up is sent through the same callback as the system back button, so both paths
                // behave alike.
                backCallback.handleOnBackPressed();
                break;

            case R.id.menuAllDelete:
                final int defaultValue = MessageDialog.DEFAULT;
                final String message = getString(R.string.delete_msg_text);
                h_2.d(message, "getString(R.string.delete_msg_text)");
                final String title = getString(R.string.delete_text);
                h_2.d(title, "getString(R.string.delete_text)");

                // The dialog takes its message and title from string resources and gets a
                // DeleteAllClickListener bound to this activity as its listener.
                final MessageDialog dialogFragment = MessageDialog.Companion.newInstance(message, title);
                dialogFragment.listener = new DeleteAllClickListener(this);
                dialogFragment.show(getSupportFragmentManager(), "OkCancelFragmentDialog");
                break;
        }
        // Every item, including the ones handled above, also goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen resets the view model's adShown and dialog flags, then updates
        // the banner's visibility.
        getViewModel().adShown = false;
        getViewModel().setDialogVisible(false);

        //----광고 화면 구성----//
        final AdView adView = this.binding.adView;
        h_2.d(adView, "binding.adView");
        updateAdVisibility(adView);
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy(). The back callback is removed
        // explicitly, although the registration bound to this lifecycle would also drop it.
        this.binding.adView.destroy();
        backCallback.remove();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses the ad view while the screen is not in front.
        this.binding.adView.pause();
        super.onPause();
    }
}
