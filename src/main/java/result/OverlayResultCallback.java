/*
 * Registering for an activity result requires a callback. This one ignores every result, whether
 * OK or cancelled.
 */
package result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Return from the overlay permission settings. Nothing is read from the result: the permission is
 * checked again in BaseActivity.onStart, which runs on the way back.
 */
public final class OverlayResultCallback implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
