/*
 * Each list the LiveData delivers goes unchanged to submitList. The held value is cast to
 * MyAdapter, so the delete screen's rows follow the database on every write.
 */
package n1;

import androidx.lifecycle.Observer;

import com.nordeto.barobaro.ui.delete.DeleteActivity;

import java.util.List;

import model.AppSettingItem;
import myscreen.MyAdapter;

/**
 * Follows the stored apps for the delete screen (kind 2): hands each new list to its MyAdapter.
 */
public final class DeleteListObserver implements Observer<List<AppSettingItem>> {
    public final int kind;
    public final DeleteActivity activity;

    public DeleteListObserver(int kind, DeleteActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(List<AppSettingItem> items) {
        ((MyAdapter) activity.adapterLazy.a()).submitList(items);
    }
}
