package com.lannotor.zaldeza.android

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReminderScheduleFragmentBinding
import app.listeners.BulkScheduleHandler
import app.listeners.DatePickerClickListener
import app.listeners.DialogDismissListener
import app.listeners.IndexedClickListener
import app.listeners.ScheduleListHandler
import app.listeners.ScheduleStringHandler
import app.listeners.ScheduleTimeSetListener
import app.listeners.TimeClickListener
import app.background.ReminderActionTask
import app.config.AppConfig
import app.dao.PillDataAccess
import app.ui.ScheduleViewModel
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.BulkSchedule
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Edits the reminder times and the start and end dates of the schedule shown by ScheduleFragment.
 */
class CardState : Fragment() {

    interface SaveScheduleListener {
        fun onFinishRequested()
    }

    lateinit var mSaveScheduleListener: SaveScheduleListener
    lateinit var binding: ReminderScheduleFragmentBinding
    lateinit var scheduleViewmodel: ScheduleViewModel
    /** The weekly schedule's selected days: the view model's list that WeeklySelectionFragment publishes. */
    lateinit var weeklySelectedDays: MutableLiveData<ArrayList<String>>
    lateinit var alertScheduleSaveDialog: AlertDialog
    lateinit var delayHandler: Handler
    lateinit var navigateHandler: Handler
    lateinit var dismissDialogRunnable: Runnable
    @JvmField var navigateRunnable: Runnable? = null
    @JvmField var mFrontController: PillDataAccess? = null
    lateinit var bulkSchedule: BulkSchedule
    @JvmField var lastTapTime = 0L

