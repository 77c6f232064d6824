/*
 * On confirm, sets the view model's adShown flag first and then starts the system
 * overlay-permission screen through the activity's overlay launcher.
 */
package app.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import dialogs.OverlayDialog;

/**
 * Confirm of the overlay-permission dialog: opens this app's overlay permission settings, marking the
 * screen as left for settings (adShown) so that onPause hands nothing to the service.
 */
public final class OverlayPermissionListener implements OverlayDialog.OnConfirmListener {
    public final BaseActivity activity;

    public OverlayPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        activity.getViewModel().adShown = true;
        // The package: URI opens the permission page for this app instead of the list of all apps.
        activity.getOverlayLauncher().launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
