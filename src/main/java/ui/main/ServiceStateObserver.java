/*
 * Shows the service state from the view model's enabled value: the start text in blue when true,
 * the stop text in red when false.
 */
package ui.main;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.nordeto.barobaro.R;

/**
 * Additional layer for setting service status text.
 */
public final class ServiceStateObserver implements Observer {
    public final MainFragment fragment;

    /**
     * Creates a new ServiceStateObserver
     *
     * @param fragment hosting fragment
     */
    public ServiceStateObserver(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxing below throws on null, so enabled must emit non-null Booleans.
        Boolean isServiceRunning = (Boolean) o;

        if (isServiceRunning) {
            this.fragment.binding.serviceStatusText.setText(this.fragment.getString(R.string.service_start_text));
            // The color is resolved through the activity, which must be attached when a value
            // arrives.
            this.fragment.binding.serviceStatusText.setTextColor(ContextCompat.getColor(this.fragment.requireActivity(), R.color.colorBlue));
        } else {
            this.fragment.binding.serviceStatusText.setText(this.fragment.getString(R.string.service_stop_text));
            this.fragment.binding.serviceStatusText.setTextColor(ContextCompat.getColor(this.fragment.requireActivity(), R.color.colorRed));
        }
    }

}
