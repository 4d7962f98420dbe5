/*
 * Opens a birth-date picker capped at the current time and publishes the result to
 * birthDateLiveData in an activity-scoped ForgotUserIDViewModel as MM/dd/yyyy text. The viewModel
 * is set in onCreateDialog, so the listeners that use it work only after the dialog is created.
 * Picking a date posts that date. Cancelling, and the negative-button path in forwardCancelClick,
 * post the day captured when the fragment was built.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.listeners.MultiActionDialogListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R

class DatePickerDialogFragment : DialogFragment() {
    internal lateinit var viewModel: ForgotUserIDViewModel
    /**
     * Captured once at construction; year, month and day come from it and serve as both the
     * picker's start date and the cancel value.
     */
    internal val today: Calendar = Calendar.getInstance()
    internal val year = today.get(Calendar.YEAR)
    internal val month = today.get(Calendar.MONTH)
    internal val day = today.get(Calendar.DAY_OF_MONTH)

    /**
     * Calendar months are zero-based, so selectedMonth 0 with selectedDay 5 formats as 01/05
     * followed by the four-digit year; postValue delivers it on the main thread.
     */
    internal val dateSetListener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
        val calendar = Calendar.getInstance()
        calendar.set(selectedYear, selectedMonth, selectedDay)
        viewModel.birthDateLiveData.postValue(SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(calendar.time))
    }
    internal lateinit var datePickerDialog: DatePickerDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        // Scoped to the activity so the screen reading birthDateLiveData shares this instance.
        viewModel = ViewModelProvider(requireActivity()).get(ForgotUserIDViewModel::class.java)

        datePickerDialog = DatePickerDialog(requireContext(), R.style.kpca_ADA_Calendar_Holo_Light_Theme, dateSetListener, year, month, day)
        datePickerDialog.setCanceledOnTouchOutside(false)
        datePickerDialog.setTitle(getString(R.string.kpca_select_date))

        // Resets today to the stored fields before formatting, so the posted value is the creation
        // day even if today was changed.
        datePickerDialog.setOnCancelListener({
            today.set(year, month, day)

            val format1 = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date = format1.format(today.time)
            viewModel.birthDateLiveData.postValue(date)
        })

        // Cancelling resets the birth date to today
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.kpca_dialog_cancel),
            MultiActionDialogListener(this, 2))
        // Blocks any day after the moment the dialog is built.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        val window = datePickerDialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return datePickerDialog

    }



    companion object {

        @JvmStatic
        fun forwardCancelClick(fragment: DatePickerDialogFragment, dialog: DialogInterface, which: Int) {
            // Only the negative button resets the date; any other which value is ignored.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                fragment.today.set(fragment.year, fragment.month, fragment.day)
                val date = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(fragment.today.time)
                fragment.viewModel.birthDateLiveData.postValue(date)
            }
        }

        fun newInstance(): DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment()
            return fragment
        }
    }
}
