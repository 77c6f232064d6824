/*
 * Reads session settings from the app's manifest metadata. The constructor loads the metadata
 * bundle once, and each getter returns the value for its key, or null when the key is absent, so
 * callers can tell an unset value from a set one. refreshSettings does no work because the bundle
 * does not change after construction.
 */
package sessions.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.time.Duration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Utility class that provides access to session configuration values provided via application
 * manifest metadata entries. This class implements [SessionConfigSource] and provides a way
 * to retrieve configuration values defined in the application's AndroidManifest.xml file
 * under the application tag.
 */
public final class ManifestSessionConfigs implements SessionConfigSource {
    /**
     * Not null: an app without metadata gets Bundle.EMPTY, so every getter then returns null.
     */
    public final Bundle metaData;

    public ManifestSessionConfigs(Context context) {
        super();
        try {
            String packageName = context.getPackageName();
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;

            this.metaData = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // getApplicationInfo declares NameNotFoundException; it leaves the constructor
            // unchanged rather than wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public Boolean getSessionEnabled() {
        if (this.metaData.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public Double getSessionSamplingRate() {
        if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public Duration getSessionRestartTimeout() {
        if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // Bundle.getInt gives 0 when the key holds a value of another type.
            int seconds = this.metaData.getInt("firebase_sessions_sessions_restart_timeout");
            return SessionDurations.ofSeconds(seconds);
        }
        return null;
    }

    @Override
    public Object refreshSettings(Continuation<? super Unit> continuation) {
        // Completes at once without suspending, since the values were read in the constructor.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause; the call
        // never returns normally, and the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
