/*
 * Counts clicks on the service status text toward an unlock kept in AdPreferences. Clicks count
 * only while the fragment's taps counter is exactly 7; this listener never raises taps, it only
 * resets it. On the counted click that succeeds, both counters return to 0 before the expiry is
 * stored.
 */
package ui.main;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import storage.AdPreferences;

/**
 * Click listener for the service status text. Once the tap counter has reached seven,
 * the fifth tap here stores an unlock expiry one year ahead.
 */
public final class UnlockClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    /**
     * Creates a new UnlockClickListener
     *
     * @param fragment hosting fragment
     */
    public UnlockClickListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.taps == 7) {

            // Pre-increment: with taps at 7, clicks raise secretTaps to 1, 2, 3, 4, 5 and the
            // fifth one acts; clicks while taps is not 7 leave secretTaps unchanged.
            if (++this.fragment.secretTaps == 5) {
                Toast.makeText(this.fragment.requireActivity(), "SUCCESS", Toast.LENGTH_SHORT).show();

                this.fragment.taps = MainFragment.DEFAULT_FLAG;
                this.fragment.secretTaps = MainFragment.DEFAULT_FLAG;

                AdPreferences prefs = AdPreferences.PrefsStoreFactory.create(this.fragment.requireActivity());
                int days = Integer.parseInt("365");
                Date date = new Date();

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                final int dayField = Calendar.DAY_OF_MONTH;
                // Adding to DAY_OF_MONTH rolls over into later months and years, so the stored
                // value is the current time plus 365 days, in milliseconds.
                cal.add(dayField, days);

                prefs.setUnlockExpiry(cal.getTimeInMillis());
            }
        }
    }
}
