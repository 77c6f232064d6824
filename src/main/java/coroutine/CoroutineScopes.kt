/*
 * Wraps the CoroutineScope factory for Java callers. A context without a Job gets a new Job, so
 * the returned scope can be cancelled as a whole.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoroutineScopes {
    /** A scope of its own on the given context, for work that outlives no screen in particular. */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
