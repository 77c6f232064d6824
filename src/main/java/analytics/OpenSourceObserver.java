/*
 * Serves two roles through one untyped owner. As an Observer it logs "success" for an
 * OpenSourceActivity, and as an AnalyticsEventSink it forwards bundles to a DeferredAnalytics.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.nordeto.barobaro.ui.opensource.OpenSourceActivity;

import events.AnalyticsEventSink;

import java.util.List;

public final class OpenSourceObserver implements AnalyticsEventSink, Observer {

    public final Object owner;

    public OpenSourceObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        OpenSourceActivity openSourceActivity = (OpenSourceActivity) owner;

        List list  = (List) o;
        Intrinsics.checkNotNullParameter(openSourceActivity, "this$0");
        Log.d(openSourceActivity.TAG, "success");
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        DeferredAnalytics deferredAnalytics = (DeferredAnalytics) owner;
        // eventSink is read on every call, so bundles go to the no-op sink until the connector is
        // wired, and to the timed subscriber after that.
        deferredAnalytics.eventSink.onBundleReceived(bundle);
    }

}
