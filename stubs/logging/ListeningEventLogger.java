// Stand-in for Crashlytics' breadcrumb receiver (not served): turns each Analytics event into the
// breadcrumb "$A$:" + {"name":..., "parameters":{...}} and hands it to its listeners.
package logging;

import android.os.Bundle;
import android.util.Log;

import eventlog.AnalyticsEventLogger;
import eventlog.AnalyticsListener;

import events.AnalyticsEventReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListeningEventLogger implements AnalyticsEventLogger, AnalyticsEventReceiver {
    /**
     * Every added listener is kept and each one gets every breadcrumb, while Crashlytics'
     * breadcrumb receiver holds one handler that each registration replaces.
     */
    private final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    @Override
    public void receiveEvent(Bundle params, String name) {
        String breadcrumb;
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            breadcrumb = "$A$:" + new JSONObject().put("name", name).put("parameters", parameters);
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", e);
            return;
        }
        for (AnalyticsListener listener : listeners) {
            listener.onBreadcrumb(breadcrumb);
        }
    }
}
