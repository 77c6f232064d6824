package y7;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.nordeto.barobaro.ui.notice.NoticeActivity;

/**
 * Watches the stored apps while the notice screen is open and logs each delivery.
 */
public final class q0_2 implements Observer<Object> {
   public final NoticeActivity activity;

   public q0_2(NoticeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Log.d(activity.tag, "success");
   }
}
