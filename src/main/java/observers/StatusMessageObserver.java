/*
 * Reads the tapped package from the view model's LiveData. It clears appSelected before acting, so
 * one tap acts only once. It then asks PackageManager for a launch intent. A package without one
 * gets an OverlayDialog whose ItemActionCallback carries the package name for removal.
 */
package observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.nordeto.barobaro.R;

import dialogs.OverlayDialog;
import myscreen.ItemActionCallback;
import myscreen.MyFragment;
import ui.main.MainViewModel;

/**
 * A row was tapped (statusMessage names its package): the app is launched, or, when its package is
 * gone, the user is offered to remove it from the list.
 */
public final class StatusMessageObserver implements Observer<String> {
    public static final String DIALOG_TAG = "RemoveFragmentDialog";
    public final MyFragment fragment;

    public StatusMessageObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String packageName) {
        MainViewModel viewModel = fragment.getViewModel();
        // Only a tap sets appSelected; a value replayed to a new observer launches nothing.
        if (!viewModel.appSelected || packageName == null || packageName.isBlank()) {
            return;
        }
        viewModel.appSelected = false;
        // getLaunchIntentForPackage returns null both for an uninstalled package and for one with
        // no launchable activity, so both take the removal path.
        Intent launchIntent = fragment.requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            fragment.startActivity(launchIntent);
            return;
        }
        OverlayDialog dialog = OverlayDialog.Companion.newInstance(
                fragment.getString(R.string.dialog_uninstall_msg_text),
                fragment.getString(R.string.confirm_text));
        dialog.listener = new ItemActionCallback(fragment, packageName);
        // Shown through the child fragment manager under DIALOG_TAG, so the dialog belongs to this
        // fragment.
        dialog.show(fragment.getChildFragmentManager(), DIALOG_TAG);
    }
}
