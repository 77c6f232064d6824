// Stand-in for Crashlytics' breadcrumb source (not served): where Analytics breadcrumbs come from; each
// added listener is handed them.
package eventlog;

public interface AnalyticsEventLogger {
    void addListener(AnalyticsListener listener);
}
