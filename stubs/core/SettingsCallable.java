// Stand-in for Crashlytics' background-initialisation callable (not served): applies the settings to the
// dispatcher and gives the finished task.
package core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import settings.AppSettings;

public final class SettingsCallable implements Callable<Task<Void>> {
    private final TaskDispatcher dispatcher;
    private final AppSettings settings;

    public SettingsCallable(TaskDispatcher dispatcher, AppSettings settings) {
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        dispatcher.settings = settings;
        return Tasks.forResult(null);
    }
}
