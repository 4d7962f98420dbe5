/*
 * Shows a dialog where the user picks an hour from 0 to 23 and a quarter-hour minute step,
 * previews the resulting alert time, and reports it to a listener. onCreateDialog builds the
 * AlertDialog and seeds both NumberPickers from nextHourInterval and nextMinuteInterval. It then
 * copies startMillis into baseTimeMillis and calls updateNextAlert once per picker, before
 * attaching the change listeners. updateNextAlert keeps nextAlertMillis and the two preview text
 * views in step. onClick hands nextAlertMillis and the interval strings to
 * IntervalTimePickerListener on OK, or signals cancellation.
 */
package com.lannotor.zaldeza.kotlin.telrolin.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lannotor.mymeds.R
import app.databinding.SingleTextBinding
import app.telrolin.HourPickerListener
import app.telrolin.MinutePickerListener
import zaldeza.dose.DoseUtils
import app.dialogs.FontUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IntervalTimePickerDialog(
    val startMillis: Long,
    @JvmField var nextHourInterval: String,
    @JvmField var nextMinuteInterval: String,
    val intervalTimePickerListener: IntervalTimePickerListener
) : DialogFragment(), DialogInterface.OnClickListener {
    lateinit var dialogView: SingleTextBinding
    lateinit var hourNumberPicker: NumberPicker
    lateinit var minuteNumberPicker: NumberPicker
    lateinit var nextTimeAlertTextView: TextView
    lateinit var nextTimeTextView: TextView
    /**
     * Stays null until updateNextAlert runs, and onClick reports only a non-null value.
     */
    var nextAlertMillis: Long? = null
    /**
     * Replaced by startMillis in onCreateDialog before the first update; updateNextAlert does
     * nothing while this is null.
     */
    var baseTimeMillis: Long? = 0

    /**
     * Holds "0" to "23", so each hour picker index shows its own number.
     */
    val hourValues = Array(24) { it.toString() }
    /**
     * The minute picker's value is an index into this array, so index 1 means 15 minutes.
     */
    @JvmField
    val minuteValues = arrayOf("0", "15", "30", "45")

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // onCreateDialog always runs updateNextAlert, so this is normally set; if it is
                // null, OK only dismisses.
                nextAlertMillis?.let {
                    intervalTimePickerListener.onIntervalSelected(
                        it,
                        nextHourInterval,
                        nextMinuteInterval
                    )
                }

                dialog?.dismiss()
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                intervalTimePickerListener.onIntervalCancelled()
                dialog?.dismiss()
            }

        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater

        dialogView = DataBindingUtil.inflate(
            inflater, R.layout.interval_time_picker_dialog, LinearLayout(context), false
        )
        builder.setView(dialogView.root)
        builder.setCancelable(true)
        builder.setPositiveButton(this.resources.getString(R.string._ok), this)
        builder.setNegativeButton(this.resources.getString(R.string._cancel), this)

        hourNumberPicker = dialogView.root.findViewById(R.id.np_hours)
        minuteNumberPicker = dialogView.root.findViewById(R.id.np_minutes)
        nextTimeAlertTextView = dialogView.root.findViewById(R.id.tv_next_time)
        nextTimeTextView = dialogView.root.findViewById(R.id.tv_next_time_text)

        nextTimeAlertTextView.typeface = FontUtils.loadTypeface(activity, "Roboto-Bold.ttf")
        nextTimeTextView.typeface = FontUtils.loadTypeface(activity, "Roboto-Regular.ttf")

        // Hour
        hourNumberPicker.minValue = 0
        hourNumberPicker.maxValue = 24 - 1
        // toInt throws on non-numeric text, so nextHourInterval must hold a whole number.
        hourNumberPicker.value = nextHourInterval.toInt()

        // Minute
        minuteNumberPicker.minValue = 0
        minuteNumberPicker.maxValue = 4 - 1
        // Turns the stored minute text into its index in minuteValues; any text other than "0",
        // "15" or "30" selects 45.
        minuteNumberPicker.value  = when (nextMinuteInterval) {
            "0" -> 0
            "15" -> 1
            "30" -> 2
            else -> 3
        }
        hourNumberPicker.displayedValues = hourValues
        minuteNumberPicker.displayedValues = minuteValues

        baseTimeMillis= startMillis
        // Both picker values must be set before these calls, because each call reads the other
        // picker's current value.
        updateNextAlert(hourNumberPicker.value, "Hour")
        updateNextAlert(minuteNumberPicker.value, "Minute")

        hourNumberPicker.setOnValueChangedListener(HourPickerListener(this))
        minuteNumberPicker.setOnValueChangedListener(MinutePickerListener(this))

        builder.setView(dialogView.root)
        return builder.create()
    }

    /**
     * Dismisses the dialog registered under this tag when the fragment pauses; a missing fragment
     * or failed cast is ignored.
     */
    override fun onPause() {
        try {
            val fragment = requireActivity().supportFragmentManager
                .findFragmentByTag("IntervalTimePickerDialog")
            if (fragment != null) {
                val df = fragment as IntervalTimePickerDialog
                df.dismiss()
            }
        } catch (e: Exception) {
            // Dismissing here is best effort; a failure is ignored.
        }
        super.onPause()
    }

    /**
     * Adds the chosen hours and minutes to baseTimeMillis, passes the sum to
     * DoseUtils.roundToQuarterHour and stores the result in nextAlertMillis. pickerName says which
     * picker supplied value; the other picker is read directly. For example, hour 2 with minute
     * index 1 adds 7,200,000 + 900,000 = 8,100,000 ms.
     */
    fun updateNextAlert(value: Int, pickerName: String) {
        baseTimeMillis?.let {
            var millis = it
            if (pickerName == "Hour") {
                // The singular label is used only when exactly 1 hour is chosen.
                dialogView.tvHour.text = if (value == 1) {
                    this.resources.getString(R.string.hour)
                } else {
                    this.resources.getString(R.string.hoursAlert)
                }
                millis += (minuteValues[minuteNumberPicker.value].toInt() * 60 * 1000).toLong()
                millis += (value * 60 * 60 * 1000).toLong()
            } else if (pickerName == "Minute") {
                millis += (hourNumberPicker.value * 60 * 60 * 1000).toLong()
                millis += (minuteValues[value].toInt() * 60 * 1000).toLong()
            } else {
                // Any other picker name adds the value as seconds.
                millis += (value * 1000).toLong()
            }
            val cal = DoseUtils.roundToQuarterHour(false, millis)
            // The value passed through roundToQuarterHour, not the raw sum, is what gets shown and
            // later reported.
            nextAlertMillis = cal.timeInMillis
            nextTimeTextView.text =
                String.format(this.resources.getString(R.string.next_alert_text_message), nextAlertMillis?.let { it1 -> DoseUtils.formatShortDate(it1) })
            // The clock text follows the device's 12/24-hour setting. With no attached activity,
            // the text is set to null.
            nextTimeAlertTextView.text = activity?.let {
                var timeFormat: SimpleDateFormat
                timeFormat = if (DateFormat.is24HourFormat(it)) {
                    SimpleDateFormat("H:mm", Locale.US)
                } else {
                    SimpleDateFormat("h:mm a", Locale.US)
                }
                val date = nextAlertMillis?.let { it1 -> Date(it1) }
                if (date != null) timeFormat.format(date) else null
            }
        }
    }

    interface IntervalTimePickerListener {
        fun onIntervalSelected(
            millis: Long,
            nextHourInterval: String,
            nextMinuteInterval: String
        )


        fun onIntervalCancelled()
    }
}
