/*
 * Declares the reads and writes of the stored apps, keyed by package name. getAll returns
 * LiveData, which emits again when the table changes.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.AppSettingItem;

/**
 * The stored apps of table app_info.
 */
public interface AppDao {
   LiveData<List<AppSettingItem>> getAll();

   void insert(AppSettingItem item);

   void delete(String packageName);

   void update(boolean selected, String packageName);

   void updatePosition(String packageName, int x, int y);

   void clear();
}
