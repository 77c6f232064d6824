/*
 * Receives the in-app update flow's result for a BaseActivity: RESULT_OK passes silently, and any
 * other code, a cancel for example, is logged as a warning under the tag AppUpdate with its value.
 */
package callback;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.activity.BaseActivity;

/**
 * Result of the in-app update flow: a flow that did not finish is logged; the next resume asks again.
 */
public final class UpdateResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;

    public UpdateResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.w("AppUpdate", "Update flow ended with result " + result.getResultCode());
        }
    }
}
