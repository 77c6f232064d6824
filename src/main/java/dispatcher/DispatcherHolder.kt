/*
 * Exposes Dispatchers.IO as a static field, so Java callers can pass it to coroutine builders.
 */
package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    /** Reading package labels and icons is blocking work. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
