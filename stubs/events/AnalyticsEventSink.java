// Stand-in for Crashlytics' analytics event logger (not served): takes the parameters of an
// app-exception event ("_ae") to log to Analytics.
package events;

import android.os.Bundle;

public interface AnalyticsEventSink {
    void onBundleReceived(Bundle bundle);
}
