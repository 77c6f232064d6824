package myscreen;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import dialogs.OverlayDialog;
import observers.StatusMessageObserver;

public final class ItemActionCallback implements OverlayDialog.OnConfirmListener {
    public final myscreen.MyFragment fragment;
    public final String type;

    public ItemActionCallback(myscreen.MyFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onConfirmClick() {
        myscreen.MyFragment fragment = this.fragment;
        int defaultValue = MyFragment.defaultValue;
        // adShown is cleared first, then type is used as the key for removeItem and then for
        // deleteApp, in that order.
        fragment.getViewModel().adShown = false;
        this.fragment.getViewModel().removeItem(this.type);
        this.fragment.getViewModel().delete(this.type);
        // The dialog cannot be cancelled, so it is closed here once the row is gone.
        Fragment dialog = this.fragment.getChildFragmentManager().findFragmentByTag(StatusMessageObserver.DIALOG_TAG);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }
}
