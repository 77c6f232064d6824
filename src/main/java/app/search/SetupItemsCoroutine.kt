package app.search

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import com.nordeto.barobaro.ui.search.SearchActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AppInfo

/**
 * Adds one AppInfo per resolved activity to apps, leaving out this app's own package, then hands
 * the whole list to the view model.
 */
suspend fun setupItems(
    context: SearchActivity,
    list: List<ResolveInfo>,
    apps: MutableList<AppInfo>
) {
    var name: CharSequence
    var pn: String
    var icon: Drawable
    for (ri in list) {
        name = ri.activityInfo.loadLabel(context.packageManager)
        pn = ri.activityInfo.packageName
        icon = ri.activityInfo.loadIcon(context.packageManager)

        // Leave out this app itself
        if (context.packageName != pn) {
            apps.add(AppInfo(name.toString(), pn, icon))
        }
    }
    // The view model is only updated on the main thread, once every label and icon has been
    // loaded.
    withContext(Dispatchers.Main) {
        context.viewModel.addItems(apps)
    }
}

/**
 * The coroutine SearchActivity launches: runs setupItems for the resolved activities. The last
 * argument is the continuation slot, which Java passes as null.
 */
class SetupItemsCoroutine(
    private val list: List<ResolveInfo>,
    private val context: SearchActivity,
    private val apps: MutableList<AppInfo>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setupItems(context, list, apps)
}
