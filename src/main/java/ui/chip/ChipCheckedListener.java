package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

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
        CompoundButton.OnCheckedChangeListener listener = listenerOf(chip);
        // Nothing is forwarded while no listener is set.
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }

    // Chip keeps the listener given to setOnCheckedChangeListener in a private field and offers no
    // getter, so it is read by reflection; null when it cannot be read.
    private static CompoundButton.OnCheckedChangeListener listenerOf(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
