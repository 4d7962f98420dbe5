/*
 * Handles hour changes in the interval picker dialog: each new hour goes to updateNextAlert and is
 * kept as text in nextHourInterval. If the hour becomes 0 while the minute picker sits on position
 * 0, the minute picker moves to position 1 so the interval never becomes zero.
 */
package app.telrolin;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

import com.lannotor.zaldeza.kotlin.telrolin.view.IntervalTimePickerDialog;

public final class HourPickerListener implements NumberPicker.OnValueChangeListener {
    public final IntervalTimePickerDialog pickerOwner;

    public HourPickerListener(IntervalTimePickerDialog pickerOwner) {
        this.pickerOwner = pickerOwner;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        IntervalTimePickerDialog pickerOwner = this.pickerOwner;
        Intrinsics.checkNotNullParameter(pickerOwner, "this$0");
        pickerOwner.updateNextAlert(newValue, "Hour");
        pickerOwner.nextHourInterval = String.valueOf(newValue);

        // A zero-hour interval needs at least the first minute step
        if (newValue == 0) {

            NumberPicker minNumberPicker = this.pickerOwner.minuteNumberPicker;
            if (minNumberPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("minuteNumberPicker");
                throw null;
            }

            if (minNumberPicker.getValue() == 0) {
                minNumberPicker.setValue(1);
                this.pickerOwner.updateNextAlert(1, "Minute");
                // minuteValues is indexed by picker position, so index 1 is the value the minute
                // picker now shows.
                this.pickerOwner.nextMinuteInterval = this.pickerOwner.minuteValues[1];
            }

        }
    }
}
