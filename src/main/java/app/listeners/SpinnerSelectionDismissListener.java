/*
 * On dialog dismissal, resets the schedule fragment's type spinner to the position saved in its
 * selectedTypePosition field.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.ScheduleFragment;

import app.databinding.BaseScreenBinding;

public final class SpinnerSelectionDismissListener implements DialogInterface.OnDismissListener {
    public final ScheduleFragment picker;

    public SpinnerSelectionDismissListener(ScheduleFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ScheduleFragment picker = this.picker;
        BaseScreenBinding baseScreenBinding = picker.binding;
        // However the dialog closed, the spinner ends on the stored position, for example item 2
        // when selectedTypePosition is 2.
        baseScreenBinding.typeSpinner.setSelection(picker.selectedTypePosition);
    }
}
