/*
 * One checked-change listener serves two screens, chosen by kind: 0 treats the target as a
 * medication detail activity, and any other value as a refill date fragment. For medication
 * details, checking logs an analytics event and schedules an alert. Unchecking logs an event,
 * hides the reminder and action rows, restyles the button as a record-dose button and may open a
 * stop-tapering dialog. For refills, it hides the keyboard, then either sets a 30-day repeat with
 * its rows shown, or hides the repeat rows and resets the end date to never.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.refill.ui.RefillDateFragment
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.MedicationDetailActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class ToggleCheckedListener(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // For example, kind 1 or -1 both take the refill branch.
        when (kind) {
            0 -> setAlertForMedicationDetails(target as MedicationDetailActivity, isChecked)
            else -> setAlertForNewRefill(target as RefillDateFragment, isChecked)
        }
    }

    private fun setAlertForMedicationDetails(activity: MedicationDetailActivity, isChecked: Boolean) {
        if (isChecked) {
            Analytics.logEvent(
                activity, "med_set_alert_toggle", "value", "on"
            )
            activity.scheduleAlert(0)
        } else {
            Analytics.logEvent(
                activity, "med_set_alert_toggle", "value", "off"
            )
            // Turning the alert off shows the divider while collapsing the reminder and action
            // rows below it.
            activity.binding.scheduleSection.divider.visibility = View.VISIBLE
            activity.binding.scheduleSection.run {
                AppUtils.setVisibilityAll(
                    View.GONE, reminderLayout, actionsLayout
                )
                // The same button is relabelled and recoloured in place as a green record-dose
                // button.
                deleteButton.setText(R.string.record_dose)
                deleteButton.background =
                    ContextCompat.getDrawable(activity, R.drawable.green_record_button_bg)
                deleteButton.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }

            if (activity.shouldShowStopTapering()) {
                RunTimeData.getInstance().setLoadingInProgress(true)
                activity.skipTaperCheck = false
                // The same dialogContext is used for the builder and the inflater, so the dialog
                // and its layout share one context.
                val stopAlertDialogBuilder = AlertDialog.Builder(activity.dialogContext)
                val inflate = LayoutInflater.from(activity.dialogContext).inflate(
                    R.layout.dialog_stop_tapering_med,
                    null
                )
                stopAlertDialogBuilder.setView(inflate)
                val alertDialog = stopAlertDialogBuilder.create()
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background leaves only the inflated layout's own drawing
                // visible. The window exists once create() has run.
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
                val tvSubText = inflate.findViewById<TextView>(R.id.tv_subtext)
                val tvStop = inflate.findViewById<Button>(R.id.btn_stop_alert)
                val stopAlertDialogClose = inflate.findViewById<ImageView>(R.id.close)

                tvTitle.typeface = activity.boldTypeface
                tvSubText.typeface = activity.regularTypeface
                tvStop.typeface = activity.regularTypeface

                // The close icon, cancel, dismiss and stop button each get a handler that holds
                // both the activity and this dialog, so they can act on either.
                stopAlertDialogClose.setOnClickListener(
                    MultiClickListener(1, activity, alertDialog)
                )

                alertDialog.setOnCancelListener(
                    CancelDialogListener2(activity, alertDialog)
                )

                alertDialog.setOnDismissListener(
                    DialogDismissTask(0, activity, alertDialog)
                )

                tvStop.setOnClickListener(ActionClickListener(0, activity, alertDialog))

                // Registered as the shared alert instance and marked as shown on the activity
                // before it is displayed.
                RunTimeData.getInstance().setAlertDialogInstance(alertDialog)
                activity.isStopDialogShown = true

                alertDialog.show()

            }
        }
    }

    private fun setAlertForNewRefill(fragment: RefillDateFragment, isChecked: Boolean) {
        // Any NullPointerException while hiding the keyboard is swallowed, so the toggle still
        // updates the form.
        try {
            val imm = fragment.mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fragment.mRepeatSwitch.windowToken, 0)
        } catch (ignored: NullPointerException) {
        }

        if (isChecked) {
            // 30 matches the thirty-days label set just below, so the stored frequency and the
            // visible text agree.
            fragment.repeatFrequency = 30
            fragment.mRefillRepeatFrequencyText.text = fragment.getString(R.string.thirty_days)
            // The spoken description is the visible value followed by the edit hint.
            fragment.mRefillRepeatFrequencyText.contentDescription =
                fragment.getString(R.string.thirty_days) + fragment.getString(R.string.double_tap_to_edit)
            fragment.mRefillRepeatTitle.text = fragment.getText(R.string.repeat_every_txt)
            fragment.mRefillRepeatFrequencyText.visibility = View.VISIBLE
            fragment.mEndDateLayout.visibility = View.VISIBLE
            fragment.mRepeatFrequencyLayout.visibility = View.VISIBLE
            // Only the checked path enables the repeat row; the unchecked path leaves its enabled
            // state as it was.
            fragment.mRepeatLayout.isEnabled = true
        } else {
            fragment.mRepeatFrequencyLayout.visibility = View.GONE
            fragment.mRefillRepeatTitle.text = fragment.getText(R.string.repeat_txt)
            fragment.mRefillRepeatFrequencyText.visibility = View.GONE
            // Turning repeat off resets the end date to never, both in the text and in its spoken
            // description.
            fragment.mRefillEndDateTxt.text = fragment.getString(R.string._never)
            fragment.mRefillEndDateTxt.contentDescription =  fragment.getString(R.string._never) + fragment.getString(R.string.double_tap_to_edit)
            fragment.mEndDateLayout.visibility = View.GONE
        }
    }

}
