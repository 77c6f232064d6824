/*
 * Confirming the delete screen's "delete all" dialog clears the stored apps through the screen's
 * view model, then dismisses the dialog it finds by fragment tag.
 */
package activityactions;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nordeto.barobaro.ui.delete.DeleteActivity;

import dialogs.MessageDialog;

/**
 * OK of the delete screen's "delete all" dialog: empties the stored apps and closes the dialog.
 */
public final class DeleteAllClickListener implements MessageDialog.OnOkListener {
    public final DeleteActivity activity;

    public DeleteAllClickListener(DeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.getViewModel().clearTable();
        // If no fragment has that tag, or the fragment is not a DialogFragment, the table is still
        // cleared and nothing is dismissed.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("OkCancelFragmentDialog");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }
}
