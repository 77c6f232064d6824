// Stand-in for Crashlytics' settings (not served): the settings the settings task applies to the
// dispatcher; nothing here reads a value from them.
package settings;

public final class AppSettings {
}
