package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Relays check changes from the wrapped button to the listener held by the given chip, read on
 * every change rather than cached.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip parentChip) {
        chip = parentChip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards to the chip's internal listener, if one is set
        CompoundButton.OnCheckedChangeListener listener = chip.y;
        // Nothing is forwarded while no listener is set.
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
