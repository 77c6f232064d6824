// Stand-in for Firebase Analytics (not served): it logs each event to the log instead of sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
   private static FirebaseAnalytics instance;

   private FirebaseAnalytics() {
   }

   public static synchronized FirebaseAnalytics getInstance(Context context) {
      if (instance == null) {
         instance = new FirebaseAnalytics();
      }
      return instance;
   }

   public void logEvent(String name, Bundle params) {
      Log.i("FirebaseAnalytics", "event " + name + " " + params);
   }

   public static final class Event {
      public static final String SELECT_CONTENT = "select_content";

      private Event() {
      }
   }

   public static final class Param {
      public static final String ITEM_NAME = "item_name";

      private Param() {
      }
   }
}
