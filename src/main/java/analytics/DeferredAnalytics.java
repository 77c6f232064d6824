package analytics;

import colors.NoOpEventSink;

import components.LazyDeferredProvider;

import deferred.DeferredProvider;

import eventlog.AnalyticsEventLogger;
import eventlog.AnalyticsListener;
import eventlog.PlaceholderEventLogger;

import events.AnalyticsEventSink;

import java.util.ArrayList;

import measurement.EventConnector;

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
     * The provider must be a LazyDeferredProvider, otherwise this throws ClassCastException.
     */
    public DeferredAnalytics(DeferredProvider<EventConnector> deferred) {
        ((LazyDeferredProvider) deferred).whenReady(new CrashlyticsAnalyticsBridge(this));
    }
}
