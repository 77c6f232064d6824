/*
 * On a click, the dialog's listener hears of the confirm first and only then is the dialog
 * dismissed, so the listener runs while the dialog is still showing.
 */
package app.ui.listeners;

import android.view.View;

import dialogs.OverlayDialog;

/**
 * The confirm button of an OverlayDialog (kind 1): tells the dialog's listener, then closes the
 * dialog, which has no other way to close.
 */
public final class DialogClickAdapter implements View.OnClickListener {
    public final int kind;
    public final OverlayDialog dialog;

    public DialogClickAdapter(int kind, OverlayDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.listener.onConfirmClick();
        dialog.dismiss();
    }
}
