// Stand-in for AdMob's banner view (an ad service, not rebuilt): it takes the calls and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
   public AdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Empty: the real AdView requests an ad and shows it.
    */
   public void loadAd(AdRequest request) {
   }

   public void pause() {
   }

   public void resume() {
   }

   public void destroy() {
   }
}
