/*
 * Builds a MainViewModel from the activity's application for whatever class is requested; the
 * overload that takes CreationExtras ignores the extras and delegates to the one-argument create.
 */
package app.activity;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ui.main.MainViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final BaseActivity activity;

    public ViewModelFactory(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The application is read on each call, and each call builds a new view model.
        Application application = activity.getApplication();
        return (T) new MainViewModel(application);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        return create(cls);
    }
}
