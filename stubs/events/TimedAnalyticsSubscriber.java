// Stand-in for Crashlytics' blocking analytics event logger (not served): logs an app-exception event
// ("_ae") through its callback, then waits up to a fixed timeout until Analytics hands that event back
// through receiveEvent.
package events;

import android.os.Bundle;
import android.util.Log;

import callbacks.IndexedCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimedAnalyticsSubscriber implements AnalyticsEventReceiver, AnalyticsEventSink {
    /**
     * The wait is fixed here at 500 units of the given TimeUnit, while Crashlytics' blocking
     * logger takes its timeout as a constructor argument.
     */
    private static final int TIMEOUT = 500;

    private final Object lock = new Object();
    private final IndexedCallback callback;
    private final TimeUnit unit;
    private volatile CountDownLatch latch;

    public TimedAnalyticsSubscriber(IndexedCallback callback, TimeUnit unit) {
        this.callback = callback;
        this.unit = unit;
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        synchronized (lock) {
            latch = new CountDownLatch(1);
            callback.logEvent("_ae", bundle);
            try {
                if (!latch.await(TIMEOUT, unit)) {
                    Log.w("FirebaseCrashlytics", "Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            latch = null;
        }
    }

    @Override
    public void receiveEvent(Bundle params, String name) {
        CountDownLatch current = latch;
        if (current != null && "_ae".equals(name)) {
            current.countDown();
        }
    }
}
