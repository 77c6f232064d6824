/*
 * Handles btnAllStart: after a 200 ms vibration it marks the dialog as visible on the view model,
 * then finishes the hosting activity.
 */
package myscreen;

import android.view.View;

import util.ScreenUtils;

public final class CheckOutClickListener implements View.OnClickListener {
    public final myscreen.MyFragment fragment;

    public CheckOutClickListener(myscreen.MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        myscreen.MyFragment fragment = this.fragment;
        int defaultValue = MyFragment.defaultValue;
        va.h_2.e(fragment, "this$0");
        ScreenUtils.vibrate(fragment.requireContext(), 200L);
        // The flag is set before finish(), so it is already on the view model when the activity
        // closes.
        fragment.getViewModel().setDialogVisible(true);
        fragment.requireActivity().finish();
    }
}
