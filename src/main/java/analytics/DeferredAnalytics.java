package analytics;

import colors.NoOpEventSink;


import com.google.firebase.inject.Deferred;

import eventlog.AnalyticsEventLogger;
import eventlog.AnalyticsListener;
import eventlog.PlaceholderEventLogger;

import events.AnalyticsEventSink;

import java.util.ArrayList;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Starts with placeholder logger and sink, which CrashlyticsAnalyticsBridge replaces once the
 * connector is available.
 */
public final class DeferredAnalytics {

    /**
     * volatile so other threads see the replacement without taking the lock.
     */
    public volatile AnalyticsEventLogger logger = new PlaceholderEventLogger();
    public final ArrayList<AnalyticsListener> pendingListeners = new ArrayList<>();
    public volatile AnalyticsEventSink eventSink = new NoOpEventSink();

    /**
     * The bridge is handed the connector once it is available, at once if it already is.
     */
    public DeferredAnalytics(Deferred<AnalyticsConnector> deferred) {
        deferred.whenAvailable(new CrashlyticsAnalyticsBridge(this));
    }
}
