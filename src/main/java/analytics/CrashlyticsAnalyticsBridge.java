/*
 * One adapter class serves three unrelated callbacks. apply turns a SessionEvent into the UTF-8
 * bytes of its encoded text for a data transport. handle connects the analytics connector to a
 * DeferredAnalytics once the connector becomes available. onChanged logs a success line for a
 * search screen. Because owner is a plain Object, calling a method with the wrong owner fails with
 * ClassCastException only at call time.
 */
package analytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;
import androidx.lifecycle.Observer;

import callbacks.IndexedCallback;

import kotlin.jvm.internal.Intrinsics;

import com.nordeto.barobaro.ui.search.SearchActivity;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.encoders.DataEncoder;

import eventlog.AnalyticsListener;

import events.TimedAnalyticsSubscriber;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.ListeningEventLogger;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import sessions.SessionEvent;
import sessions.SessionEventEncoding;
import sessions.SessionEventLogger;

import kotlin.text.Charsets;

import com.google.android.datatransport.Transformer;

/**
 * The owner type depends on the method. apply needs a SessionEventLogger,
 * handle a DeferredAnalytics, and onChanged a SearchActivity.
 */
public final class CrashlyticsAnalyticsBridge implements Transformer, Deferred.DeferredHandler, Observer {

    public final Object owner;

    public CrashlyticsAnalyticsBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        SessionEventLogger sessionLogger = (SessionEventLogger) owner;
        SessionEvent sessionEvent = (SessionEvent) obj;
        // The getClass calls serve only as null checks, throwing NullPointerException if the owner
        // or the encoder is null.
        sessionLogger.getClass();
        DataEncoder encoder = SessionEventEncoding.ENCODER;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(sessionEvent, stringWriter);
        } catch (IOException ignored) {
        }
        String encoded = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: " + encoded);
        // The text is encoded as UTF-8, so non-ASCII characters take more than one byte each; for
        // example, "é" becomes two bytes.
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void handle(Provider provider) {
        DeferredAnalytics deferredAnalytics = (DeferredAnalytics) owner;
        deferredAnalytics.getClass();
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();

        IndexedCallback callback = new IndexedCallback(8, connector);
        AnalyticsEventListener analyticsEventListener = new AnalyticsEventListener();
        // Registration is tried with the "clx" origin first, and a null handle means it failed.
        // The older "crash" origin is then tried, and success there only logs a warning to update
        // the SDK.
        AnalyticsConnectorHandle analyticsRegistration = connector.registerAnalyticsConnectorListener("clx", analyticsEventListener);
        if (analyticsRegistration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            analyticsRegistration = connector.registerAnalyticsConnectorListener("crash", analyticsEventListener);
            if (analyticsRegistration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (analyticsRegistration != null) {
            logger.d("Registered Firebase Analytics listener.");
            // eventLogger gathers the listeners queued before the connector arrived and receives
            // ordinary events. timedAnalyticsSubscriber, built on the IndexedCallback, receives
            // the "clx"-origin events.
            ListeningEventLogger eventLogger = new ListeningEventLogger();
            TimedAnalyticsSubscriber timedAnalyticsSubscriber = new TimedAnalyticsSubscriber(callback, TimeUnit.MILLISECONDS);
            // Holding the DeferredAnalytics lock makes copying pendingListeners and swapping its
            // logger and eventSink a single step. Any code that adds listeners under the same lock
            // cannot slip one in between and lose it.
            synchronized (deferredAnalytics) {
                Iterator<AnalyticsListener> it = deferredAnalytics.pendingListeners.iterator();
                while (it.hasNext()) {
                    eventLogger.addListener(it.next());
                }
                // The receivers are set only here. Any message that arrives after registration but
                // before this point finds null receivers and is dropped.
                analyticsEventListener.defaultReceiver = eventLogger;
                analyticsEventListener.crashlyticsReceiver = timedAnalyticsSubscriber;
                deferredAnalytics.logger = eventLogger;
                deferredAnalytics.eventSink = timedAnalyticsSubscriber;
            }
        } else {
            // Both registrations returned null, so the placeholder logger and the no-op sink in
            // DeferredAnalytics stay in place.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onChanged(Object o) {
        SearchActivity searchActivity = (SearchActivity) owner;

        List list  = (List) o;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        // Whatever list arrives, each change logs "success" under the activity's tag.
        Log.d(searchActivity.TAG, "success");
    }
}
