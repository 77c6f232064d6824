/*
 * Supplies the main toolbar menu and opens the search, delete or setting screen for the chosen
 * item. Before each launch it sets isActive to false on the hosting activity. The delete item
 * opens its screen only when the view model holds at least one stored app, and otherwise shows a
 * short snackbar.
 */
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

import androidx.core.view.MenuProvider;

import app.activity.BaseActivity;

/**
 * Menu provider of the main fragment.
 */
public final class MainMenuProvider implements MenuProvider {
    /**
     * Used for the view model, the binding root, strings and launching activities.
     */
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
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from being added twice when the menu is built again.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        boolean handled;
        switch (menuItem.getItemId()) {
            // Each launching branch clears isActive on the host activity before starting the new
            // activity.
            case R.id.menuSearch -> {
                ((BaseActivity) this.fragment.requireActivity()).isActive = false;
                this.fragment.startActivity(
                        new Intent((MainActivity) this.fragment.requireActivity(), SearchActivity.class)
                );
                handled = true;
            }
            case R.id.menuDelete -> {
                List<?> stored = this.fragment
                        .getViewModel()
                        .getStoredApps()
                        .getValue();
                // Nothing is stored before the first read from the database has arrived.
                Integer count = stored == null ? 0 : stored.size();
                // A count of 0, including the null case, shows the snackbar on the fragment's root
                // view instead of launching.
                if (count > 0) {
                    ((BaseActivity) this.fragment.requireActivity()).isActive = false;
                    this.fragment.startActivity(
                            new Intent((MainActivity) this.fragment.requireActivity(), DeleteActivity.class)
                    );
                } else {
                    Snackbar.make(this.fragment.binding.getRoot(), this.fragment.getString(R.string.snackbar_empty_text), Snackbar.LENGTH_SHORT).show();
                }
                // Counted as handled in both branches, so the selection is not passed on to other
                // handlers.
                handled = true;
            }
            case R.id.menuSetting -> {
                ((BaseActivity) this.fragment.requireActivity()).isActive = false;
                this.fragment.startActivity(
                        new Intent((MainActivity) this.fragment.requireActivity(), SettingActivity.class)
                );
                handled = true;
            }
            default -> {
                // Returning false lets the activity or other menu providers handle items not
                // listed here.
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }

}
