// Stand-in for Crashlytics' analytics event receiver (not served): takes each Analytics event routed to it.
package events;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void receiveEvent(Bundle params, String name);
}
