/*
 * A Callable that queues a settings job on the dispatcher's executor when it was built with
 * enabled true, and does nothing otherwise; call always returns null.
 */
package analytics;

import core.CompletingRunnable;
import core.SettingsCallable;
import core.SharedExecutors;
import core.TaskDispatcher;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import settings.AppSettings;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConditionalExecutorTask implements Callable {

    public final boolean enabled;
    public final TaskDispatcher dispatcher;

    public final AppSettings settings;

    public ConditionalExecutorTask(boolean enabled, TaskDispatcher dispatcher, AppSettings appSettings) {
        this.enabled = enabled;
        this.dispatcher = dispatcher;
        this.settings = appSettings;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            TaskDispatcher taskDispatcher = this.dispatcher;
            AppSettings appSettings = this.settings;
            ExecutorService executorService = taskDispatcher.executor;
            // The job uses the dispatcher and settings captured at construction, so a task always
            // works with the values it was built with.
            SettingsCallable settingsCallable = new SettingsCallable(taskDispatcher, appSettings);
            ExecutorService sharedExecutor = SharedExecutors.EXECUTOR;
            TaskCompletionSource completionSource = new TaskCompletionSource();
            // The job is submitted, not awaited: call returns before the SettingsCallable runs, so
            // callers cannot rely on the settings being loaded when call returns.
            executorService.execute(new CompletingRunnable(settingsCallable, executorService, completionSource));
        }
        return null;
    }
}
