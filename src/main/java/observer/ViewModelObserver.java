/*
 * Only logs each loading value under the tag MainActivity and changes nothing on screen. A null
 * value logs as "loading null".
 */
package observer;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.nordeto.barobaro.MainActivity;

/**
 * Follows the main view model's loading state for the main screen.
 */
public final class ViewModelObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public ViewModelObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        Log.d("MainActivity", "loading " + loading);
    }
}
