/*
 * Forwards a rewarded ad's load outcome to the AdManager's current listener: true when it loads,
 * or the error message with false when it fails. With no listener set, the outcome is dropped.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Hands a rewarded ad's load result to the screen listening on the AdManager. */
class AdLoadListener(private val adManager: AdManager) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        adManager.listener?.onAdStateChanged(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adManager.listener?.onAdError(error.message, false)
    }
}
