// Stand-in for Crashlytics' call-task helper (not served): runs a callable that gives a Task and, on the
// executor, completes the source with that task's outcome; a callable that throws fails the source.
package core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CompletingRunnable implements Runnable {
    private final Callable<? extends Task<?>> callable;
    private final Executor executor;
    private final TaskCompletionSource<Object> source;

    public CompletingRunnable(Callable<? extends Task<?>> callable, Executor executor, TaskCompletionSource<Object> source) {
        this.callable = callable;
        this.executor = executor;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            callable.call().continueWith(executor, task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else {
                    source.setException(task.getException());
                }
                return null;
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
