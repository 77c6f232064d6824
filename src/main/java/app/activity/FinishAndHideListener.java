/*
 * Confirm handler for an overlay dialog that finishes the given activity and then dismisses the
 * same dialog, both kept from construction.
 */
package app.activity;

import dialogs.OverlayDialog;

public final class FinishAndHideListener implements OverlayDialog.OnConfirmListener {
    public final BaseActivity activity;
    public final OverlayDialog dialog;

    public FinishAndHideListener(BaseActivity activity, OverlayDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirmClick() {
        // The activity finish is requested before the dialog closes.
        activity.finish();
        dialog.dismiss();
    }
}
