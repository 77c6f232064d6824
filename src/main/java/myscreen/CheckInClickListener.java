/*
 * Toggles the screen's check-in state when btnStart is tapped: after a 200 ms vibration it flips
 * the view model's enabled value and restyles btnStart to match. Going from true to false sets the
 * work label on a blue background and hides btnAllStart. Otherwise it sets enabled to true and
 * shows the check-out label on red, and the fragment's preference check decides whether
 * btnAllStart is visible. Every step reads fragment.binding, so the fragment's view must still
 * exist when the click arrives.
 */
package myscreen;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.nordeto.barobaro.R;

import app.databinding.MyListBinding;
import util.ScreenUtils;

public final class CheckInClickListener implements View.OnClickListener {
    public final myscreen.MyFragment fragment;

    public CheckInClickListener(myscreen.MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        myscreen.MyFragment fragment = this.fragment;
        int defaultValue = MyFragment.defaultValue;
        va.h_2.e(fragment, "this$0");
        ScreenUtils.vibrate(fragment.requireContext(), 200L);
        // Only the true case takes this branch, and it ends with return so the check-out styling
        // below is skipped.
        if (va.h_2.a(fragment.getViewModel().enabled.getValue(), Boolean.TRUE)) {
            fragment.getViewModel().enabled.setValue(false);
            MyListBinding textBinding = fragment.binding;
            va.h_2.b(textBinding);
            textBinding.btnStart.setText(fragment.getString(R.string.work_text));
            MyListBinding colorBinding = fragment.binding;
            va.h_2.b(colorBinding);
            View startButton = colorBinding.btnStart;
            FragmentActivity activity = fragment.requireActivity();
            startButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlue));
            MyListBinding visibilityBinding = fragment.binding;
            va.h_2.b(visibilityBinding);
            // This branch hides btnAllStart without reading the saved preference.
            visibilityBinding.btnAllStart.setVisibility(View.GONE);
            return;
        }
        fragment.getViewModel().enabled.setValue(true);
        MyListBinding textBinding = fragment.binding;
        va.h_2.b(textBinding);
        textBinding.btnStart.setText(fragment.getString(R.string.check_out_text));
        MyListBinding colorBinding = fragment.binding;
        va.h_2.b(colorBinding);
        View startButton = colorBinding.btnStart;
        FragmentActivity activity = fragment.requireActivity();
        startButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorRed));
        fragment.updateCheckInVisibility();
    }
}
