/*
 * Tells ListAdapter how to diff app setting items: two items are the same row when their ids
 * match, and their contents count as unchanged whenever checked agrees, so edits to any other
 * field do not rebind the row.
 */
package myscreen;

import androidx.recyclerview.widget.DiffUtil;

import model.AppSettingItem;

public final class MyDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        AppSettingItem appSettingItem = (AppSettingItem) obj;
        AppSettingItem appSettingItem2 = (AppSettingItem) obj2;
        return va.h_2.a(appSettingItem.id, appSettingItem2.id);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        AppSettingItem appSettingItem = (AppSettingItem) obj;
        AppSettingItem appSettingItem2 = (AppSettingItem) obj2;
        return appSettingItem.checked == appSettingItem2.checked;
    }
}
