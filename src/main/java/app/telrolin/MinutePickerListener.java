/*
 * Handles minute changes in the interval picker dialog: the picker position goes to
 * updateNextAlert and, mapped through minuteValues, into nextMinuteInterval. When the minute
 * reaches position 0 while nextHourInterval is 0, the hour picker is set to 1 and the dialog's
 * hour state follows.
 */
package app.telrolin;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

import com.lannotor.zaldeza.kotlin.telrolin.view.IntervalTimePickerDialog;

public final class MinutePickerListener implements NumberPicker.OnValueChangeListener {
    public final IntervalTimePickerDialog pickerOwner;

    public MinutePickerListener(IntervalTimePickerDialog pickerOwner) {
        this.pickerOwner = pickerOwner;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        IntervalTimePickerDialog pickerOwner = this.pickerOwner;
        Intrinsics.checkNotNullParameter(pickerOwner, "this$0");
        pickerOwner.updateNextAlert(newValue, "Minute");
        // newValue is a picker position, not a number of minutes, and must index within
        // minuteValues.
        pickerOwner.nextMinuteInterval = pickerOwner.minuteValues[newValue];
        // A zero interval is not allowed, so fall back to one hour
        if (newValue == 0 && Integer.parseInt(pickerOwner.nextHourInterval) == 0) {
            NumberPicker hourNumberPicker = pickerOwner.hourNumberPicker;
            if (hourNumberPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hourNumberPicker");
                throw null;
            }

            hourNumberPicker.setValue(1);
            pickerOwner.updateNextAlert(1, "Hour");
            pickerOwner.nextHourInterval = "1";
        }
    }
}
