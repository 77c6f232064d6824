/*
 * Receives analytics connector messages and forwards each named event to one of two receivers. The
 * message bundle carries the event name under "name" and its parameters under "params". Events
 * whose "_o" parameter equals "clx" go to crashlyticsReceiver, and all other named events go to
 * defaultReceiver. Both receivers are public fields set after construction, so events that arrive
 * before a receiver is assigned are dropped.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import events.AnalyticsEventReceiver;

import java.util.Locale;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {

    public AnalyticsEventReceiver crashlyticsReceiver;
    public AnalyticsEventReceiver defaultReceiver;

    @Override
    public final void onMessageTriggered(int id, Bundle bundle) {
        Bundle eventParams;
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        // A null bundle, like a message without a "name", is ignored.
        String eventName = bundle == null ? null : bundle.getString("name");
        if (eventName != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                // Missing params become an empty Bundle, so neither the "_o" lookup nor the
                // receiver ever sees null.
                eventParams = new Bundle();
            } else {
                eventParams = params;
            }
            AnalyticsEventReceiver analyticsEventReceiver = defaultReceiver;
            if ("clx".equals(eventParams.getString("_o"))) {
                analyticsEventReceiver = crashlyticsReceiver;
            }
            if (analyticsEventReceiver != null) {
                analyticsEventReceiver.receiveEvent(eventParams, eventName);
            }
        }
    }

}
