package myscreen;

import dialogs.OverlayDialog;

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
        // delete, in that order.
        fragment.getViewModel().adShown = false;
        this.fragment.getViewModel().removeItem(this.type);
        this.fragment.getViewModel().delete(this.type);
    }
}
