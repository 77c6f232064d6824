package analytics;

import android.util.Log;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.Observer;

import callbacks.IndexedCallback;

import checks.NullChecks;

import com.nordeto.barobaro.ui.search.SearchActivity;

import deferred.DeferredProvider;
import deferred.DeferredProviderHandle;

import encoders.EventEncoder;

import eventlog.AnalyticsListener;

import events.TimedAnalyticsSubscriber;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.ListeningEventLogger;

import measurement.AnalyticsRegistration;
import measurement.EventConnector;

import sessions.SessionEvent;
import sessions.SessionEventEncoding;
import sessions.SessionEventLogger;

import text.TextCharsets;

import transport.PayloadTransformer;

/**
 * The owner type depends on the method. apply needs a SessionEventLogger,
 * onAnalyticsConnectorAvailable a DeferredAnalytics, and onChanged a SearchActivity.
 */
public final class CrashlyticsAnalyticsBridge implements PayloadTransformer, DeferredProvider.AvailabilityHandler, Observer {

    public final Object owner;

    public CrashlyticsAnalyticsBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        SessionEventLogger sessionLogger = (SessionEventLogger) owner;
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Throws NullPointerException early if the owner is null.
        sessionLogger.getClass();
        EventEncoder encoder = SessionEventEncoding.ENCODER;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        // An IOException is swallowed, and the result is whatever was written before the failure,
        // possibly empty.
        try {
            encoder.encode(sessionEvent, stringWriter);
        } catch (IOException ignored) {
        }
        String encoded = stringWriter.toString();
        NullChecks.checkExpressionNotNull(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: " + encoded);
        // Receivers must decode with the same charset.
        byte[] bytes = encoded.getBytes(TextCharsets.ENCODING_CHARSET);
        NullChecks.checkExpressionNotNull(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void onAnalyticsConnectorAvailable(DeferredProviderHandle handle) {
        DeferredAnalytics deferredAnalytics = (DeferredAnalytics) owner;
        deferredAnalytics.getClass();
        m_2 logger = m_2.q;
        logger.d("AnalyticsConnector now available.");
        EventConnector connector = (EventConnector) handle.get();

        IndexedCallback callback = new IndexedCallback(8, connector);
        AnalyticsEventListener analyticsEventListener = new AnalyticsEventListener();
        // Registers under the "clx" origin first and falls back to "crash". The warning is logged
        // only when the fallback succeeds.
        AnalyticsRegistration analyticsRegistration = connector.registerListener("clx", analyticsEventListener);
        if (analyticsRegistration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            analyticsRegistration = connector.registerListener("crash", analyticsEventListener);
            if (analyticsRegistration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (analyticsRegistration != null) {
            logger.d("Registered Firebase Analytics listener.");
            ListeningEventLogger eventLogger = new ListeningEventLogger();
            TimedAnalyticsSubscriber timedAnalyticsSubscriber = new TimedAnalyticsSubscriber(callback, TimeUnit.MILLISECONDS);
            // Pending listeners are copied and the logger and sink are swapped under one lock on
            // deferredAnalytics. Anything adding to pendingListeners must hold the same lock, or
            // it can be missed or cause a ConcurrentModificationException.
            synchronized (deferredAnalytics) {
                Iterator<AnalyticsListener> it = deferredAnalytics.pendingListeners.iterator();
                while (it.hasNext()) {
                    eventLogger.addListener(it.next());
                }
                // Until these receivers are set, AnalyticsEventListener drops every event.
                analyticsEventListener.defaultReceiver = eventLogger;
                analyticsEventListener.crashlyticsReceiver = timedAnalyticsSubscriber;
                deferredAnalytics.logger = eventLogger;
                deferredAnalytics.eventSink = timedAnalyticsSubscriber;
            }
        } else {
            // Reached only when both the "clx" and the "crash" registration returned null.
            logger.i("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onChanged(Object o) {
        SearchActivity searchActivity = (SearchActivity) owner;

        int DEFAULT_VALUE = SearchActivity.DEFAULT_VALUE;
        List list  = (List) o;
        NullChecks.checkParameterNotNull(searchActivity, "this$0");
        Log.d(searchActivity.TAG, "success");
    }
}
