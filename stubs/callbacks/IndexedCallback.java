// Stand-in for a Crashlytics class that R8 merged from small callbacks (not served): the index picks the
// callback. Only 8 is used: it logs events to the Analytics connector under the Crashlytics origin "clx".
package callbacks;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class IndexedCallback {
    private final int index;
    private final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public void logEvent(String name, Bundle params) {
        if (index != 8) {
            throw new UnsupportedOperationException("No event logger at index " + index);
        }
        ((AnalyticsConnector) target).logEvent("clx", name, params);
    }
}
