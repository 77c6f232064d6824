/*
 * Turns resolved activities into AppInfo entries and hands them to MainActivity's view model.
 * resolveInfoItems reads each package, label and icon, skips this app's own package and appends
 * the rest to the caller's list, then switches to Dispatchers.Main just for addItems.
 * ResolveInfoItemsCoroutine wraps that call as an object implementing the suspend function type,
 * so it can serve as a coroutine body.
 */
package app.activity

import android.content.pm.ResolveInfo

import com.nordeto.barobaro.MainActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.AppInfo

/**
 * Loading labels and icons runs in the caller's coroutine context; the packageManager used is the
 * one from the activity argument. Entries are appended to items, and the whole list, including
 * anything it held before, is passed on.
 */
suspend fun MainActivity.resolveInfoItems(resolveInfo: List<ResolveInfo>, activity: MainActivity, items: MutableList<AppInfo>) {

    for (info in resolveInfo) {
        val packageName = info.activityInfo.packageName
        val label = info.activityInfo.loadLabel(activity.packageManager)
        val icon = info.activityInfo.loadIcon(activity.packageManager)
        // For example, an entry whose packageName equals this app's own is skipped, so the app
        // never lists itself.
        if (activity.packageName != packageName)
            items.add(AppInfo(label.toString(), packageName, icon))
    }
    
    // addItems is called on the main thread, whatever dispatcher the loop ran on.
    withContext(Dispatchers.Main) {
        activity.viewModel.addItems(items)
    }
}

/** resolveInfoItems as the coroutine body MainActivity launches. */
class ResolveInfoItemsCoroutine(
    private val resolveInfo: List<ResolveInfo>,
    private val activity: MainActivity,
    private val items: MutableList<AppInfo>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used; each call runs resolveInfoItems again with the stored
     * arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.resolveInfoItems(resolveInfo, activity, items)
}
