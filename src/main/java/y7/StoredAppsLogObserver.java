/*
 * The value is ignored. Every delivery, including the current value LiveData hands over on
 * observe, logs "success" under the activity's tag.
 */
package y7;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.nordeto.barobaro.ui.notice.NoticeActivity;

/**
 * Watches the stored apps while the notice screen is open and logs each delivery.
 */
public final class StoredAppsLogObserver implements Observer<Object> {
   public final NoticeActivity activity;

   public StoredAppsLogObserver(NoticeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Log.d(activity.tag, "success");
   }
}
