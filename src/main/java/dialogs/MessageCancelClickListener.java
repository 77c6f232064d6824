/*
 * Keeps the dialog it was built for and dismisses it on any click of the view it is set on.
 */
package dialogs;

import android.view.View;

/**
 * The cancel button of a MessageDialog: closes it.
 */
public final class MessageCancelClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public MessageCancelClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
