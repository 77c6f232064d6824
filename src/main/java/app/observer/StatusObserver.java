/*
 * Reacts to each new package name. It acts only after a row tap: it asks the package manager for
 * that package's launch intent and starts a copy of it if one exists, or shows the uninstall
 * dialog for a non-blank name. A null name is looked up as empty, which finds no intent and opens
 * no dialog.
 */
package app.observer;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.nordeto.barobaro.ui.search.SearchActivity;

/**
 * Follows the view model's statusMessage (the package of a tapped row) on the search screen
 * (kind 2): launches that app, or offers the uninstall cleanup when its package is gone.
 */
public final class StatusObserver implements Observer<String> {
    public final int kind;
    public final SearchActivity activity;

    public StatusObserver(int kind, SearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(String packageName) {
        // Only a row tap (appSelected) opens anything; the flag is used up here, so the value
        // handed again to a re-created screen opens nothing.
        if (!activity.getViewModel().appSelected) {
            return;
        }
        activity.getViewModel().appSelected = false;
        // A package with no launcher entry, or one removed since the list was built, yields null
        // here and goes on to the dialog branch.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName == null ? "" : packageName);
        if (launchIntent != null) {
            activity.startActivity(new Intent(launchIntent));
        } else if (packageName != null && !packageName.isBlank()) {
            activity.showUninstallDialog(packageName);
        }
    }
}
