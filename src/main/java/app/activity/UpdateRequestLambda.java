/*
 * Handles the app update info delivered by a successful update info request. When the info reports
 * a developer-triggered update already in progress, it gets the owning activity's update manager
 * and result launcher and starts the immediate update flow again, so the result comes back through
 * that launcher. Errors are logged, not thrown, so the function returns Unit in every case.
 */
package app.activity;

import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class UpdateRequestLambda extends Lambda implements Function1 {
    public final BaseActivity owner;

    public UpdateRequestLambda(BaseActivity owner) {
        // Arity one, matching the single AppUpdateInfo argument of invoke.
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        // Any other availability value does nothing and returns Unit.
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            BaseActivity baseActivity = owner;
            try {
                AppUpdateManager manager = baseActivity.getAppUpdateManager();
                ActivityResultLauncher launcher = baseActivity.getUpdateLauncher();
                // Both required option flags are set, so this check always passes
                byte byteValue = (byte) ((byte) 1 | 2);
                if (byteValue == 3) {
                    // The IMMEDIATE type runs the full-screen update flow that blocks the app
                    // until it finishes.
                    manager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                } else {
                    StringBuilder sb = new StringBuilder();
                    if ((byteValue & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((byteValue & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
            } catch (Exception e) {
                Log.e("AppUpdate", "AppUpdateManager Error: " + e);
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
