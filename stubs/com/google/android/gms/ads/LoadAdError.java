// Stand-in for AdMob's load error (an ad service, not rebuilt).
package com.google.android.gms.ads;

public final class LoadAdError {
   private final String message;

   public LoadAdError(String message) {
      this.message = message;
   }

   public String getMessage() {
      return message;
   }
}
