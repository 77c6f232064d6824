// Stand-in for Crashlytics' shared executors (not served): EXECUTOR runs task continuations on one daemon
// thread, started on first use.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Crashlytics task continuation");
        thread.setDaemon(true);
        return thread;
    });

    private SharedExecutors() {
    }
}
