/*
 * Passes each call straight to the DAO of the one shared AppInfoDatabase instance. getAll returns
 * the DAO's LiveData, which delivers again after every later insert, update, delete or clear.
 * HandOffTest therefore writes on a joined worker thread and then polls the view model's copy.
 */
package data

import android.app.Application
import androidx.lifecycle.LiveData
import com.nordeto.barobaro.data.db.appinfo.AppInfoDatabase
import model.AppSettingItem

/** The stored apps, read as LiveData; every write runs on the caller's (background) thread. */
class AppRepository(application: Application) {
    private val dao = AppInfoDatabase.companion.getInstance(application).getAppInfoDao()

    fun getAll(): LiveData<List<AppSettingItem>> = dao.getAll()

    fun insert(item: AppSettingItem) = dao.insert(item)

    fun update(selected: Boolean, packageName: String) = dao.update(selected, packageName)

    fun updatePosition(packageName: String, x: Int, y: Int) = dao.updatePosition(packageName, x, y)

    fun delete(packageName: String) = dao.delete(packageName)

    fun clear() = dao.clear()
}
