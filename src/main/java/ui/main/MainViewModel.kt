/*
 * Holds the main screen's state: the shared AdManager and ad preferences, Room's stored app rows,
 * and an in-memory list that is published one page at a time through pagedItems. addItems and
 * removeItem change selectedItems and then call publishPage, while loadNextPage moves currentPage
 * forward. Repository writes are launched on the IO dispatcher and return at once, so storedApps
 * shows them only after Room emits again. The observer added in init keeps storedApps filled,
 * which lets collectSelected copy the selected rows into SelectedItems.
 */
package ui.main

import ads.AdLoadListener
import ads.AdManager
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import data.AppRepository
import model.AppSettingItem
import entity.PositionUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.AppInfo
import model.SelectedItems
import storage.AdPreferences
import sort.ItemOrder

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Page size for publishPage: page n shows at most the first 30 times n entries.
     */
    @JvmField val itemsPerPage = 30

    private val repository = AppRepository(application)

    // Shared AdManager instance, created once under the companion's lock
    val adManager: AdManager = AdManager.instance ?: synchronized(AdManager) {
        // Checked a second time under the lock so that two threads racing here create only one
        // AdManager; context is assigned before the instance is stored.
        AdManager.instance ?: AdManager().also {
            AdManager.context = application
            AdManager.instance = it
        }
    }
    val prefs: AdPreferences = AdPreferences.PrefsStoreFactory.create(application)
    val analytics = FirebaseAnalytics.getInstance(application)
    val storedApps: LiveData<List<AppSettingItem>> = repository.getAll()

    @JvmField var requestedPage = 0
    /**
     * Set outside this class; with the default 0, loadNextPage never advances, and publishPage
     * shows the whole list because 0 minus 1 is at most 1.
     */
    @JvmField var totalPages = 0
    /**
     * AdStateListener sets this to true when an ad error arrives.
     */
    @JvmField var adShown = false

    @JvmField val selectedItems = mutableListOf<AppInfo>()
    @JvmField val pagedItems = MutableLiveData<List<AppInfo>>()
    @JvmField val statusMessage = MutableLiveData<String>()
    @JvmField val selectedTab = MutableLiveData<Int>()
    @JvmField var lastPosition = -1
    /**
     * Starts at 1, so the first publishPage shows at most 30 items.
     */
    @JvmField var currentPage = 1

    val adFailed   = MutableLiveData<Boolean>()
    val adLoaded   = MutableLiveData<Boolean>()
    @JvmField val loading    = MutableLiveData<Boolean>(true)
    @JvmField val enabled    = MutableLiveData(true)
    val dialogVisible = MutableLiveData<Boolean>(false)
    val isRewardChecked = MutableLiveData<Boolean>(false)

    /** Set by a row tap just before statusMessage names the tapped package. */
    @JvmField var appSelected = false
    var appName = ""

    /** Asks the observers of statusMessage to open the app (or offer its removal when it is gone). */
    fun openApp(packageName: String) {
        appSelected = true
        statusMessage.value = packageName
    }


    /**
     * Returns true while the stored cooldown end time is still in the future; for example, an end
     * time 5000 ms ahead gives 5000 and true, while a past time or 0 resets the value to 0 and
     * returns false.
     */
    fun isCooldownActive(): Boolean {
        val cooldownTime = prefs.getCooldown()
        if (cooldownTime != 0L) {
            val remaining = cooldownTime - System.currentTimeMillis()
            if (remaining > 0) return true
        }
        prefs.setCooldown(0L)
        return false
    }

    /**
     * Room runs the query behind storedApps only while it is observed, so without this the
     * value stays null on a screen that shows no stored list (the All tab), and collectSelected
     * would hand no selection to the service.
     */
    private val keepStoredAppsLoaded = Observer<List<AppSettingItem>> { }

    init {
        storedApps.observeForever(keepStoredAppsLoaded)
    }

    override fun onCleared() {
        storedApps.removeObserver(keepStoredAppsLoaded)
    }

    fun collectSelected() {
        // Cleared first, so a null storedApps leaves SelectedItems empty rather than holding an
        // older selection.
        SelectedItems.items.clear()
        val data = storedApps.value ?: return
        val selected = data.filter { it.selected }
        if (selected.isNotEmpty()) {
            SelectedItems.items.addAll(selected)
        }
    }
    fun addItems(items: List<AppInfo>) {
        // Only the new batch is sorted by ItemOrder; it is appended after the existing entries,
        // which keep their place.
        val sortedItems = if (items.size <= 1) {
            items.toList() // ordering is irrelevant
        } else {
            items.sortedWith(ItemOrder)
        }
        selectedItems += sortedItems
        publishPage()
    }

    fun clearTable() {
        // Runs as a coroutine that is not tied to this ViewModel, so it keeps running after
        // onCleared.
        GlobalScope.launch(Dispatchers.IO) { repository.clear() }
    }

    fun logAppSelected(appName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, appName)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    fun loadAd() {
        // Set when this class first creates the shared AdManager; the load result goes to an
        // AdLoadListener that wraps adManager.
        val context = AdManager.context
        val request = AdRequest.Builder().build()
        RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", request, AdLoadListener(adManager))
    }

    fun delete(packageName: String) {
        GlobalScope.launch(Dispatchers.IO) { repository.delete(packageName) }
    }

    fun update(packageName: String, selected: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { repository.update(selected, packageName) }
    }

    fun updatePosition(update: PositionUpdate) {
        GlobalScope.launch(Dispatchers.IO) {
            repository.updatePosition(update.packageName, update.position, update.page)
        }
    }

    fun setDialogVisible(visible: Boolean) {
        dialogVisible.value = visible
    }

    fun removeItem(packageName: String) {
        // Only the first entry with this package name is removed, and nothing is republished when
        // no entry matches.
        val item = selectedItems.find { it.packageName == packageName }
        if (item != null) {
            selectedItems.remove(item)
            publishPage()
        }
    }

    /** The All list reached its end: the next page is shown, up to the last one. */
    fun loadNextPage() {
        if (currentPage < totalPages) {
            currentPage++
            publishPage()
        }
    }

    // Near the last page the whole list is shown, otherwise only the pages loaded so far
    private fun publishPage() {
        // With 5 pages and currentPage 2, 5 minus 2 is 3, so the first min(60, size) items are
        // copied; at page 4 the gap is 1, and the selectedItems object itself is published.
        if (totalPages == 1 || (totalPages - currentPage) <= 1) {
            pagedItems.value = selectedItems
        } else {
            val limit = itemsPerPage * currentPage
            // The capacity is the page limit, although the list may end up shorter when fewer
            // items exist.
            val result = ArrayList<AppInfo>(limit)
            repeat(minOf(limit, selectedItems.size)) { index ->
                result.add(selectedItems[index])
            }
            pagedItems.value = result
        }
    }

    fun insert(item: AppInfo) {
        // The icon is turned into a Bitmap and the row is inserted on the IO dispatcher, away from
        // the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val packageName = item.packageName
            val appName = item.appName
            val drawable = item.drawable
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val bitmap = if (drawable is BitmapDrawable) {
                val source = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
                // The drawable's own bitmap is reused when it already has the intrinsic size;
                // otherwise a filtered scaled copy is made.
                if (width == source.width && height == source.height) {
                    source
                } else {
                    Bitmap.createScaledBitmap(source, width, height, true)
                }
            } else {
                // draw at the intrinsic size, then restore the original bounds
                val bounds = drawable.bounds
                // The edges are copied into locals because the drawable's bounds Rect may be its
                // live internal object, which setBounds below overwrites.
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
                drawable.setBounds(left, top, right, bottom)
                bmp
            }
            val currentTime = System.currentTimeMillis()
            // New rows start selected, at position 0 on page 0, stamped with the insert time.
            val entity = AppSettingItem(
                packName    = packageName,
                appName     = appName,
                icon        = bitmap,
                position    = 0,
                selected    = true,
                page        = 0,
                customched  = 0,
                time        = currentTime
            )
            repository.insert(entity)
        }
    }
}
