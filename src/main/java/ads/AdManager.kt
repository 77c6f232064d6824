/*
 * Holds one ad request, built once, and the listener that ad results report to; the shared
 * instance and the context live in the companion.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest

/** The one place that holds the ad request and tells the screens what the ad service answered. */
class AdManager {
    interface AdCallback {
        fun onAdStateChanged(loaded: Boolean)

        fun onAdError(msg: String, loaded: Boolean)
    }

    var listener: AdCallback? = null
    val adRequest: AdRequest = AdRequest.Builder().build()
    /**
     * Reading this before the companion's lateinit context is assigned throws
     * UninitializedPropertyAccessException.
     */
    val context: Context get() = Companion.context

    companion object {
        @Volatile var instance: AdManager? = null
        lateinit var context: Context
    }
}
