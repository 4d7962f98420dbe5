/*
 * When the attached dialog is dismissed, restores the schedule fragment's type spinner to the
 * position held in selectedTypePosition.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.ScheduleFragment;

import app.databinding.BaseScreenBinding;

public final class SpinnerSelectionRestoreListener implements DialogInterface.OnDismissListener {
    public final ScheduleFragment picker;

    public SpinnerSelectionRestoreListener(ScheduleFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ScheduleFragment picker = this.picker;
        BaseScreenBinding baseScreenBinding = picker.binding;
        // The spinner is set from the fragment's field at dismiss time, so a position of 1 stored
        // there puts the spinner back on item 1.
        baseScreenBinding.typeSpinner.setSelection(picker.selectedTypePosition);
    }
}
