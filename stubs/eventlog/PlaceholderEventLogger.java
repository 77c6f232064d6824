// Stand-in for Crashlytics' disabled breadcrumb source (not served): used until Analytics is available;
// it has no breadcrumbs, so added listeners are dropped.
package eventlog;

import com.google.firebase.crashlytics.internal.Logger;

public final class PlaceholderEventLogger implements AnalyticsEventLogger {
    @Override
    public void addListener(AnalyticsListener listener) {
        Logger.getLogger().d("Could not register handler for breadcrumbs events.");
    }
}
