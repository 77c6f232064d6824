/*
 * Confirm handler for an overlay dialog that finishes the given activity and does nothing to the
 * dialog itself.
 */
package app.activity;

import dialogs.OverlayDialog;

public final class FinishListener implements OverlayDialog.OnConfirmListener {
    public final BaseActivity activity;

    public FinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        activity.finish();
    }
}
