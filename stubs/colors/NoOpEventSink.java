// Stand-in for Crashlytics' unavailable analytics event logger (not served): used until Analytics is
// available; events are skipped.
package colors;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

import events.AnalyticsEventSink;

public final class NoOpEventSink implements AnalyticsEventSink {
    @Override
    public void onBundleReceived(Bundle bundle) {
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
