/*
 * Runs on each delivery of the stored apps. It submits the list, sets tvEmpty, then launches
 * SetupObserveCoroutine in the view model's scope. That coroutine is therefore tied to the view
 * model rather than to the fragment's view, and a new one starts with every delivery.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.MyListBinding;
import model.AppSettingItem;
import myscreen.MyAdapter;
import myscreen.MyFragment;
import myscreen.SetupObserveCoroutine;

/**
 * The stored apps changed: the My list shows them (or its empty text), and the selection is
 * collected again from the new rows.
 */
public final class ResolvedAppsObserver implements Observer<List<AppSettingItem>> {
    public final MyFragment fragment;

    public ResolvedAppsObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<AppSettingItem> items) {
        ((MyAdapter) fragment.adapterDelegate.a()).submitList(items);
        MyListBinding binding = fragment.binding;
        // With no binding, only the list and the coroutine are updated.
        if (binding != null) {
            binding.tvEmpty.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupObserveCoroutine(fragment, null));
    }
}
