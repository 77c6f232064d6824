// Stand-in for AdMob's rewarded ad (an ad service, not rebuilt): no ad is ever served, so a load
// always fails and nothing is rewarded, unless a test's own call serves one through serveForTest.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
   private static boolean servedForTest;

   /** For tests only: the next loads succeed (true) or fail as without an ad service (false). */
   public static void serveForTest(boolean served) {
      servedForTest = served;
   }

   public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
      // The callback runs before load returns; the real SDK answers later, on the main thread.
      if (servedForTest) {
         callback.onAdLoaded(new RewardedAd());
      } else {
         callback.onAdFailedToLoad(new LoadAdError("No ad to show."));
      }
   }
}
