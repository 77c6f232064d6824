/*
 * On click it only calls onOkClick on the dialog's listener field. Closing the dialog is left to
 * that listener or to the cancel button.
 */
package dialogs;

import android.view.View;

/**
 * The OK button of a MessageDialog: tells the dialog's listener.
 */
public final class MessageOkClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public MessageOkClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.listener.onOkClick();
    }
}
