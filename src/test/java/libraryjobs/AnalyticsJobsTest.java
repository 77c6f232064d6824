/*
 * Checks the analytics bridge that turns connector messages into crash-report breadcrumbs.
 * analyticsWith() builds a proxy connector that records every call, refuses registration for one
 * origin, fires an "early" event while registering, and echoes logged events back through the
 * captured listener. The deferred handler is resolved only after a breadcrumb sink is added, so
 * registration happens then. A last test encodes a session event as UTF-8 JSON.
 */
package libraryjobs;

import static org.junit.Assert.*;

import android.os.Bundle;

import analytics.CrashlyticsAnalyticsBridge;
import analytics.DeferredAnalytics;
import analytics.OpenSourceObserver;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;
import com.google.firebase.inject.Deferred;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sessions.SessionEvent;
import sessions.SessionEventLogger;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {
    private final List<String> calls = new ArrayList<>();
    private final List<String> crumbs = new ArrayList<>();
    /**
     * Set by the proxy on a successful registration; the tests drive events through it.
     */
    private AnalyticsConnectorListener listener;

    private static Bundle event(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putBundle("params", params);
        return message;
    }

    // A connector that refuses one origin, sends an event while registering, and echoes logged events.
    private DeferredAnalytics analyticsWith(String refusedOrigin) {
        // A handle whose every method returns null; it only has to be non-null to mark a
        // successful registration.
        Object handle = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AnalyticsConnectorHandle.class}, (p, m, a) -> null);
        AnalyticsConnector connector = (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsConnector.class}, (p, m, a) -> {
                    calls.add(m.getName() + " " + a[0]);
                    if (m.getName().equals("logEvent")) {
                        // Echoes a logged event back as message id 1, with its origin (a[0])
                        // stored as the "_o" parameter.
                        listener.onMessageTriggered(1, event((String) a[1], (String) a[0]));
                    } else if (!a[0].equals(refusedOrigin)) {
                        listener = (AnalyticsConnectorListener) a[1];
                        // Fires an event during registration, before the caller has the handle
                        // back.
                        listener.onMessageTriggered(0, event("early", "app"));
                        return handle;
                    }
                    return null;
                });
        List<Deferred.DeferredHandler<AnalyticsConnector>> handlers = new ArrayList<>();
        // The handler is captured instead of run, so pendingListeners can be filled before the
        // connector becomes available.
        DeferredAnalytics analytics = new DeferredAnalytics(handlers::add);
        analytics.pendingListeners.add(crumbs::add);
        handlers.get(0).handle(() -> connector);
        return analytics;
    }

    @Test
    public void l8_registersUnderClxAndRoutesEvents() {
        DeferredAnalytics analytics = analyticsWith(null);
        listener.onMessageTriggered(0, event("open", "app"));
        // Only "open" became a breadcrumb; the "early" event sent during registration did not.
        assertEquals(List.of("$A$:{\"name\":\"open\",\"parameters\":{\"_o\":\"app\"}}"), crumbs);
        // An empty bundle is enough to make the observer log an event under the registered "clx"
        // origin.
        new OpenSourceObserver(analytics).onBundleReceived(new Bundle());
        // The "_ae" event came back through the listener, so the sink did not wait out its timeout.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().noneMatch(log -> log.msg.startsWith("Timeout")));
        assertEquals(List.of("registerAnalyticsConnectorListener clx", "logEvent clx"), calls);
    }

    @Test
    public void l8_fallsBackToCrashOrigin() {
        analyticsWith("clx");
        listener.onMessageTriggered(0, event("open", "app"));
        // A null result for "clx" counts as refused, so registration is retried once under
        // "crash".
        assertEquals(List.of("registerAnalyticsConnectorListener clx", "registerAnalyticsConnectorListener crash"), calls);
        assertEquals(1, crumbs.size());
    }

    @Test
    public void l8_encodesSessionEventAsUtf8Json() {
        byte[] bytes = (byte[]) new CrashlyticsAnalyticsBridge(new SessionEventLogger()).apply(new SessionEvent("SESSION_START", "s1"));
        assertEquals("{\"event_type\":\"SESSION_START\",\"session_id\":\"s1\"}", new String(bytes, StandardCharsets.UTF_8));
    }
}
