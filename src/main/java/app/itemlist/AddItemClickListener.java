/*
 * Handles a tap on a row's add button. It checks whether the row's app is already among the view
 * model's stored apps and, if not, launches an insert on the view model's scope with the IO
 * dispatcher. Either way a short snackbar follows, with one text for a duplicate and another for
 * an add. The add snackbar shows as soon as the insert is launched, not when it finishes.
 */
package app.itemlist;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.snackbar.Snackbar;
import com.nordeto.barobaro.R;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

import model.AppInfo;
import model.AppSettingItem;

import ui.main.InsertCoroutine;
import ui.main.MainViewModel;

import va.h_2;

public final class AddItemClickListener implements View.OnClickListener {

   public final ItemAdapter.ItemViewHolder holder;
   public final AppInfo item;


   public AddItemClickListener(ItemAdapter.ItemViewHolder holder, AppInfo item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ItemAdapter.ItemViewHolder holder = this.holder;
      AppInfo item = this.item;
      h_2.e(holder, "this$0");
      h_2.e(item, "$item");
      // The stored list may be null before it has loaded; a null or empty list skips the duplicate
      // check and goes straight to the insert.
      List<AppSettingItem> list = holder.getItemAdapter().viewModel.getStoredApps().getValue();
      boolean alreadyAdded = false;
      View root;
      String text;
      String message;
      if (list != null && !list.isEmpty()) {
         for (AppSettingItem settingItem : list) {
            // Apps count as the same only by package name.
            if (h_2.a(settingItem.packageName, item.packageName)) {
               alreadyAdded = true;
            }
         }

         if (alreadyAdded) {
            root = holder.binding.X;
            h_2.d(root, "binding.root");
            text = holder.parent.getContext().getString(R.string.snackbar_equals_text);
            message = "parent.context.getString\u2026ing.snackbar_equals_text)";
            h_2.d(text, message);
            Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show();
            return;
         }
      }

      MainViewModel viewModel = holder.getItemAdapter().viewModel;
      // The coroutine belongs to the view model's scope, so it is cancelled with the view model,
      // not with this row.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertCoroutine(viewModel, item, null));
      root = holder.binding.X;
      h_2.d(root, "binding.root");
      text = holder.parent.getContext().getString(R.string.snackbar_add_text);
      message = "parent.context.getString\u2026string.snackbar_add_text)";
      h_2.d(text, message);
      Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show();
   }
}
