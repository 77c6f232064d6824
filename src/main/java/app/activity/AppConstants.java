/*
 * Holds constants only; the private constructor keeps the class from being instantiated.
 */
package app.activity;

public final class AppConstants {
    /** Pause between two app launches of the "all start" hand-off, in milliseconds. */
    public static final long INTENT_DELAY_TIME = 1000L;

    private AppConstants() {
    }
}
