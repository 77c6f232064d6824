package ui.main;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.material.snackbar.Snackbar;
import com.nordeto.barobaro.MainActivity;
import com.nordeto.barobaro.R;
import com.nordeto.barobaro.ui.delete.DeleteActivity;
import com.nordeto.barobaro.ui.search.SearchActivity;
import com.nordeto.barobaro.ui.setting.SettingActivity;

import java.util.List;

import n0.n_2;

import app.activity.BaseActivity;

/**
 * Menu provider of the main fragment.
 */
public final class MainMenuProvider implements n_2 {
    public final MainFragment fragment;

    /**
     * Creates a new MainMenuProvider.
     *
     * @param fragment hosting fragment
     */
    public MainMenuProvider(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void d(Menu menu) {

    }

    @Override
    public void c(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean a(MenuItem menuItem) {
        boolean handled;
        switch (menuItem.getItemId()) {
            case R.id.menuSearch -> {
                ((BaseActivity) this.fragment.M()).enabledState = false;
                this.fragment.R(
                        new Intent((MainActivity) this.fragment.M(), SearchActivity.class)
                );
                handled = true;
            }
            case R.id.menuDelete -> {
                Integer count = ((List<?>) this.fragment
                        .getViewModel()
                        .getResolvedApps()
                        .d())
                        .size();
                if (count > 0) {
                    ((BaseActivity) this.fragment.M()).enabledState = false;
                    this.fragment.R(
                            new Intent((MainActivity) this.fragment.M(), DeleteActivity.class)
                    );
                } else {
                    Snackbar.i(this.fragment.binding.X, this.fragment.m(R.string.snackbar_empty_text)).j();
                }
                handled = true;
            }
            case R.id.menuSetting -> {
                ((BaseActivity) this.fragment.M()).enabledState = false;
                this.fragment.R(
                        new Intent((MainActivity) this.fragment.M(), SettingActivity.class)
                );
                handled = true;
            }
            default -> {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void b(Menu menu) {

    }

}
