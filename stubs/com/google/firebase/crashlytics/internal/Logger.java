// Stand-in for Crashlytics' internal Logger (Crashlytics is not served): the default logger writes to
// Logcat under "FirebaseCrashlytics"; debug lines only when that tag is loggable at DEBUG.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, null);
        }
    }

    public void w(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
