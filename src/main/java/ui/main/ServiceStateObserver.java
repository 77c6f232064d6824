package ui.main;

import androidx.lifecycle.u_2;

import com.nordeto.barobaro.R;

/**
 * Additional layer for setting service status text.
 */
public final class ServiceStateObserver implements u_2 {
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
    public void c(Object o) {
        Boolean isServiceRunning = (Boolean) o;

        if (isServiceRunning) {
            this.fragment.binding.serviceStatusText.setText(this.fragment.m(R.string.service_start_text));
            this.fragment.binding.serviceStatusText.setTextColor(b0.a_2.c_2.a(this.fragment.M(), R.color.colorBlue));
        } else {
            this.fragment.binding.serviceStatusText.setText(this.fragment.m(R.string.service_stop_text));
            this.fragment.binding.serviceStatusText.setTextColor(b0.a_2.c_2.a(this.fragment.M(), R.color.colorRed));
        }
    }

}
