/*
 * Runs one screen for a medication's alert, with its mode taken from the "launch_type" extra: 0
 * sets an alert, 1 edits it, 2 records a dose, and 3 and 4 edit or show the next alert along with
 * a repeat interval. onCreate picks the layout, then loadData reloads the drug and fills the
 * shared picker fields (hour, minute, amPm, dayOfMonth, month, year) through setNextAlertTime or
 * setNextAlertCalendar. The pickers change those fields, and saveAlert turns them into the drug's
 * schedule. It either saves through the view model and finishes with RESULT_OK, or posts a dose
 * action whose LiveData result decides what follows.
 */
package com.lannotor.zaldeza.kotlin.telrolin.view

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners.BaseStateActivity
import app.listeners.MultiActionDialogClickListener
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.telrolin.model.Header
import com.lannotor.zaldeza.kotlin.telrolin.model.IntervalPillActionResponse
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import app.dialogs.FontUtils
import app.dialogs.MessageDialog
import app.dialogs.PrefsHelper
import config.AppFlags
import app.dao.PillDataAccess
import app.databinding.TaperingMedDetailsBinding
import app.refill.ui.DialogButtonClickListener
import app.ui.AlertDialogs
import app.ui.TimePickerDialog
import app.drugs.DrugImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.telrolin.DateSetListener
import app.telrolin.FinishOnResultHandler
import app.telrolin.OpenDrugImageHandler
import app.telrolin.RecordDoseListener
import app.telrolin.TakeAsNeededHandler
import app.telrolin.DialogDismissListener
import app.telrolin.TimeSetListener
import app.network.RetrofitFactory
import app.notify.TaperingMedNotifier
import org.json.JSONObject
import org.kp.tpmg.mykpmeds.activation.activity.LoadingActivity
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User
import retrofit2.Response
import app.session.SessionManager
import state.TaperingMedState
import zaldeza.dose.DoseUtils
import tapering.ResultStatus
import app.util3.AppUtils
import telrolin.viewmodel.TaperingMedDetailsViewModel
import telrolin.viewmodel.TaperingMedDetailsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TaperingMedDetailsActivity : BaseStateActivity(), View.OnClickListener,
    IntervalTimePickerDialog.IntervalTimePickerListener {

    /**
     * Holds the mode from the "launch_type" extra; it is -1 when the extra is missing, and no when
     * branch matches -1, so no mode layout or initial alert is set.
     */
    @JvmField
    var launchType = -1

    /**
     * Set only from the "pill_id" extra; loadData reads it, so starting without that extra throws
     * when the property is first read.
     */
    private lateinit var pillId: String
    private var userId: String? = null
    private var user: User? = null
    private lateinit var mFrontController: PillDataAccess
    /**
     * loadData and setupEditAlertLayout replace it with a fresh copy from PillDataAccess; the save
     * paths change this instance before handing it to the view model.
     */
    lateinit var drug: Drug

    /**
     * Set by updateNextAlertPassed: true when the last dose time plus the interval is already
     * earlier than now.
     */
    private var nextAlertPassed = false
    private var isQuickView = false
    /**
     * Set in onRecordDoseClicked from the stored notify-after time; saveAlert reports it as "type"
     * "No" when that time has passed and "Yes" otherwise.
     */
    private var isPastAlert = false
    var isFromHome = false
    /**
     * When true and the screen was opened from home, closing the mode 4 screen with no changes
     * sends one "refreshTelroLin" broadcast and clears this flag.
     */
    var refreshPending = false

    lateinit var viewModel: TaperingMedDetailsViewModel
    lateinit var binding: TaperingMedDetailsBinding
    /**
     * The current next-alert instant in epoch milliseconds. setNextAlertTime and
     * setNextAlertCalendar write it, and onClick compares it with the picker fields to detect a
     * change.
     */
    private var nextAlertMillis: Long? = 0

    // ---- interval time picker dialog
    private var intervalHours = 0
    /**
     * intervalHours and intervalMinutes hold the interval split into parts; 0 and 0 means it has
     * not been loaded, and the callers then run loadIntervalFromDrug.
     */
    private var intervalMinutes = 0
    /**
     * loadIntervalFromDrug and updateNextAlertPassed treat this value as seconds: 5400 gives 1
     * hour 30 minutes.
     */
    private var intervalMillis: Long = 0

    // ---- time picker dialog
    @JvmField
    var hour = 0
    /**
     * hour is kept in 24-hour form (0 to 23) next to amPm (0 for AM, 1 for PM), so 3 PM is stored
     * as hour 15 with amPm 1; saves and texts build their times from these fields.
     */
    @JvmField
    var minute = 0
    @JvmField
    var amPm = 0

    // ---- date picker dialog
    @JvmField
    var dayOfMonth = 0
    /**
     * month follows java.util.Calendar, so January is 0; DatePickerDialog takes the same
     * zero-based month.
     */
    @JvmField
    var month = 0
    @JvmField
    var year = 0
    /**
     * The earliest date the date picker allows outside mode 2. It starts at creation time, and
     * setNextAlertTime moves it back to any earlier alert so that alert stays selectable.
     */
    private lateinit var minNextAlertDate: Calendar
    /**
     * The latest date the mode 2 date picker allows; onCreate sets it to creation time, and
     * nothing else in this class writes it.
     */
    private lateinit var maxNextAlertDate: Calendar
    /**
     * The time of the dose recorded here, or the drug's last-taken time in modes 3 and 4;
     * updateNextAlertPassed reads it, and the interval picker opens only when it is set.
     */
    private var lastTime: ZaldezaTime? = null

    private lateinit var mFontMedium: Typeface
    private lateinit var mFontRegular: Typeface
    /**
     * Kept so that onPause can dismiss a date picker that is still open.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Receives the time chosen in the picker that timeTextClicked opens; the cancel listener below
     * is attached to the same picker.
     */
    private val timeSetListener = TimeSetListener(this)
    private val timePickerCancelListener = DialogDismissListener()
    /**
     * Registered in a property initializer, so registration happens before the activity is
     * STARTED, as the Activity Result API requires. Only RESULT_OK from DoseRecordedActivity is
     * passed on, with its data, and this screen then finishes; any other result leaves it open.
     */
    private val doseRecordedLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        }
    }
    /**
     * Registered in onCreate for system time and date changes, and removed in onDestroy.
     */
    private val timeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The user changed the time or the date.
            loadData()
        }
    }
    /**
     * Handles the button of the invalid-pill dialog in showInvalidPillError.
     */
    private val signInDialogListener = MultiActionDialogClickListener(this, 6)

    companion object {
        const val NO_RESULT = 0

        // Does nothing when the message is null, so any loading screen also stays open. Otherwise
        // it closes the child started with request code 0, which is the LoadingActivity from
        // recordDoseForDrug, before showing either dialog.
        fun handleInvalidPillResponse(activity: TaperingMedDetailsActivity, message: String?) {
            if (message != null) {
                // Only a message containing "Invalid Pill." leads to the offline-log check; any
                // other message goes straight to the generic error below.
                if (!AppUtils.isBlank(message) && message.contains("Invalid Pill.")) {
                    val pillId = activity.pillId
                    // Looks for a pending CreatePill request for this pill in the offline log.
                    var cursor: Cursor? = null
                    var isCreatePillPending = false
                    try {
                        // Each row's ENTRY column holds a JSON document whose "zaldezaRequest"
                        // object carries the queued action and pill id.
                        cursor = PillDataAccess.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY;")
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                // The JSONObject constructor throws on malformed text and
                                // getJSONObject throws when the key is missing; the catch below
                                // ends the scan with whatever it found so far.
                                val request: JSONObject? =
                                    JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("ENTRY")))
                                        .getJSONObject("zaldezaRequest")
                                if (request != null) {
                                    val action = request.getString("action")
                                    val requestPillId: String? = request.optString("pillId")
                                    // Both the action and the pill id are compared ignoring case;
                                    // the first match stops the scan.
                                    if ("CreatePill".equals(action, ignoreCase = true) && requestPillId != null
                                        && requestPillId.equals(pillId, ignoreCase = true)
                                    ) {
                                        isCreatePillPending = true
                                        break
                                    }
                                }
                            } while (cursor.moveToNext())
                        }
                    } catch (e: Exception) {
                        e.message
                    } finally {
                        // The finally block closes the cursor whether or not the scan threw.
                        if (cursor != null && !cursor.isClosed) {
                            try {
                                cursor.close()
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                    }
                    // A queued CreatePill for this pill shows the invalid-pill dialog with its
                    // sign-in button instead of the generic error.
                    if (isCreatePillPending) {
                        activity.finishActivity(0)
                        activity.showInvalidPillError()
                        return
                    }
                }
                // Reached when the message does not match, or when no CreatePill for this pill is
                // queued.
                activity.finishActivity(0)
                activity.showGenericErrorDialog()
            }
        }

        fun showGenericError(activity: TaperingMedDetailsActivity) {
            activity.showGenericErrorDialog()
        }
    }

    private fun showGenericErrorDialog() {
        val genericErrorMessage = getString(R.string.generic_error_message)
        val okText = getString(R.string.ok_text)
        val okListener = DialogButtonClickListener(1)
        val genericErrorAlert = MessageDialog(this, "", genericErrorMessage, okText, okListener)
        // The dialog is skipped while the activity is finishing.
        if (!genericErrorAlert.isShowing && !isFinishing) {
            genericErrorAlert.showStyled()
        }
    }

    /**
     * Checks the time picked for a dose against its limits and moves it when it is out of range.
     * TaperingMedState.isAlertChanged is set when the moved value differs from nextAlertMillis.
     */
    fun updateNextAlertTime() {
        // When DoseUtils reports the picked date as the same day and the picked time as not before
        // now, the pick is replaced with the current date and time.
        if (DoseUtils.isSameDay(dayOfMonth, month, year) && !DoseUtils.isTimeBeforeNow(hour, minute, amPm)) {
            val parseZaldezaTime = AppUtils.parseZaldezaTime(
                DoseUtils.convertDateStringToEpoch(
                    this@TaperingMedDetailsActivity, DoseUtils.getCurrentDateTimeString(this@TaperingMedDetailsActivity)
                )
            )
            // isAlertChanged is true when no alert was set before or when the new time differs
            // from the old one.
            TaperingMedState.isAlertChanged =
                nextAlertMillis == null || nextAlertMillis != parseZaldezaTime.gmtMilliseconds
            // setNextAlertTime rewrites hour, minute, amPm and the date fields, so the texts below
            // show the moved value.
            setNextAlertTime(parseZaldezaTime.gmtMilliseconds)
            binding.recordTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
            nextAlertMillis?.let {
                binding.recordDateText.text = DoseUtils.formatShortDate(it)
            }
        } else {
            // The first lower bound comes from dose history. A pick earlier than one minute after
            // history entry 0 moves to that minute; for example, an entry at 10:00 and a pick of
            // 9:30 give 10:01.
            val lastTakenAsNeededList = PillDataAccess.getRecentAsNeededHistory(pillId)
            if (lastTakenAsNeededList.size >= 1) {
                val lastTakenAsNeededMillis = (lastTakenAsNeededList[0] as ZaldezaTime).gmtMilliseconds
                val lastTakenAsNeededCalendar = Calendar.getInstance()
                lastTakenAsNeededCalendar.timeInMillis = lastTakenAsNeededMillis
                lastTakenAsNeededCalendar.add(Calendar.MINUTE, 1)
                val selectedCalendar = Calendar.getInstance()
                // The picker hour is in 24-hour form, but Calendar.HOUR takes 0 to 11 with AM_PM
                // set separately, so hour 15 with amPm 1 becomes HOUR 3 and PM.
                if (amPm == 1 && hour >= 12) {
                    selectedCalendar.set(Calendar.HOUR, hour - 12)
                } else {
                    selectedCalendar.set(Calendar.HOUR, hour)
                }
                selectedCalendar.set(Calendar.MINUTE, minute)
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                selectedCalendar.set(Calendar.MONTH, month)
                selectedCalendar.set(Calendar.YEAR, year)
                selectedCalendar.set(Calendar.AM_PM, amPm)
                if (selectedCalendar.timeInMillis < lastTakenAsNeededCalendar.timeInMillis) {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.timeInMillis = (lastTakenAsNeededList[0] as ZaldezaTime).gmtMilliseconds
                    calendar.add(Calendar.MINUTE, 1)
                    TaperingMedState.isAlertChanged =
                        nextAlertMillis == null || nextAlertMillis != calendar.timeInMillis
                    setNextAlertTime(calendar.timeInMillis)
                    binding.recordTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
                    nextAlertMillis?.let {
                        binding.recordDateText.text = DoseUtils.formatShortDate(it)
                    }
                    // Returning here skips the 24-hour check below.
                    return
                }
            }
            // The second lower bound is 24 hours before now. At 9:00, a pick of 8:00 yesterday
            // moves to 9:00 yesterday.
            val minSelectedCalendar: Calendar = Calendar.getInstance()
            minSelectedCalendar.add(Calendar.HOUR, -24)
            val selectedCalendar: Calendar = Calendar.getInstance()
            if (amPm == 1 && hour >= 12) {
                selectedCalendar.set(Calendar.HOUR, hour - 12)
            } else {
                selectedCalendar.set(Calendar.HOUR, hour)
            }
            selectedCalendar.set(Calendar.MINUTE, minute)
            selectedCalendar.set(Calendar.SECOND, 0)
            selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            selectedCalendar.set(Calendar.MONTH, month)
            selectedCalendar.set(Calendar.YEAR, year)
            selectedCalendar.set(Calendar.AM_PM, amPm)
            if (selectedCalendar.timeInMillis < minSelectedCalendar.timeInMillis) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.HOUR, -24)
                TaperingMedState.isAlertChanged =
                    nextAlertMillis == null || nextAlertMillis != calendar.timeInMillis
                val initialCalendar: Calendar = Calendar.getInstance()
                initialCalendar.add(Calendar.HOUR, -24)
                // Unlike setNextAlertTime, setNextAlertCalendar does not lower minNextAlertDate.
                setNextAlertCalendar(initialCalendar)
                binding.recordTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
                nextAlertMillis?.let {
                    binding.recordDateText.text = DoseUtils.formatShortDate(it)
                }
            } else {
                // An in-range pick is kept as it is: nextAlertMillis is not updated and no change
                // is flagged.
                TaperingMedState.isAlertChanged = false
            }
        }
    }

    /**
     * Reloads the interval from the drug, then sets nextAlertPassed from lastTime; when lastTime
     * is null, the flag keeps its old value.
     */
    fun updateNextAlertPassed() {
        loadIntervalFromDrug()
        lastTime?.let {
            val lastTakenAsNeededMillis = it.gmtMilliseconds
            // Six hours when no interval is set.
            val intervalSeconds = (if (intervalMillis == 0L) 21600L else intervalMillis).toInt()
            val lastTakenAsNeededCalendar: Calendar = Calendar.getInstance()
            lastTakenAsNeededCalendar.timeInMillis = lastTakenAsNeededMillis
            // The interval is added in seconds: a dose at 8:00 plus 21600 s gives 14:00, so at
            // 15:00 nextAlertPassed becomes true.
            lastTakenAsNeededCalendar.add(Calendar.SECOND, intervalSeconds)
            val todayCalendar: Calendar = Calendar.getInstance()
            nextAlertPassed = lastTakenAsNeededCalendar.timeInMillis < todayCalendar.timeInMillis
        }
    }

    /**
     * Layout for mode 0, including the restart path: hides the dose-recording and next-alert
     * sections and shows the set-alert section and its buttons.
     */
    fun setupSetAlertLayout() {
        val header = Header(resources.getString(R.string.set_alert))
        binding.taperingMedScreenToolbar.setHeader(header)
        binding.mTitleText.text = resources.getString(R.string.next_alert)
        AppUtils.setVisibilityAll(
            View.GONE, binding.recordDoseLayout, binding.nextAlertLayout, binding.recordDoseButtonLayout
        )
        // The stop button appears only when TaperingMedState.isRestartAlert is set; onDestroy
        // clears that flag.
        if (TaperingMedState.isRestartAlert) {
            binding.stopAlertButton.visibility = View.VISIBLE
        } else {
            binding.stopAlertButton.visibility = View.GONE
        }
        AppUtils.setVisibilityAll(
            View.VISIBLE,
            binding.setAlertButton,
            binding.setAlertLayout,
            binding.alertButtonsLayout
        )
        // In quick view, the toolbar shows sign-in in place of close.
        if (isQuickView && launchType == 0) {
            binding.taperingMedScreenToolbar.signInBtn.visibility = View.VISIBLE
            binding.taperingMedScreenToolbar.close.visibility = View.GONE
            binding.stopAlertButton.text = resources.getString(R.string.stop_alert)
            binding.setAlertButton.text = resources.getString(R.string.set_alert)
        }
    }

    /**
     * Runs from onCreate and again on every system time or date change. Each time it rebuilds the
     * screen from storage: the drug, its bound views and the next alert chosen for the mode.
     */
    fun loadData() {
        mFrontController = PillDataAccess.getInstance(this)
        drug = PillDataAccess.loadDrug(pillId)
        // A non-blank maxDosage is parsed into the schedule's dailyLimit; setupEditAlertLayout
        // does the same without the blank check.
        if (!AppUtils.isBlank(drug.maxDosage)) {
            val schedule = drug.schedule
            if (schedule != null) {
                schedule.dailyLimit = AppUtils.handleParseLong(drug.maxDosage)
            }
        }
        binding.setDrug(drug)
        binding.setTaperingViewModel(viewModel)
        // The user is looked up on the IO dispatcher and bound on Main; lifecycleScope cancels the
        // coroutine if the activity is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                user = PillDataAccess.getUser(userId)
            }
            withContext(Dispatchers.Main) {
                binding.setUser(user)
            }
        }

        // The instructions section is hidden when both directions and notes are blank.
        if (AppUtils.isBlank(drug.directions) && AppUtils.isBlank(drug.notes)) {
            binding.setPosition(View.GONE)
        } else {
            binding.instructionsLayout.showDrug(drug)
            binding.setPosition(View.VISIBLE)
            // Both branches start collapsed. Managed drugs offer the expand icon only when they
            // have directions, and other drugs only when they have notes.
            if (drug.isManaged) {
                AppUtils.setVisibilityAll(
                    View.GONE,
                    binding.instructionsLayout.collapseIcon,
                    binding.instructionsLayout.instructionsOrNotesFullText
                )
                binding.instructionsLayout.expandIcon.visibility =
                    if (drug.directions != null) View.VISIBLE else View.GONE
                binding.instructionsLayout.instructionsOrNotesText.visibility = View.VISIBLE
            } else {
                AppUtils.setVisibilityAll(
                    View.GONE,
                    binding.instructionsLayout.collapseIcon,
                    binding.instructionsLayout.instructionsOrNotesFullText
                )
                binding.instructionsLayout.expandIcon.visibility =
                    if (drug.notes != null) View.VISIBLE else View.GONE
                binding.instructionsLayout.instructionsOrNotesText.visibility = View.VISIBLE
            }
        }
        // The pill_default drawable is passed as the fallback image.
        DrugImageLoader.getInstance().loadImage(
            this,
            drug.imageGuid,
            drug.guid,
            binding.mDrugImage,
            ContextCompat.getDrawable(this, R.drawable.pill_default)
        )
        val stringBuilder = StringBuilder()
        // The detail line joins the generic name and dose with a space; either one alone is shown
        // on its own, and the line is hidden when both are blank.
        if (AppUtils.isBlank(drug.genericName) && AppUtils.isBlank(drug.dose)) {
            binding.mDetailText.visibility = View.GONE
        } else {
            if (!AppUtils.isBlank(drug.genericName)) {
                stringBuilder.append(drug.genericName).append(" ")
            }
            if (!AppUtils.isBlank(drug.dose)) {
                stringBuilder.append(drug.dose)
            }
            binding.mDetailText.visibility = View.VISIBLE
            binding.mDetailText.text = stringBuilder.toString()
        }
        when (launchType) {
            0 -> {
                // In mode 0 the first alert is DoseUtils.roundToQuarterHourOffset(8). It is
                // formatted in the device's 12- or 24-hour pattern with Locale.US, turned back
                // into an epoch and stored as the drug's notify-after time.
                var pattern = "MMM d, yyyy hh:mm a"
                if (DateFormat.is24HourFormat(this@TaperingMedDetailsActivity)) {
                    pattern = "MMM d, yyyy HH:mm"
                }
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
                val dateStr = simpleDateFormat.format(DoseUtils.roundToQuarterHourOffset(8).time)
                drug.set_notifyAfter(
                    AppUtils.parseZaldezaTime(
                        DoseUtils.convertDateStringToEpoch(this@TaperingMedDetailsActivity, dateStr)
                    )
                )
                // storeNotifyAfter runs before the fields are filled, so the stored value and the
                // screen agree.
                DoseUtils.storeNotifyAfter(drug)
                // getNotifyAfterSeconds returns seconds, and times 1000 gives the milliseconds
                // setNextAlertTime expects: 1,700,000,000 s becomes 1,700,000,000,000 ms.
                setNextAlertTime(DoseUtils.getNotifyAfterSeconds(drug) * 1000)
                binding.alertTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
                nextAlertMillis?.let {
                    binding.mNoteText.text = DoseUtils.formatShortDate(it)
                }
            }
            1 -> {
                val notifyAfter = DoseUtils.getNotifyAfterSeconds(drug).toString()
                // In mode 1 an alert already in the past moves to the rounded current time and is
                // stored; a future alert is kept.
                if (!AppUtils.isBlank(notifyAfter) && DoseUtils.isEpochBeforeNow(notifyAfter.toLong())) {
                    val curDate = DoseUtils.getRoundedNowString(this@TaperingMedDetailsActivity)
                    drug.set_notifyAfter(
                        AppUtils.parseZaldezaTime(
                            DoseUtils.convertDateStringToEpoch(this@TaperingMedDetailsActivity, curDate)
                        )
                    )
                    DoseUtils.storeNotifyAfter(drug)
                }
                setNextAlertTime(DoseUtils.getNotifyAfterSeconds(drug) * 1000)
                binding.alertTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
                nextAlertMillis?.let {
                    binding.mNoteText.text = DoseUtils.formatShortDate(it)
                }
            }
            2 -> {
                // In mode 2 the toolbar title shows the stored alert as a date and time, with no
                // header when formatting returns null, while the dose time defaults to now.
                val formatTitle = DoseUtils.formatEpochAsDateTime(
                    this@TaperingMedDetailsActivity, DoseUtils.getNotifyAfterSeconds(drug).toString(), false
                )
                binding.taperingMedScreenToolbar.setHeader(
                    if (formatTitle != null) Header(formatTitle) else null
                )
                val nextAlert = DoseUtils.getCurrentDateTimeString(this@TaperingMedDetailsActivity)
                setNextAlertTime(
                    AppUtils.parseZaldezaTime(
                        DoseUtils.convertDateStringToEpoch(this@TaperingMedDetailsActivity, nextAlert)
                    ).gmtMilliseconds
                )
                binding.recordTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
                nextAlertMillis?.let {
                    binding.recordDateText.text = DoseUtils.formatShortDate(it)
                }
            }
            // Modes 3 and 4 compute the alert from the last dose and the interval instead.
            4, 3 -> setupEditAlertLayout()
        }
    }

    /**
     * lastTaken is the candidate next-alert instant: setupEditAlertLayout passes the current alert
     * plus the interval, and onIntervalSelected passes the picker's result. The label reads, for
     * example, "1 hour 30 min" or "2 hours 0 min".
     */
    @SuppressLint("SetTextI18n")
    fun updateIntervalText(
        lastTaken: ZaldezaTime,
        intervalHours: Int,
        intervalMinutes: Int
    ) {
        binding.intervalText.text = intervalHours.toString() +
                (if (intervalHours == 1) " hour " else " hours ") +
                intervalMinutes +
                " min"
        // In mode 3 after a change, the alert becomes the rounded current time when that is not
        // later than the candidate. Otherwise, and in every other case, it becomes the candidate
        // rounded by DoseUtils.roundToQuarterHour.
        if (launchType == 3 && TaperingMedState.isAlertChanged) {
            val currentRoundedDateTime = AppUtils.parseZaldezaTime(
                DoseUtils.convertDateStringToEpoch(
                    this@TaperingMedDetailsActivity, DoseUtils.getRoundedNowString(this@TaperingMedDetailsActivity)
                )
            )
            if (currentRoundedDateTime.gmtMilliseconds <= lastTaken.gmtMilliseconds) {
                setNextAlertTime(currentRoundedDateTime.gmtMilliseconds)
            } else {
                setNextAlertCalendar(DoseUtils.roundToQuarterHour(false, lastTaken.gmtMilliseconds))
            }
        } else {
            setNextAlertCalendar(DoseUtils.roundToQuarterHour(false, lastTaken.gmtMilliseconds))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any code below touches a view.
        binding = DataBindingUtil.setContentView(this, R.layout.tapering_meds_details_screen)
        val factory = TaperingMedDetailsViewModelFactory(this)
        viewModel = ViewModelProvider(this, factory)[TaperingMedDetailsViewModel::class.java]
        // appContext is this activity; onStopAlertClicked builds its AlertDialog from it, and an
        // AlertDialog needs an activity context.
        viewModel.appContext = this
        launchType = intent.getIntExtra("launch_type", -1)
        intent.getStringExtra("pill_id")?.let {
            pillId = it
        }
        intent.getStringExtra("userId")?.let {
            userId = it
        }
        // isFromHome decides whether saveAndFinish and the close button send the "refreshTelroLin"
        // broadcast.
        isFromHome = intent.getBooleanExtra("isFromHome", false)
        isQuickView = intent.getBooleanExtra("isFromQuickView", false)
        // Outside quick view, the shared loading flag is raised here and lowered in onDestroy.
        if (!isQuickView) {
            RunTimeData.getInstance().setLoadingInProgress(true)
        } else {
            AppData.getInstance().initilizeCertificateKeys(this)
        }
        // Both date limits must exist before loadData runs, because setNextAlertTime reads
        // minNextAlertDate.
        minNextAlertDate = Calendar.getInstance()
        maxNextAlertDate = Calendar.getInstance()
        binding.instructionsLayout.expandIcon.setOnClickListener(this)
        binding.instructionsLayout.collapseIcon.setOnClickListener(this)
        binding.taperingMedScreenToolbar.close.setOnClickListener(this)
        binding.taperingMedScreenToolbar.signInBtn.setOnClickListener(this)
        binding.intervalText.setOnClickListener(this)
        binding.taperingMedScreenToolbar.nextBtn.setOnClickListener(this)
        binding.setActivity(this)
        // Chooses the layout for each mode; loadData below then fills in the data and, for modes 3
        // and 4, also calls setupEditAlertLayout.
        when (launchType) {
            0 -> {
                if (Analytics.getInstance() != null) {
                    Analytics.trackScreen(this@TaperingMedDetailsActivity, "Set Alert")
                }
                setupSetAlertLayout()
            }
            1 -> {
                if (Analytics.getInstance() != null) {
                    Analytics.trackScreen(this@TaperingMedDetailsActivity, "Edit Alert")
                }
                binding.taperingMedScreenToolbar.setHeader(Header(resources.getString(R.string.edit_alert)))
                binding.mTitleText.text = resources.getString(R.string.next_alert)
                AppUtils.setVisibilityAll(
                    View.VISIBLE,
                    binding.alertButtonsLayout,
                    binding.stopAlertButton,
                    binding.setAlertButton,
                    binding.setAlertLayout
                )
                AppUtils.setVisibilityAll(View.GONE, binding.recordDoseLayout, binding.nextAlertLayout)
            }
            2 -> {
                if (Analytics.getInstance() != null) {
                    val source = if (isQuickView) "Quickview Recording View" else "Recording View"
                    Analytics.trackScreen(this@TaperingMedDetailsActivity, source)
                }
                AppUtils.setVisibilityAll(View.GONE, binding.setAlertLayout, binding.nextAlertLayout)
                if (isQuickView) {
                    AppUtils.setVisibilityAll(
                        View.VISIBLE,
                        binding.alertButtonsLayout,
                        binding.stopAlertButton,
                        binding.setAlertButton,
                        binding.taperingMedScreenToolbar.signInBtn,
                        binding.recordDoseLayout
                    )
                    AppUtils.setVisibilityAll(View.GONE, binding.taperingMedScreenToolbar.close)
                    binding.setAlertButton.text = resources.getString(R.string.record_dose)
                    binding.setAlertButton.contentDescription =
                        resources.getString(R.string.content_description_med_detail_record_dose_button)
                    binding.stopAlertButton.text = resources.getString(R.string.not_now_text)
                    binding.stopAlertButton.contentDescription =
                        resources.getString(R.string.content_description_tapering_med_quick_view_not_now_button)
                } else {
                    AppUtils.setVisibilityAll(
                        View.VISIBLE,
                        binding.recordDoseLayout,
                        binding.recordDoseButtonLayout
                    )
                }
            }
            3, 4 -> setupNextAlertLayout()
        }
        mFontMedium = FontUtils.setFontStyle(this, "Roboto-Medium.ttf")
        mFontRegular = FontUtils.setFontStyle(this, "Roboto-Regular.ttf")
        binding.setTypefaceBold(FontUtils.setFontStyle(this, "Roboto-Bold.ttf"))
        binding.setTypefaceItalic(mFontMedium)
        binding.setTypefaceLight(mFontRegular)
        binding.taperingMedScreenToolbar.setTypefaceBold(FontUtils.setFontStyle(this, "Roboto-Bold.ttf"))
        binding.taperingMedScreenToolbar.setTypefaceRegular(mFontRegular)
        binding.instructionsLayout.setTypefaceRegular(mFontRegular)
        // Runs after the layout and typefaces are set and before the observers are attached.
        loadData()
        // The observers are bound to this activity's lifecycle, so they stop with it.
        viewModel.drugItems.observe(this, Observer(OpenDrugImageHandler(this)))
        viewModel.stopSuccess.observe(this, Observer(FinishOnResultHandler(this)))
        viewModel.isUpdated.observe(this, Observer(TakeAsNeededHandler(this)))
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        // Registered on the activity's context; onDestroy unregisters it.
        registerReceiver(timeChangeReceiver, intentFilter)
    }

    override fun onDestroy() {
        // Clears the restart flag and lowers the loading flag raised in onCreate.
        TaperingMedState.isRestartAlert = false
        RunTimeData.getInstance().setLoadingInProgress(false)
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that exception is caught here.
            unregisterReceiver(timeChangeReceiver)
        } catch (e: IllegalArgumentException) {
            e.message
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A date picker that is still open is dismissed whenever the screen pauses.
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog?.dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every configuration change handled here closes the screen; only quick view in mode 4
        // restarts the quick view first.
        if (isQuickView && launchType == 4) {
            DoseUtils.restartQuickView(this)
        }
        finish()
    }

    fun onRecordDoseClicked(v: View) {
        AppUtils.hideKeyboard(this, v)
        val notifyAfter = drug.get_notifyAfter()
        // Only an alert still in the future has its alarm cancelled. The alarm is found by the old
        // notify-after time in seconds, so this must run before the time is replaced below.
        isPastAlert = DoseUtils.isAlertTimePassed(notifyAfter)
        if (!isPastAlert) {
            val context: Context = this@TaperingMedDetailsActivity
            // The notifier singleton is created on demand with the application context.
            if (TaperingMedNotifier.instance == null) {
                TaperingMedNotifier.instance = TaperingMedNotifier(context.applicationContext)
            }
            TaperingMedNotifier.instance?.cancelAlarm(
                this@TaperingMedDetailsActivity,
                drug.get_notifyAfter().gmtSeconds.toString()
            )
        }
        // The dose time is the picked time with seconds set to 0. It becomes both lastTime and the
        // new notify-after time before saveAlert runs.
        lastTime = DoseUtils.buildPillTime(
            hour, minute, 0, dayOfMonth, month, year, amPm
        )
        drug.set_notifyAfter(lastTime)
        DoseUtils.storeNotifyAfter(drug)
        saveAlert()
    }

    fun onSetAlertClicked(v: View) {
        // In quick view mode 2 this button reads "record dose", so it records the dose instead.
        if (isQuickView && launchType == 2) {
            onRecordDoseClicked(v)
        } else {
            if (Analytics.getInstance() != null) {
                // The analytics source names the screen: quick view, mode 0, mode 4, or the edit
                // screen for every other mode.
                val str = if (isQuickView) {
                    "Quickview Next Alert"
                } else when (launchType) {
                    0 -> "Set Alert Screen"
                    4 -> "Next Alert Screen (in app)"
                    else -> "Edit Alert Screen"
                }
                Analytics.logEvent(this, "set_alert_click", "source", str)
            }
            val time = DoseUtils.buildPillTime(
                hour, minute, 0, dayOfMonth, month, year, amPm
            )
            // A picked time that has already passed is refused with a message, and nothing is
            // saved.
            if (DoseUtils.isAlertTimePassed(time)) {
                AlertDialogs.showAlertMessage(
                    this,
                    null,
                    getString(R.string.future_alert_text)
                )
            } else {
                setNotifyAfterTime(time)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // finishActivity(0) closes a child started with request code 0, which is the
        // LoadingActivity from recordDoseForDrug.
        finishActivity(0)
    }

    override fun onBackPressed() {
        // Outside quick view, back runs the same save-or-discard checks as the close button. In
        // quick view, back works only in mode 2 and is ignored in the other modes.
        if (!isQuickView) {
            binding.taperingMedScreenToolbar.close.performClick()
        } else if (isQuickView && launchType == 2) {
            super.onBackPressed()
        }
    }

    fun onStopAlertClicked(v: View) {
        AppUtils.hideKeyboard(this, v)
        // In quick view mode 2 this button reads "Not now" and only closes the screen. It returns
        // RESULT_OK plus "isLastTaperingMedQuickView" for the last quick-view medicine, and result
        // code 0 otherwise.
        if (isQuickView && launchType == 2) {
            if (Analytics.getInstance() != null) {
                Analytics.logEvent(
                    this,
                    "Not_now_click",
                    "source",
                    "Quickview Recording Screen"
                )
            }
            if (TaperingMedState.isLastQuickViewMed) {
                TaperingMedState.isLastQuickViewMed = false
                val resultIntent = Intent()
                resultIntent.putExtra("isLastTaperingMedQuickView", true)
                setResult(RESULT_OK, resultIntent)
                finish()
            } else {
                setResult(0)
                finish()
            }
        } else {
            if (Analytics.getInstance() != null) {
                val str = if (isQuickView) {
                    "Quickview Next Alert"
                } else when (launchType) {
                    4 -> "Next Alert Screen (in app)"
                    1, 3 -> "Edit Alert Screen"
                    else -> "Set Alert Screen (Restart)"
                }
                Analytics.logEvent(this, "turn_off_alert_click", "source", str)
            }
            // Local copies are captured by the dialog's lambdas below.
            val isQuickView = isQuickView
            val viewModel = viewModel
            val activity = this@TaperingMedDetailsActivity
            val drug = drug
            val pillId = pillId
            val fontMedium = mFontMedium
            val fontRegular = mFontRegular
            val context: Context = viewModel.appContext
            val builder = AlertDialog.Builder(context)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_stop_tapering_med, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialogView.findViewById<TextView>(R.id.tv_title)?.typeface = fontMedium
            dialogView.findViewById<TextView>(R.id.tv_subtext)?.typeface = fontRegular
            val stopAlertButton = dialogView.findViewById<Button>(R.id.btn_stop_alert)
            val closeIcon = dialogView.findViewById<ImageView>(R.id.close)
            var isStopClicked = false
            stopAlertButton?.typeface = fontRegular
            closeIcon?.setOnClickListener {
                dialog.dismiss()
            }
            // Every dismissal reports whether stop was pressed. The stop button sets the flag
            // before it dismisses, so the listener sees true on that path and false after the
            // close icon or any other dismissal.
            dialog.setOnDismissListener {
                viewModel.onStopDialogDismissed(isStopClicked)
            }
            stopAlertButton?.setOnClickListener {
                isStopClicked = true
                // The view model performs the stop; its stopSuccess result reaches
                // FinishOnResultHandler through the observer attached in onCreate.
                viewModel.stopAlert(activity, drug, pillId, isQuickView)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Replaces the drug's alert: it cancels the old alarm, stores and schedules the new time, then
     * runs saveAlert for the current mode.
     */
    fun setNotifyAfterTime(pillTime: ZaldezaTime) {
        val drug = drug
        if (TaperingMedNotifier.instance == null) {
            TaperingMedNotifier.instance = TaperingMedNotifier(applicationContext)
        }
        // The old alarm is cancelled with the old notify-after seconds, so this must come before
        // set_notifyAfter.
        TaperingMedNotifier.instance?.cancelAlarm(this, drug.get_notifyAfter()?.gmtSeconds.toString())
        this.drug.set_notifyAfter(pillTime)
        // The new time is also kept in the drug's preferences, as epoch seconds under
        // "notifyAfterUnixEpoch".
        this.drug.preferences.setPreference(
            "notifyAfterUnixEpoch",
            this.drug.get_notifyAfter().gmtSeconds.toString()
        )
        if (TaperingMedNotifier.instance == null) {
            TaperingMedNotifier.instance = TaperingMedNotifier(applicationContext)
        }
        TaperingMedNotifier.instance?.scheduleAlarm(this, pillTime)
        saveAlert()
    }

    /**
     * Layout for modes 3 and 4; the header reads "next alert" in mode 4 and "edit next alert" in
     * mode 3.
     */
    fun setupNextAlertLayout() {
        if (Analytics.getInstance() != null) {
            Analytics.trackScreen(
                this@TaperingMedDetailsActivity,
                if (isQuickView) "Quickview Next Alert" else if (launchType == 4) "Next Alert" else "Edit Alert"
            )
        }
        val header = if (launchType == 4) {
            Header(resources.getString(R.string.next_alert))
        } else {
            Header(resources.getString(R.string.edit_next_alert))
        }
        binding.taperingMedScreenToolbar.setHeader(header)
        // alertButtonsLayout appears in both lists, and the second call leaves it visible.
        AppUtils.setVisibilityAll(
            View.GONE,
            binding.alertButtonsLayout,
            binding.setAlertLayout,
            binding.recordDoseLayout,
            binding.recordDoseButtonLayout
        )
        AppUtils.setVisibilityAll(
            View.VISIBLE,
            binding.nextAlertLayout,
            binding.alertButtonsLayout,
            binding.stopAlertButton,
            binding.setAlertButton,
            binding.nextAlertLayouts,
            binding.nextAlertTextLayout,
            binding.taperingMedScreenToolbar.close
        )
        // In quick view, sign-in and next replace close, and the buttons get the stop and set
        // texts and descriptions.
        if (isQuickView && launchType == 4) {
            binding.taperingMedScreenToolbar.signInBtn.visibility = View.VISIBLE
            binding.taperingMedScreenToolbar.close.visibility = View.GONE
            binding.taperingMedScreenToolbar.nextBtn.visibility = View.VISIBLE
            binding.stopAlertButton.text = resources.getString(R.string.stop_alert)
            binding.setAlertButton.text = resources.getString(R.string.set_alert)
            binding.stopAlertButton.contentDescription =
                resources.getString(R.string.content_description_tapering_med_turn_off_alert_button)
            binding.setAlertButton.contentDescription =
                resources.getString(R.string.content_description_tapering_med_set_alert_button)
        }
    }

    fun showInvalidPillError() {
        val message = resources.getString(R.string.invalid_pill_error_message)
        val buttonText = getString(R.string.signin_myMeds)
        val invalidPillAlert = MessageDialog(this, "", message, buttonText, signInDialogListener)
        // The pillNotFoundAlertShown preference is written only when the dialog is shown; the
        // alert-displayed flag below is set in either case.
        if (!invalidPillAlert.isShowing && !isFinishing) {
            invalidPillAlert.showStyled()
            PrefsHelper.getInstance(this).putBoolean("pillNotFoundAlertShown", true, false)
        }
        RunTimeData.getInstance().setAlertDisplayedFlg(true)
    }

    fun saveAlert() {
        // AppFlags.isAlertUpdated is left unchanged in quick view.
        if (!isQuickView) {
            AppFlags.isAlertUpdated = true
        }
        // Each mode that changes the schedule gets a new scheduleGuid from AppUtils.generateId.
        // The scheduledFrequency codes are "RST" for a restart, "BEG" for set and edit, and "REC"
        // for the interval modes.
        when (launchType) {
            0 -> {
                drug.scheduleGuid = AppUtils.generateId()
                drug.preferences?.setPreference("scheduleChoice", "asNeededWithAlert")
                if (TaperingMedState.isRestartAlert) {
                    drug.scheduledFrequency = "RST"
                } else {
                    drug.scheduledFrequency = "BEG"
                }
                viewModel.saveDrug(drug, pillId)
                saveAndFinish()
            }
            1 -> {
                drug.scheduleGuid = AppUtils.generateId()
                drug.scheduledFrequency = "BEG"
                viewModel.saveDrug(drug, pillId)
                saveAndFinish()
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("source", if (isQuickView) "Quickview Recording Screen" else "Recording View Screen")
                // isPastAlert comes from onRecordDoseClicked, which runs just before this call.
                bundle.putString("type", if (isPastAlert) "No" else "Yes")
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(this, "Tapering_record_dose_click", bundle)
                }
                // Quick view posts the dose to the server through recordDoseForDrug; otherwise the
                // dose is saved locally and DoseRecordedActivity confirms it.
                if (isQuickView) {
                    recordDoseForDrug(drug)
                } else {
                    val lastTime = lastTime
                    // When lastTime is null nothing happens; onRecordDoseClicked sets it before
                    // calling here.
                    if (lastTime != null) {
                        viewModel.updateDrugItems(lastTime, pillId)
                        AppUtils.runDrugTask(this, drug)
                        viewModel.createHistoryEvent(drug, lastTime)
                        updateNextAlertPassed()
                        doseRecordedLauncher.launch(Intent(this, DoseRecordedActivity::class.java))
                    }
                }
            }
            3, 4 -> {
                drug.scheduleGuid = AppUtils.generateId()
                drug.scheduledFrequency = "REC"
                // The interval is stored in seconds: 1 hour 30 minutes gives 30*60 + 1*3600 =
                // 5400.
                drug.setInterval((intervalMinutes * 60 + intervalHours * 60 * 60).toLong())
                if (isQuickView) {
                    recordDoseForDrug(drug)
                } else {
                    viewModel.saveDrug(drug, pillId)
                    saveAndFinish()
                }
            }
        }
    }

    /**
     * Ends a save: runs the drug task, asks the home screen to refresh when the screen came from
     * there, and returns RESULT_OK with "next_alert" set to "UpdatedNotifyAfter".
     */
    private fun saveAndFinish() {
        AppUtils.runDrugTask(this, drug)
        if (isFromHome) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("refreshTelroLin"))
        }
        val resultIntent = Intent()
        resultIntent.putExtra("next_alert", "UpdatedNotifyAfter")
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Posts a dose for the drug unless the offline log already holds a request for it; in that
     * case it shows the invalid-pill dialog instead.
     */
    fun recordDoseForDrug(drug: Drug) {
        val guid = drug.guid
        // Looks for any pending request for this pill in the offline log.
        var cursor: Cursor? = null
        var isRequestPending = false
        try {
            cursor = PillDataAccess.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY;")
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val request: JSONObject? =
                        JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("ENTRY")))
                            .getJSONObject("zaldezaRequest")
                    if (request != null) {
                        val requestPillId: String? = request.optString("pillId")
                        // Unlike handleInvalidPillResponse, any queued action for this pill
                        // counts, not only CreatePill; a parse error in any row ends the scan
                        // early.
                        if (requestPillId != null && requestPillId.equals(guid, ignoreCase = true)) {
                            isRequestPending = true
                            break
                        }
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.message
        } finally {
            if (cursor != null && !cursor.isClosed) {
                try {
                    cursor.close()
                } catch (e: Exception) {
                    e.message
                }
            }
        }

        if (!isRequestPending) {
            val result = viewModel.postIntervalPillAction(this@TaperingMedDetailsActivity, drug, false)
            // The observer handles LOADING, SUCCESS and ERROR. LOADING opens LoadingActivity with
            // request code 0, and the later branches close it with finishActivity(0).
            result.observe(this@TaperingMedDetailsActivity, Observer { actionResult ->
                when (actionResult.status) {
                    ResultStatus.SUCCESS -> {
                        val response = actionResult.data as Response<*>?
                        if (response != null && 200 == response.code()) {
                            val body = response.body()
                            if (body != null && "success" == (body as IntervalPillActionResponse).dataSyncResult) {
                                if (launchType == 2) {
                                    val lastTime = lastTime
                                    if (lastTime != null) {
                                        viewModel.updateDrugItems(lastTime, pillId)
                                        viewModel.createHistoryEvent(drug, lastTime)
                                    }
                                    updateNextAlertPassed()
                                    // Offline log entries still queued are uploaded after a
                                    // successful post.
                                    if (PillDataAccess.hasLogEntries()) {
                                        StateDownloadIntentService.uploadLogEntries(this@TaperingMedDetailsActivity)
                                    }
                                    finishActivity(0)
                                    val launchRecordDoseSuccess = Intent(this, DoseRecordedActivity::class.java)
                                    doseRecordedLauncher.launch(launchRecordDoseSuccess)
                                } else if (launchType == 4) {
                                    // For takeAsNeeded drugs, the drug task runs on a one-off
                                    // thread; shutdown lets the submitted task finish and then
                                    // ends that thread.
                                    if (AppUtils.getScheduleChoice(drug) == "takeAsNeeded") {
                                        Executors.newSingleThreadExecutor().also { it.execute {
                                            AppUtils.runDrugTask(this, drug)
                                        } }.shutdown()
                                    }
                                    PillDataAccess.saveDrugSchedule(drug, pillId)
                                    // Setting the result and finishing are posted to the UI
                                    // thread.
                                    runOnUiThread {
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }
                                // In modes other than 2 and 4, a successful post leaves the screen
                                // as it is.
                                return@Observer
                            }
                        }
                        if (response != null) {
                            // The error body is parsed with a Retrofit converter built from the
                            // "PillActionNonSecureServiceBaseURL" config value with a trailing
                            // slash added; a blank value gives an empty base URL.
                            val errorResponse: IntervalPillActionResponse? = try {
                                if (RetrofitFactory.instance == null) {
                                    RetrofitFactory.instance = RetrofitFactory()
                                }
                                val retrofitFactory = RetrofitFactory.instance
                                val converter = if (retrofitFactory != null) {
                                    val baseUrl = AppUtils.getConfigValue("PillActionNonSecureServiceBaseURL")
                                    retrofitFactory.buildRetrofit(if (!AppUtils.isBlank(baseUrl)) "$baseUrl/" else "")
                                        .responseBodyConverter<IntervalPillActionResponse>(
                                            IntervalPillActionResponse::class.java,
                                            arrayOf<Annotation>()
                                        )
                                } else {
                                    null
                                }
                                val errorBody = response.errorBody()
                                if (errorBody != null && converter != null) {
                                    converter.convert(errorBody)
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                // Any failure while building the converter or converting the body
                                // shows the generic error.
                                finishActivity(0)
                                showGenericError(this)
                                return@Observer
                            }
                            // A null errorResponse or errorMsg passes null, and
                            // handleInvalidPillResponse then does nothing.
                            handleInvalidPillResponse(this, errorResponse?.errorMsg)
                        }
                    }
                    ResultStatus.ERROR -> {
                        finishActivity(0)
                        showGenericError(this)
                    }
                    // Request code 0 matches the finishActivity(0) calls in this class and in
                    // handleInvalidPillResponse.
                    ResultStatus.LOADING -> startActivityForResult(
                        Intent(this, LoadingActivity::class.java), 0
                    )
                }
            })
        } else {
            showInvalidPillError()
        }
    }

    fun loadIntervalFromDrug() {
        // The mode is passed to computeReminderInterval along with the drug.
        intervalMillis = DoseUtils.computeReminderInterval(this, drug, launchType)
        // The value is split as seconds: 5400 gives 1 hour and 30 minutes, and 21600 gives 6 hours
        // and 0 minutes.
        intervalHours = (intervalMillis / 3600).toInt()
        intervalMinutes = (intervalMillis % 3600 / 60).toInt()
    }

    /**
     * For modes 3 and 4: reloads the drug, bases the next alert on the last dose, fills the
     * last-taken, daily-limit and mute texts, then derives the alert from the interval.
     */
    @SuppressLint("SetTextI18n")
    fun setupEditAlertLayout() {
        drug = PillDataAccess.loadDrug(pillId)
        val lastTakenAsNeededList = PillDataAccess.getRecentAsNeededHistory(pillId)
        // The next alert starts at the last taken time, when a dose has been taken.
        if (lastTakenAsNeededList.isNotEmpty()) {
            drug.setLastTaken(lastTakenAsNeededList[0] as ZaldezaTime)
        }
        // setNextAlertTime fills hour, minute and the date fields from the last dose, and the
        // interval is added to them below.
        drug.getLastTaken()?.let {
            setNextAlertTime(it.gmtMilliseconds)
        }
        lastTime = drug.getLastTaken()

        val lastTaken: String? = lastTime?.let { that ->
            val convertLongToTime = Date(that.gmtMilliseconds)
            // Gives, for example, "Mar 3, 2:05 PM" in 12-hour mode or "Mar 3, 14:05" in 24-hour
            // mode; the text is null when there is no last dose.
            val pattern =
                if (DateFormat.is24HourFormat(this)) "MMM d, H:mm" else "MMM d, h:mm a"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
            simpleDateFormat.format(convertLongToTime)
        }
        binding.lastTakenText.text = lastTaken
        val drug = drug
        val pillCountToday = PillDataAccess.countTakenToday(drug.guid)
        drug.setScheduleDeletedFromTrash(false)
        drug.schedule.dailyLimit = AppUtils.handleParseLong(drug.maxDosage)
        // The limit label shows once today's count reaches the limit, for example 4 doses taken
        // with a limit of 4; limits of 0 and -1 never show it.
        if (pillCountToday >= drug.schedule.dailyLimit && drug.schedule.dailyLimit != 0L
            && drug.schedule.dailyLimit != -1L
        ) {
            binding.mLabelLayout.visibility = View.VISIBLE
        } else {
            binding.mLabelLayout.visibility = View.GONE
        }
        val userPreferences = PillDataAccess.getUserPreferences(PillDataAccess.getPrimaryUserId())
        // The mute text appears only when muteAsNeededAlertOn is "1". The start and end times are
        // converted from 24-hour form and joined as "<start> and <end>", with a final period; when
        // either time is blank, only the message and the period remain.
        if (userPreferences != null && !AppUtils.isBlank(userPreferences.muteAsNeededAlertOn)
            && userPreferences.muteAsNeededAlertOn == "1"
        ) {
            binding.mIconText.visibility = View.VISIBLE
            val alertOffString = getString(R.string.alerts_muted_between_text_message)
            val userPreference = PillDataAccess.getUserPreferences(PillDataAccess.getPrimaryUserId())
            val muteTimesString = if (!AppUtils.isBlank(userPreference.muteAsNeededAlertStart)
                && !AppUtils.isBlank(userPreference.muteAsNeededAlertEnd)
            ) {
                val alertStartTime: String? = userPreference.muteAsNeededAlertStart?.let {
                    DoseUtils.convertTime24To12(this, it)
                }
                val alertEndTime: String? = userPreference.muteAsNeededAlertEnd?.let {
                    DoseUtils.convertTime24To12(this, it)
                }
                "$alertStartTime and $alertEndTime"
            } else {
                ""
            }
            binding.mIconText.text = "$alertOffString$muteTimesString."
        } else {
            binding.mIconText.visibility = View.GONE
        }
        // The interval is loaded from the drug only on first use, so a value picked in the
        // interval dialog survives later calls.
        if (intervalHours == 0 && intervalMinutes == 0) {
            loadIntervalFromDrug()
        }
        // The sums are passed without carrying over: 10:45 plus 1 hour 30 minutes sends hour 11
        // and minute 75 to buildPillTime.
        updateIntervalText(
            DoseUtils.buildPillTime(
                hour + intervalHours,
                minute + intervalMinutes,
                0, dayOfMonth, month, year, amPm
            ), intervalHours, intervalMinutes
        )
    }

    /**
     * Both strings must parse as integers, or toInt throws. The alert time is converted from
     * milliseconds to seconds for ZaldezaTime.
     */
    override fun onIntervalSelected(
        nextAlertTime: Long,
        nextHourInterval: String,
        nextMinuteInterval: String
    ) {
        intervalHours = nextHourInterval.toInt()
        intervalMinutes = nextMinuteInterval.toInt()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = nextAlertTime
        // The picker's milliseconds become whole seconds before parsing, so any fraction of a
        // second is dropped.
        val zaldezaTime = AppUtils.parseZaldezaTime(
            TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis).toString()
        )
        updateIntervalText(
            zaldezaTime,
            nextHourInterval.toInt(),
            nextMinuteInterval.toInt()
        )
    }

    /**
     * Cancelling keeps the current interval and alert.
     */
    override fun onIntervalCancelled() {}

    fun expand(v: View) {
        val parentView = v.parent as View
        // Measuring at the parent's exact width with an unspecified height gives the view's full
        // wrapped height, which is the animation's target.
        val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )

        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // Starting at 1 pixel instead of the current height makes the view grow from almost
        // nothing.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Each frame sets the height to target times progress, for example 300 px at 0.5
                // gives 150. The last frame switches to WRAP_CONTENT so later content changes can
                // resize the view.
                v.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            // As the animation starts, the short text is hidden and the full text is shown.
            override fun onAnimationStart(animation: Animation) {
                binding.instructionsLayout.instructionsOrNotesText.visibility = View.GONE
                binding.instructionsLayout.instructionsOrNotesFullText.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Duration of 8 ms per dp of height.
        val displayMetrics = v.context.resources.displayMetrics
        val heightInDp = (targetHeight / displayMetrics.density).toInt()
        // For example, 240 px at density 2.0 is 120 dp, so the animation takes 960 ms.
        animation.duration = (heightInDp * 8).toLong()
        v.startAnimation(animation)
    }

    fun collapse(v: View) {
        // Shrinks from the last measured height to zero and, as it starts, swaps back to the short
        // text.
        val initialHeight = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // The last frame restores the natural height instead of leaving it at zero height.
                    v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    v.requestLayout()
                } else {
                    // For example, 200 px at progress 0.25 gives 150 px.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.instructionsLayout.instructionsOrNotesText.visibility = View.VISIBLE
                binding.instructionsLayout.instructionsOrNotesFullText.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Duration of 8 ms per dp of height.
        val displayMetrics = v.context.resources.displayMetrics
        val heightInDp = (initialHeight / displayMetrics.density).toInt()
        // For example, 150 px at density 1.5 is 100 dp, so the animation takes 800 ms.
        animation.duration = (heightInDp * 8).toLong()
        v.startAnimation(animation)
    }

    fun dateTextClicked(view: View) {
        AppUtils.hideKeyboard(this, view)
        // The picker opens on the current date fields; DateSetListener receives the chosen date.
        datePickerDialog =
            DatePickerDialog(
                this, R.style.datepicker, DateSetListener(this, 0), year, month, dayOfMonth
            )
        datePickerDialog?.setCanceledOnTouchOutside(false)
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's child fields from taking focus, so no date
        // can be typed.
        datePickerDialog?.datePicker?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Mode 2 allows dates from 24 hours ago up to maxNextAlertDate; other modes allow any date
        // from minNextAlertDate on, with no maximum set here.
        if (launchType == 2) {
            val roundedCal: Calendar = Calendar.getInstance()
            roundedCal.add(Calendar.HOUR, -24)
            datePickerDialog?.datePicker?.minDate = roundedCal.timeInMillis
            datePickerDialog?.datePicker?.maxDate = maxNextAlertDate.timeInMillis
        } else {
            datePickerDialog?.datePicker?.minDate = minNextAlertDate.timeInMillis
        }
        datePickerDialog?.show()
    }

    fun setNextAlertTime(time: Long) {
        // Stores the instant, lowers minNextAlertDate so that the instant stays selectable, and
        // splits it into the shared picker fields in local time.
        nextAlertMillis = time
        nextAlertMillis?.let {
            if (minNextAlertDate.timeInMillis > it) {
                minNextAlertDate.timeInMillis = it
            }
        }
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        minute = calendar.get(Calendar.MINUTE)
        amPm = calendar.get(Calendar.AM_PM)
        // Calendar.HOUR runs from 0 to 11, so adding 12 for PM and taking the result mod 24 gives
        // 24-hour form: 3 PM gives 15, and noon (HOUR 0, PM) gives 12.
        hour = if (amPm == 1) (calendar.get(Calendar.HOUR) + 12) % 24 else calendar.get(Calendar.HOUR)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)
        // Only modes 3 and 4 refresh the next-alert texts here; other modes set their texts where
        // they call this.
        when (launchType) {
            4, 3 -> {
                binding.nextAlertTimeText.text =
                    DoseUtils.formatTimeOfDay(this, hour, minute, amPm) + "."
                nextAlertMillis?.let {
                    val nextAlertText = resources.getString(R.string.next_alert_text_message)
                    binding.mEndText.text = String.format(nextAlertText, DoseUtils.formatShortDate(it))
                }
            }
        }
    }

    /**
     * Does the same split as setNextAlertTime but from a Calendar and without lowering
     * minNextAlertDate; in modes other than 2, 3 and 4 it also writes alertTimeText.
     */
    @SuppressLint("SetTextI18n")
    fun setNextAlertCalendar(calendar: Calendar) {
        nextAlertMillis = calendar.timeInMillis
        minute = calendar[Calendar.MINUTE]
        amPm = calendar[Calendar.AM_PM]
        hour = if (amPm == 1) (calendar[Calendar.HOUR] + 12) % 24 else calendar[Calendar.HOUR]
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        month = calendar[Calendar.MONTH]
        year = calendar[Calendar.YEAR]
        when (launchType) {
            4, 3 -> {
                binding.nextAlertTimeText.text =
                    DoseUtils.formatTimeOfDay(this, hour, minute, amPm) + "."
                nextAlertMillis?.let {
                    val nextAlertText = resources.getString(R.string.next_alert_text_message)
                    binding.mEndText.text = String.format(nextAlertText, DoseUtils.formatShortDate(it))
                }
            }
            2 -> {
                nextAlertMillis?.let {
                    SimpleDateFormat("MMM d", Locale.US).format(Date(it))
                }
                DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
            }
            else -> binding.alertTimeText.text = DoseUtils.formatTimeOfDay(this, hour, minute, amPm)
        }
    }

    fun timeTextClicked(view: View) {
        AppUtils.hideKeyboard(this, view)
        // A PM hour still in 12-hour form is moved to 24-hour form before it is passed as the
        // picker's hour of day; for example, 3 with amPm 1 becomes 15.
        if (amPm == 1 && hour < 12) {
            hour += 12
        }
        val title = getString(R.string.set_alert)
        // Alert times use 15-minute steps, while dose recording in mode 2 uses single minutes.
        val durationMinuteStep = if (launchType != 2) 15 else 1
        val timePicker = TimePickerDialog()
        timePicker.isClockShown = false
        timePicker.timeSetListener = timeSetListener
        timePicker.cancelListener = timePickerCancelListener
        timePicker.setCancelable(false)
        val bundle = Bundle()
        bundle.putInt("TimePickerDialog.BUNDLE_HOUR_OF_DAY", hour)
        bundle.putInt("TimePickerDialog.BUNDLE_MINUTE", minute)
        bundle.putInt("TimePickerDialog.BUNDLE_MINUTE_SPINNER_INTERVAL", durationMinuteStep)
        bundle.putBoolean("TimePickerDialog.BUNDLE_IS_24_HOUR", false)
        bundle.putString("TimePickerDialog.BUNDLE_TITLE", title)
        timePicker.arguments = bundle
        timePicker.show(supportFragmentManager, "TimePickerDialog")
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // For the close button, decides whether anything changed and asks to save or discard
            // if it did; the rules differ for mode 4, mode 3 and the other modes.
            if (v == binding.taperingMedScreenToolbar.close) {
                AppUtils.hideKeyboard(this, v)
                if (Analytics.getInstance() != null) {
                    var source = "Set Alert Screen"
                    when (launchType) {
                        1 -> source = "Edit Alert Screen"
                        2 -> source = "Recording View Screen"
                        3 -> source = "Edit Alert Screen"
                        4 -> source = "Next Alert Screen (in app)"
                    }
                    Analytics.logEvent(this, "alert_close_button_click", "source", source)
                }
                // Mode 4 compares only the interval. With a stored interval, it is unchanged when
                // the picked hours and minutes equal it in seconds (1 h 30 min = 5400); with none,
                // only the default of 6 hours 0 minutes counts as unchanged.
                if (launchType == 4) {
                    val drug = drug
                    var hasChanges = true
                    if (launchType == 3 && TaperingMedState.isAlertChanged) {
                        TaperingMedState.isAlertChanged = false
                        hasChanges = false
                    } else if (if (drug.interval != 0L) {
                            (intervalMinutes * 60 + intervalHours * 60 * 60).toLong() == drug.interval
                        } else {
                            launchType != 4 || intervalHours == 6 && intervalMinutes == 0
                        }
                    ) {
                        hasChanges = false
                    }
                    if (hasChanges) {
                        TaperingMedState.isAlertChanged = false
                        // isAlertChanged is cleared before the dialog opens; RecordDoseListener
                        // handles the choice made in it.
                        AlertDialogs.showSaveDiscardDialog(
                            this,
                            R.string.save_updates,
                            R.string.save_changes_on_exit_message,
                            RecordDoseListener(this)
                        )
                    } else {
                        // With no changes, a pending refresh is sent once and the screen closes
                        // with RESULT_OK.
                        if (refreshPending && isFromHome) {
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("refreshTelroLin"))
                            refreshPending = false
                        }
                        setResult(RESULT_OK)
                        finish()
                    }
                } else {
                    var showSaveDialog = false
                    // In mode 3, a pending isAlertChanged is cleared without forcing the dialog;
                    // otherwise an interval that differs from the stored one forces it.
                    if (launchType == 3) {
                        val drug = drug
                        if (launchType == 3 && TaperingMedState.isAlertChanged) {
                            TaperingMedState.isAlertChanged = false
                        } else if (if (drug.interval != 0L) {
                                (intervalMinutes * 60 + intervalHours * 60 * 60).toLong() != drug.interval
                            } else {
                                launchType == 4 && (intervalHours != 6 || intervalMinutes != 0)
                            }
                        ) {
                            showSaveDialog = true
                        }
                    }
                    // Without that, the picked time is compared with nextAlertMillis, and an equal
                    // time closes with RESULT_OK; in mode 2 a pending isAlertChanged counts as a
                    // change.
                    if (!showSaveDialog) {
                        val time = DoseUtils.buildPillTime(hour, minute, 0, dayOfMonth, month, year, amPm)
                        var hasChanges = true
                        if (launchType == 2 && TaperingMedState.isAlertChanged) {
                            TaperingMedState.isAlertChanged = false
                        } else if (nextAlertMillis == time.gmtMilliseconds) {
                            hasChanges = false
                        }
                        if (!hasChanges) {
                            setResult(RESULT_OK)
                            finish()
                            return
                        }
                    }
                    TaperingMedState.isAlertChanged = false
                    AlertDialogs.showSaveDiscardDialog(
                        this,
                        R.string.save_updates,
                        R.string.save_changes_on_exit_message,
                        RecordDoseListener(this)
                    )
                }
            } else if (v == binding.instructionsLayout.expandIcon) {
                binding.instructionsLayout.expandIcon.visibility = View.GONE
                binding.instructionsLayout.collapseIcon.visibility = View.VISIBLE
                expand(binding.instructionsLayout.instructionsOrNotesText)
            } else if (v == binding.instructionsLayout.collapseIcon) {
                binding.instructionsLayout.expandIcon.visibility = View.VISIBLE
                binding.instructionsLayout.collapseIcon.visibility = View.GONE
                collapse(binding.instructionsLayout.instructionsOrNotesText)
            } else if (v == binding.intervalText) {
                AppUtils.hideKeyboard(this, v)
                // The interval field opens IntervalTimePickerDialog with the last dose time and
                // the current interval, and the result comes back through onIntervalSelected.
                if (intervalHours == 0 && intervalMinutes == 0) {
                    loadIntervalFromDrug()
                }
                lastTime?.let {
                    IntervalTimePickerDialog(
                        it.gmtMilliseconds,
                        intervalHours.toString(),
                        intervalMinutes.toString(),
                        this
                    ).show(supportFragmentManager, "IntervalTimePickerDialog")
                }
            } else if (v == binding.taperingMedScreenToolbar.signInBtn) {
                AppUtils.hideKeyboard(this, v)
                // Turns back on the biometric prompt that DoseRecordedActivity suppresses, then
                // starts sign-in.
                RunTimeData.getInstance().setSuppressBiometricPrompt(false)
                SessionManager.getInstance().startSignInFlow(this@TaperingMedDetailsActivity)
            } else if (v == binding.taperingMedScreenToolbar.nextBtn) {
                AppUtils.hideKeyboard(this, v)
                // The next button acts only in mode 4: it closes this medicine with RESULT_OK and
                // marks the last quick-view medicine with an extra.
                if (launchType == 4) {
                    val intent = Intent()
                    if (TaperingMedState.isLastQuickViewMed) {
                        TaperingMedState.isLastQuickViewMed = false
                        intent.putExtra("isLastTaperingMedQuickView", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        lifecycleScope.launch {
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * userId must be set before this call.
     */
    private fun loadUser() {
        user = PillDataAccess.getUser(userId)
    }

    /**
     * Writes AppUtils.firstNonBlank of the nickname and first name into mIconText, the same view
     * setupEditAlertLayout uses for the mute text, so the later write is the one shown.
     */
    private fun updateNickname() {
        if (user != null) {
            val nickName: String? = user?.nickName
            val firstName: String? = user?.firstName
            binding.mIconText.text = AppUtils.firstNonBlank(nickName, firstName)
        }
    }


    /**
     * Must run inside a coroutine. It updates the overdue state on the IO dispatcher, then on Main
     * returns RESULT_OK with "isTaperingMedQuickViewShown" and finishes.
     */
    private suspend fun finishWithResult(intent: Intent) {
        withContext(Dispatchers.IO) {
            DoseUtils.updateOverdueTelroLin(this@TaperingMedDetailsActivity)
        }
        withContext(Dispatchers.Main) {
            intent.putExtra("isTaperingMedQuickViewShown", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    //collapse view
    private class SizeAnimation(
        private val _size: Int,
        private val _view: View
    ) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

            // Shrinks from _size to zero as progress grows, for example 200 at 0.25 gives 150, and
            // restores WRAP_CONTENT on the last frame, as collapse does.
            _view.layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                _size - (_size * interpolatedTime).toInt()
            }
            _view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    //expand view
    private class ExpandAnimation(
        private val _size: Int,
        private val _view: View
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

            // Grows from zero to _size, for example 200 at 0.25 gives 50, and switches to
            // WRAP_CONTENT on the last frame, as expand does.
            _view.layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (_size * interpolatedTime).toInt()
            }
            _view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
}
