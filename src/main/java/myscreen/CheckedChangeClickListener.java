/*
 * Sends a row's checkbox state to the shared view model: each click reports the bound item's id
 * together with whether the checkbox is now checked.
 */
package myscreen;

import android.view.View;

import app.databinding.AppSettingBaseBinding;
import ui.main.MainViewModel;
import model.AppSettingItem;

public final class CheckedChangeClickListener implements View.OnClickListener {
    public final AppSettingBaseBinding binding;
    public final AppSettingItem item;
    public final MainViewModel viewModel;

    public CheckedChangeClickListener(
            MainViewModel mainViewModel,
            AppSettingBaseBinding appSettingBaseBinding,
            AppSettingItem appSettingItem
    ) {
        this.viewModel = mainViewModel;
        this.binding = appSettingBaseBinding;
        this.item = appSettingItem;
    }

    @Override
    public final void onClick(View view) {
        MainViewModel mainViewModel = this.viewModel;
        AppSettingBaseBinding appSettingBaseBinding = this.binding;
        AppSettingItem appSettingItem = this.item;
        va.h_2.e(mainViewModel, "$viewModel");
        va.h_2.e(appSettingBaseBinding, "$this_with");
        va.h_2.e(appSettingItem, "$item");
        // A checkbox toggles itself before its click listener runs, so isChecked here is the new
        // state the user just chose, not the state before the tap.
        mainViewModel.update(
                appSettingItem.id,
                appSettingBaseBinding.checkBox.isChecked()
        );
    }
}
