/*
 * Routes a Boolean activity result to the owning activity: true opens the first notice dialog,
 * false opens the overlay dialog.
 */
package app.activity;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultCallback implements ActivityResultCallback {
    public final BaseActivity owner;

    public BooleanResultCallback(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseActivity baseActivity = owner;
        Boolean bool = (Boolean) obj;
        // Unboxing a null result throws NullPointerException here.
        if (bool.booleanValue()) {
            baseActivity.showFirstNoticeDialog();
        } else {
            baseActivity.showOverlayDialog();
        }
    }
}
