package app.activity;

import android.util.Log;

import androidx.activity.result.d_2;

import base.NoValue;

import functions.SingleArgFunction;

import lambdas.LambdaBase;

import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;

public final class UpdateRequestLambda extends LambdaBase implements SingleArgFunction {
    public final BaseActivity owner;

    public UpdateRequestLambda(BaseActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-UpdateInfo argument throws outside the try, so it is not logged.
        UpdateInfo updateInfo = (UpdateInfo) obj;
        // Any other availability value does nothing and returns NoValue.
        if (updateInfo.availability == 3) {
            BaseActivity baseActivity = owner;
            // Failures in getting the manager or starting the flow are only logged, never
            // rethrown.
            try {
                UpdateManager manager = (UpdateManager) baseActivity.appUpdateManager.getValue();
                d_2 launcher = baseActivity.settingsLauncher;
                // Both required option flags are set, so this check always passes
                byte byteValue = (byte) ((byte) 1 | 2);
                if (byteValue == 3) {
                    manager.startUpdateFlow(updateInfo, launcher, new UpdateOptions(1, false));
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
        // Returned on every path that does not throw.
        return NoValue.INSTANCE;
    }
}