    /** The reminder times in the device's time format; reminderTimes and reminderList are the same list. */
    @JvmField val scheduledTimes = ArrayList<String>()
    @JvmField val reminderTimes = scheduledTimes
    @JvmField val reminderList = scheduledTimes
    @JvmField val timeDisplayList = ArrayList<String>()
    @JvmField var maxReminders = 4
    @JvmField var lastReminderId = View.NO_ID
    @JvmField var hour = 0
    @JvmField var minute = 0
    @JvmField var selectedIndex = -1
    @JvmField var editIndex = -1
    @JvmField var editingTime: String? = null
    @JvmField var selectedTime: String? = null
    @JvmField var newReminderTime: String? = null
    @JvmField var mSelectedPosition = 0
    @JvmField var selectedDateIndex = 0
    @JvmField var isViewActive = false
    @JvmField var startDate: Calendar = Calendar.getInstance()
    @JvmField var endDate: Calendar? = null
    var datePicker: DatePicker? = null
    @JvmField val timeSetListener = ScheduleTimeSetListener(this)
    @JvmField val cancelListener = DialogDismissListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSaveScheduleListener = context as SaveScheduleListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.reminder_time_fragment, container, false)
        binding.setCardState(this)
        scheduleViewmodel = ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java)
        mFrontController = PillDataAccess.getInstance(requireContext())
        val listHandler = ScheduleListHandler(this)
        val statusHandler = ScheduleStringHandler(this)
        val bulkHandler = BulkScheduleHandler(this)
        weeklySelectedDays = scheduleViewmodel.drugNames
        weeklySelectedDays.observe(viewLifecycleOwner, Observer { listHandler(it) })
        scheduleViewmodel.status.observe(viewLifecycleOwner, Observer { statusHandler(it) })
        scheduleViewmodel.bulkSchedule.observe(viewLifecycleOwner, Observer { bulkHandler(it) })
        isViewActive = true
        return binding.root
    }

    override fun onDestroyView() {
        isViewActive = false
        super.onDestroyView()
    }

    /** True when doses are still pending; the schedule card shows only when none are. */
    fun checkPendingDoses(): Boolean {
        val pending = (scheduleViewmodel.pendingCount.value ?: 0) > 0
        showScheduleCard(!pending)
        return pending
    }

    fun showScheduleCard(show: Boolean) {
        binding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setEmptyState(empty: Boolean) {
        binding.rootLayout.visibility = if (empty) View.GONE else View.VISIBLE
    }

    fun showBulkSchedule(bulkSchedule: BulkSchedule) {
        this.bulkSchedule = bulkSchedule
        bulkSchedule.scheduledStartDate?.toLongOrNull()?.let { startDate.timeInMillis = it * 1000 }
        endDate = bulkSchedule.scheduledEndDate?.toLongOrNull()?.let { Calendar.getInstance().apply { timeInMillis = it * 1000 } }
        val times = scheduleViewmodel.drugs.value?.firstOrNull()?.schedule?.timeList
        if (scheduledTimes.isEmpty() && times != null) {
            for (i in 0 until times.length()) {
                val time = app.util3.AppUtils.parseIntSafe(times.optString(i).replace(":", ""))
                addTime(if (android.text.format.DateFormat.is24HourFormat(context)) app.util3.AppUtils.formatTime24(time / 100, time % 100)
                    else app.util3.AppUtils.formatTime12(time / 100, time % 100))
            }
            updateReminderList()
        }
        refreshViews()
        showScheduleCard(true)
    }

    fun refreshSchedule() {
        updateReminderList()
    }

    fun updateView() {
        updateReminderList()
    }

    /** Rebuilds one row for each reminder time; the last row's id is kept in lastReminderId. */
    fun updateReminderList() {
        timeDisplayList.clear()
        timeDisplayList.addAll(scheduledTimes)
        val container = binding.mrcLayoutAction
        container.removeAllViews()
        for ((index, time) in timeDisplayList.withIndex()) {
            val row = RelativeLayout(requireContext())
            row.id = View.generateViewId()
            val timeLayout = RelativeLayout(requireContext())
            val timeView = TextView(requireContext())
            timeView.id = R.id.reminder_time
            timeView.text = time
            timeView.setOnClickListener(TimeClickListener(this, timeView, index))
            timeLayout.addView(timeView)
            row.addView(timeLayout)
            val deleteView = ImageView(requireContext())
            deleteView.setImageResource(android.R.drawable.ic_menu_delete)
            deleteView.setOnClickListener(IndexedClickListener(index, 0, this))
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            row.addView(deleteView, params)
            container.addView(row)
            lastReminderId = row.id
        }
        binding.rootLayout.visibility = if (scheduledTimes.size < maxReminders) View.VISIBLE else View.GONE
    }

    fun addTime(time: String?) {
        if (time == null) return
        scheduledTimes.add(time)
        timeDisplayList.add(time)
    }

    fun addReminderTime(time: String?) {
        addTime(time)
        updateReminderList()
    }

    /** Adds a row one hour after the last one, or 08:00 for the first. */
    fun addReminder() {
        if (scheduledTimes.isEmpty()) {
            hour = 8
            minute = 0
        } else {
            setTimeFromText(60, scheduledTimes[scheduledTimes.size - 1])
        }
        newReminderTime = if (android.text.format.DateFormat.is24HourFormat(context)) {
            app.util3.AppUtils.formatTime24(hour, minute)
        } else {
            app.util3.AppUtils.formatTime12(hour, minute)
        }
        if (!scheduledTimes.contains(newReminderTime)) {
            addReminderTime(newReminderTime)
            RunTimeData.getInstance().setScheduleEdited(true)
        }
    }

    /** Removes the last reminder time. */
    fun deleteTimeSlot() {
        if (scheduledTimes.isNotEmpty()) {
            selectedIndex = scheduledTimes.size - 1
            IndexedClickListener(selectedIndex, 0, this).onClick(binding.root)
        }
    }

    fun computeTime24Hour(minutesToAdd: Int, text: String) = computeTime("HH:mm", minutesToAdd, text)

    fun computeTime12Hour(minutesToAdd: Int, text: String) = computeTime("h:mm a", minutesToAdd, text)

    /** Reads hour and minute from a row's text, minutesToAdd later, and remembers the row being edited. */
    fun setTimeFrom24HourText(minutesToAdd: Int, text: String) {
        computeTime24Hour(minutesToAdd, text)
        editingTime = text
        editIndex = scheduledTimes.indexOf(text)
    }

    fun setTimeFrom12HourText(minutesToAdd: Int, text: String) {
        computeTime12Hour(minutesToAdd, text)
        editingTime = text
        editIndex = scheduledTimes.indexOf(text)
    }

    private fun setTimeFromText(minutesToAdd: Int, text: String) {
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            computeTime24Hour(minutesToAdd, text)
        } else {
            computeTime12Hour(minutesToAdd, text)
        }
    }

    private fun computeTime(pattern: String, minutesToAdd: Int, text: String) {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!
        } catch (e: Exception) {
            return
        }
        calendar.add(Calendar.MINUTE, minutesToAdd)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
    }

    /** Option 1 picks the start date, option 2 the end date. */
    fun onOptionClicked(option: Int) {
        val picker = DatePicker(requireContext())
        datePicker = picker
        selectedDateIndex = 1
        AlertDialog.Builder(requireContext()).setView(picker)
            .setPositiveButton(android.R.string.ok, DatePickerClickListener(picker, this, option))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun onSelectionChanged(option: Int) {
        RunTimeData.getInstance().setScheduleEdited(true)
        refreshViews()
    }

    fun onSelectionUnchanged(option: Int) {
        refreshViews()
    }

    fun updateStartDate(daysToAdd: Int) {
        startDate = pickedDate(daysToAdd)
    }

    fun updateEndDate(daysToAdd: Int) {
        endDate = pickedDate(daysToAdd)
    }

    private fun pickedDate(daysToAdd: Int): Calendar {
        val calendar = Calendar.getInstance()
        datePicker?.let { calendar.set(it.year, it.month, it.dayOfMonth) }
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)
        return calendar
    }

    fun refreshViews() {
        val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        binding.countTextView.text = format.format(startDate.time)
        binding.mreminderAction.text = endDate?.let { format.format(it.time) } ?: ""
    }

    /** Switches between the monthly reminder rows and the start and end dates. */
    fun onMonthlyRepeat(view: View?) {
        binding.setExpanded(!binding.mExpanded)
        RunTimeData.getInstance().setScheduleEdited(true)
    }

    /**
     * Saves the edits and shows the saved alert, which then navigates back through mSaveScheduleListener.
     * With a schedule in the view model, the rows are first written for its pills on a background thread.
     */
    fun saveSchedule(view: View?) {
        RunTimeData.getInstance().scheduleData?.isSaved = true
        val schedule = scheduleViewmodel.bulkSchedule.value
        if (schedule == null) {
            showScheduleSavedAlert()
            return
        }
        // The schedule starts at the start of its first day, the bound that the day's schedule list checks.
        schedule.scheduledStartDate = ZaldezaTime(startDate.timeInMillis / 1000).localDay.atLocalTime(HourMinute(0, 0)).gmtSeconds.toString()
        schedule.scheduledEndDate = endDate?.let { (it.timeInMillis / 1000).toString() } ?: "-1"
        schedule.scheduledFrequency = toFrequency(scheduleViewmodel.count.value ?: 1)
        schedule.daysSelectedForWeekly = weeklySelectedDays.value?.joinToString("")
        // The day period that the schedule's frequency counts in: every day, each week's chosen days, or monthly.
        schedule.dayPeriod = when (schedule.scheduledFrequency) { "W" -> "7"; "M" -> "30"; else -> "1" }
        lastTapTime = Calendar.getInstance().timeInMillis
        Thread(ReminderActionTask(1, this, schedule)).start()
    }

    /**
     * Shows the saved alert for 3 seconds; half a second later, unless the schedule data skips
     * navigation, mSaveScheduleListener is asked to finish. Dismissing the alert asks it as well.
     */
    fun showScheduleSavedAlert() {
        if (activity == null) return
        RunTimeData.getInstance().setSaveButtonEnabled(false)
        RunTimeData.getInstance().setScheduleEdited(false)
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setView(layoutInflater.inflate(R.layout.save_schedule_alert, null))
        delayHandler = Handler(Looper.getMainLooper())
        dismissDialogRunnable = Runnable {
            if (alertScheduleSaveDialog.isShowing) alertScheduleSaveDialog.dismiss()
        }
        navigateHandler = Handler(Looper.getMainLooper())
        val scheduleData = RunTimeData.getInstance().scheduleData
        if (scheduleData == null || !scheduleData.skipNavigation) {
            navigateRunnable = Runnable { mSaveScheduleListener.onFinishRequested() }
        }
        builder?.setOnDismissListener {
            delayHandler.removeCallbacks(dismissDialogRunnable)
            navigateRunnable?.let { navigateHandler.removeCallbacks(it) }
            val data = RunTimeData.getInstance().scheduleData
            if (!RunTimeData.getInstance().isRestored && data != null && data.isBulkMedsSchedule) {
                data.isSaved = true
                RunTimeData.getInstance().setBulkMedsScheduleSaved(true)
            }
            mSaveScheduleListener.onFinishRequested()
        }
        if (builder != null) alertScheduleSaveDialog = builder.create()
        alertScheduleSaveDialog.window?.let {
            it.attributes.windowAnimations = R.style.DialogAnimation
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        RunTimeData.getInstance().setAlertDialogInstance(alertScheduleSaveDialog)
        alertScheduleSaveDialog.show()
        AppConfig.isPermissionAsked = true
        delayHandler.postDelayed(dismissDialogRunnable, 3000L)
        navigateRunnable?.let { navigateHandler.postDelayed(it, 3500L) }
    }

    /** A shown reminder time, in either clock format, as "HH:mm". */
    fun normalizeTime(text: String): String {
        for (pattern in arrayOf("h:mm a", "H:mm")) {
            try {
                return SimpleDateFormat("HH:mm", Locale.US).format(SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!)
            } catch (e: Exception) {
            }
        }
        return text
    }

    /** The schedule frequency of a count: 2 weekly, 4 monthly, otherwise daily. */
    fun toFrequency(count: Int): String = when (count) {
        2 -> "W"
        4 -> "M"
        else -> "D"
    }

    /** Gives an NLP drug the saved schedule and keeps it in the NLP reminders list. */
    fun applyDrugReminder(drug: Drug, schedule: BulkSchedule) {
        drug.scheduledFrequency = schedule.scheduledFrequency
        drug.scheduleGuid = schedule.scheduleGUID
        RunTimeData.getInstance().drugsNLPRemindersList[drug.guid] = drug
    }

    companion object {
        const val REQUEST_CODE = 100
    }
}
