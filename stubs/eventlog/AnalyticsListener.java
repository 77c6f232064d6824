// Stand-in for Crashlytics' breadcrumb handler (not served): takes one breadcrumb.
package eventlog;

public interface AnalyticsListener {
    void onBreadcrumb(String breadcrumb);
}
