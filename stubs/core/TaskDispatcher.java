// Stand-in for Crashlytics' core (not served): owns the executor its background work runs on and keeps
// the settings that the settings task last applied.
package core;

import java.util.concurrent.ExecutorService;

import settings.AppSettings;

public final class TaskDispatcher {
    public final ExecutorService executor;
    public volatile AppSettings settings;

    public TaskDispatcher(ExecutorService executor) {
        this.executor = executor;
    }
}
