/*
 * Wraps one pending insert: invoking it in a scope suspends on MainViewModel.insert for the app
 * given at construction.
 */
package ui.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.AppInfo

/** The coroutine body an add button launches: stores the app through the view model. */
class InsertCoroutine(
    private val viewModel: MainViewModel,
    private val item: AppInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insert(item)
}
