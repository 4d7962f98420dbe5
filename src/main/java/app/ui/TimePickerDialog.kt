package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment

/**
 * A time picker in a dialog fragment. Its arguments give the start hour and minute, the minute
 * step, the 24-hour flag and the title; the picked time goes to timeSetListener and a cancel to
 * cancelListener.
 */
class TimePickerDialog : DialogFragment() {
    @JvmField
    var timeSetListener: android.app.TimePickerDialog.OnTimeSetListener? = null

    @JvmField
    var cancelListener: DialogInterface.OnDismissListener? = null

    @JvmField
    var is24Hour = false

    /** The clock face when true, spinners when false. */
    @JvmField
    var isClockShown = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val step = args.getInt("TimePickerDialog.BUNDLE_MINUTE_SPINNER_INTERVAL", 1).coerceIn(1, 30)
        val minute = args.getInt("TimePickerDialog.BUNDLE_MINUTE")
        var minuteScale = 1
        val theme = if (isClockShown) 0 else android.R.style.Theme_Holo_Light_Dialog_NoActionBar
        val dialog = android.app.TimePickerDialog(
            requireContext(), theme,
            { view, hourOfDay, picked -> timeSetListener?.onTimeSet(view, hourOfDay, picked * minuteScale) },
            args.getInt("TimePickerDialog.BUNDLE_HOUR_OF_DAY"), minute,
            args.getBoolean("TimePickerDialog.BUNDLE_IS_24_HOUR", is24Hour)
        )
        dialog.setTitle(args.getString("TimePickerDialog.BUNDLE_TITLE"))
        // The spinner's minute picker steps through multiples of step, e.g. 0, 15, 30, 45.
        dialog.setOnShowListener {
            val minutePicker = dialog.findViewById<NumberPicker>(
                Resources.getSystem().getIdentifier("minute", "id", "android")
            )
            if (step > 1 && minutePicker != null && minuteScale == 1) {
                minuteScale = step
                minutePicker.minValue = 0
                minutePicker.maxValue = 60 / step - 1
                minutePicker.displayedValues = Array(60 / step) { String.format("%02d", it * step) }
                minutePicker.value = minute / step
            }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onDismiss(dialog)
    }
}
