package app.background

import android.content.ContentValues
import android.os.HandlerThread
import android.text.format.DateFormat
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.ListenableFuture
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.CardState
import com.lannotor.zaldeza.android.home.HomeCardLayout
import com.lannotor.zaldeza.database.model.HistoryEvent
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.lannotor.zaldeza.model.BulkSchedule
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import java.util.Calendar
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.analytics.Analytics
import app.config.AppConfig
import app.dao.PillDataAccess
import app.database.PillRepository
import app.dialogs.PrefsHelper
import app.history3.HistoryFragment
import app.notify.TaperingMedNotifier
import app.util3.AppUtils
import app.util3.ProgressDialogUtils

/**
 * Runs one of several background actions, chosen by [kind], on [owner] with [payload].
 */
class ReminderActionTask(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : Runnable {
    /**
     * Dispatches on kind: 0 cancels a future, 1 saves a bulk reminder schedule, 2 refreshes the
     * home card layout, 3 attaches the history list adapter, and any other value reschedules a
     * tapering drug's alarms. Each branch casts owner and payload to the types it expects, so a
     * pair that does not match the kind throws ClassCastException from run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // owner is the future whose cancellation is checked and payload the future to
                // cancel; the check happens once, when this task runs.
                val holder = owner as ListenableFuture<*>
                val cancellable = payload as ListenableFuture<*>
                // The future is cancelled, with interruption, only when the worker's result future
                // has been cancelled. Otherwise nothing happens.
                if (holder.isCancelled) {
                    cancellable.cancel(true)
                }
            }
            1 -> {
                // owner is the card fragment that supplies the activity, view binding, view model
                // and helper methods; payload is the schedule being saved, and its pill id list
                // drives every loop in this branch.
                val fragment = owner as CardState
                val schedule = payload as BulkSchedule
                // First pass: for each pill, its PASTREMINDERS rows are deleted, then the
                // pending-reminder flag and the past reminder count are recomputed. A failed
                // delete is swallowed and the database is still closed in finally, so the two
                // refresh calls run either way.
                for (pillId in schedule.pillIdList) {
                    val context = fragment.activity
                    try {
                        PillRepository.openDatabase()
                        PillRepository.database
                            .delete("PASTREMINDERS", "PILLID=? ", arrayOf<String?>(pillId))
                    } catch (e: Exception) {
                    } finally {
                        PillRepository.closeDatabase()
                    }

                    PillRepository.updatePendingReminderFlag(context)
                    PillRepository.countPastReminders()
                }
                try {
                    // The user's entry is removed from the runtime map of passed reminders, and
                    // the map is set back on the singleton. The key is read from
                    // fragment.bulkSchedule rather than from schedule. Any exception here is
                    // ignored and the save goes on.
                    val passedReminders =
                        ZaldezaRunTime.getInstance().passedReminderersHashMapByUserId
                    passedReminders.remove(
                        fragment.bulkSchedule.userId
                    )
                    ZaldezaRunTime.getInstance()
                        .passedReminderersHashMapByUserId =
                        passedReminders
                } catch (e: Exception) {
                }

                // Second pass, per pill: the drug is loaded, a new scheduleGUID is generated and
                // stored on schedule, each postponed event is logged as an edit, and today's
                // postponements are cleared. After the loop, schedule.scheduleGUID holds the value
                // generated for the last pill.
                for (pillId in schedule.pillIdList) {
                    PillDataAccess.init(fragment.activity)
                    val drug =
                        PillDataAccess.loadDrug(pillId)
                    schedule.scheduleGUID = AppUtils.generateReplayId()
                    PillDataAccess.init(fragment.activity)
                    val postponedEvents = PillDataAccess.getPostponedEvents(
                        drug.guid
                    )
                    // The events are cast to ArrayList for the loop; an empty result skips logging
                    // for this drug.
                    if (!postponedEvents.isEmpty()) {
                        for (event in postponedEvents as ArrayList<HistoryEvent>) {
                            AppUtils.logEditEvent(
                                drug,
                                event,
                                fragment.activity
                            )
                        }
                    }

                    PillDataAccess.init(fragment.activity)
                    // Local midnight today in GMT seconds starts the query window. For example, if
                    // midnight is 1,700,000,000, the second bound is 1,700,086,400.
                    val date = ZaldezaDay.today()
                        .atLocalTime(HourMinute(0, 0))
                    val dueTime = date.gmtSeconds
                    val startTimePeriod = ZaldezaTime(dueTime)
                    // The query joins history, pill, preference and user rows. It keeps only pills
                    // that are not deleted, not archived and scheduled, and that are either
                    // non-managed and visible or managed and not dropped. The two ? placeholders
                    // are bound below to the window bounds as ISO strings and compared through
                    // DATETIME.
                    val query =
                        StringBuilder("SELECT P.PILLID, P.PILLNAME, P.NOTIFYAFTER, P.USERID, PP.IMAGEGUID, PP.DOSAGETYPE, PP.managedDescription, PP.customDescription, PP.scheduleChoice, U.FIRSTNAME, U.USERTYPE, H.SCHEDULEDATE, H.tz_secs, H.OPERATION ")
                    query.append(" from PILL_HISTORY H,PILL P, PILLPREFERENCE PP, USER U ")
                    query.append(
                        "WHERE H.PILLID = P.PILLID AND P.USERID = U.USERID AND H.PILLID = PP.PILLID AND PP.DELETED != 1 AND PP.ARCHIVED = '0' AND (DATETIME(H.SCHEDULEDATE)>= DATETIME(?) AND DATETIME(H.SCHEDULEDATE) < DATETIME(?)) AND PP.scheduleChoice = 'scheduled' AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR (PP.dosageType = 'managed' AND PP.managedDropped != '1')) "
                    )
                    // Rows come ordered by schedule date, then by user type and first name,
                    // ignoring case.
                    query.append("ORDER BY ")
                    query.append(
                        "H.SCHEDULEDATE ASC, U.USERTYPE COLLATE NOCASE ASC, U.FIRSTNAME COLLATE NOCASE ASC;"
                    )
                    // Today's scheduled history events, from local midnight to one day later
                    val todaysEvents = PillRepository.database.rawQuery(
                        query.toString(),
                        arrayOf<String?>(
                            AppUtils.unixSecondsToIso(
                                startTimePeriod.gmtSeconds.toString()
                            ),
                            AppUtils.unixSecondsToIso(
                                (startTimePeriod.gmtSeconds + 86400L).toString()
                            )
                        )
                    )
                    // For each of today's rows of this drug whose action is "postponePill", the drug's
                    // notifyAfter is reset to -1 and its history event is rewritten as "EMPTY"
                    // with the dose in parentheses.
                    while (todaysEvents.moveToNext()) {
                        // The row is matched to this drug by comparing its PILLID with drug.guid.
                        // Because && short-circuits, a notification drug is built from the cursor
                        // only for matching rows, and only to read its history action.
                        if (drug.guid == todaysEvents.getString(todaysEvents.getColumnIndexOrThrow("PILLID")) &&
                            PillRepository.buildNotificationDrug(
                                todaysEvents
                            ).historyEventAction.equals(
                                "postponePill",
                                ignoreCase = true
                            )
                        ) {
                            // Both updates use only drug fields, not the row, so every matching
                            // row repeats the same two writes for this drug.
                            PillRepository.updateNotifyAfter(
                                drug.guid,
                                -1L
                            )
                            PillRepository.updateHistoryEvent(
                                drug.guid,
                                "EMPTY",
                                "(" + drug.dose + ")",
                                drug.scheduledTime
                            )
                        }
                    }
                    // Each pill opens and closes its own cursor over the same day window.
                    todaysEvents.close()
                }
                // Everything from here on runs only when the fragment has a front controller:
                // collecting times from the visible rows, rewriting each pill's schedule, logging
                // analytics, updating drugs and showing the saved alert.
                if (fragment.mFrontController != null) {
                    val pillIds = schedule.pillIdList
                    val pillTimesArrayList = ArrayList<String>()
                    val binding = fragment.binding
                    // The footer row is used only when the card is expanded and count is exactly
                    // 4. In that case only its first card is read, instead of every child of
                    // mrcLayoutAction.
                    val useFooterRow =
                        binding.mExpanded &&
                            fragment.scheduleViewmodel.count.value != null &&
                            fragment.scheduleViewmodel.count.value == 4
                    // With the footer row, rowCount is 1, so only footerRow.getChildAt(0) is read.
                    // Otherwise every child of mrcLayoutAction is read; for example, 3 children
                    // give indices 0 to 2. Each row child must be a RelativeLayout or the cast
                    // throws.
                    val rowCount = if (useFooterRow) 1 else binding.mrcLayoutAction.childCount
                    // Collect the distinct reminder times shown in the rows
                    for (rowIndex in 0 until rowCount) {
                        val row =
                            if (useFooterRow) binding.footerRow else binding.mrcLayoutAction
                        val actionCard = row.getChildAt(rowIndex) as RelativeLayout
                        val cardChildCount = actionCard.childCount
                        for (actionCardIndex in 0 until cardChildCount) {
                            val child = actionCard.getChildAt(actionCardIndex)
                            // Only RelativeLayout children of a card are searched, and each of
                            // them is expected to contain a reminder_time TextView.
                            if (child !is RelativeLayout) continue
                            val reminderTimeText =
                                child.findViewById<TextView>(R.id.reminder_time)
                            // Empty time labels are skipped, so a card with no time adds nothing
                            // to the list.
                            if (reminderTimeText.text.length > 0) {
                                var savedTime = reminderTimeText.text.toString()
                                // On a 12-hour device, a bare "12:00" label becomes "0:00"
                                // followed by the AM label before it is normalized, so it is
                                // treated as midnight.
                                if (!DateFormat.is24HourFormat(fragment.context) && "12:00".equals(
                                        savedTime,
                                        ignoreCase = true
                                    )
                                ) {
                                    savedTime = "0:00 " + AppUtils.getAmLabel()
                                }
                                // The normalized time is turned into a string and its colons are
                                // stripped, for example "08:30" becomes "0830". The result goes
                                // through toTimeOfDayString, and the list keeps each formatted
                                // time once, in the order the rows show them.
                                val zaldezaTime =
                                    "" + fragment.normalizeTime(savedTime)
                                val flatTime =
                                    zaldezaTime.replace(":", "")
                                if (!pillTimesArrayList.contains(
                                        AppUtils.toTimeOfDayString(
                                            flatTime
                                        )
                                    )
                                ) {
                                    pillTimesArrayList.add(
                                        AppUtils.toTimeOfDayString(
                                            flatTime
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Pills are written one at a time. Any exception stops the loop, and pills
                    // already written keep their changes. result holds only the row count of the
                    // last PILL update, and any exception sets it to 0. With an empty list it
                    // stays 0.
                    var pillIndex = 0
                    var result = 0

                    // Per pill: the missed-doses marker is set to "-1" and empty events are
                    // deleted. Then the PILL row's START, END and SCHEDULE_GUID are written, plus
                    // DAYPERIOD when it is not blank, matching both the pill id and
                    // schedule.userId.
                    while (pillIndex < pillIds.size) {
                        try {
                            PillRepository.updateMissedDosesLastChecked(pillIds[pillIndex], "-1")
                            PillRepository.deleteEmptyEvents(pillIds[pillIndex])
                            val pillValues = ContentValues()
                            AppUtils.unixSecondsToIso(schedule.scheduledEndDate)
                            pillValues.put("START", AppUtils.unixSecondsToIso(schedule.scheduledStartDate))
                            pillValues.put("END", AppUtils.unixSecondsToIso(schedule.scheduledEndDate))
                            // The guid written here is the one left on schedule by the last pill
                            // of the second pass, so every pill gets the same SCHEDULE_GUID.
                            pillValues.put("SCHEDULE_GUID", schedule.scheduleGUID)
                            if (!AppUtils.isBlank(schedule.dayPeriod)) {
                                pillValues.put("DAYPERIOD", schedule.dayPeriod)
                            }
                            result =
                                PillRepository.database.update("PILL", pillValues, "PILLID=? and USERID=?", arrayOf<String?>(pillIds[pillIndex], schedule.userId))

                            // For the preference update, WEEKDAYS takes the weekly day selection
                            // for "W", is set to null for "D" or "M", and is left unchanged for
                            // any other frequency. The frequency itself is always written.
                            try {
                                val contentValues = ContentValues()
                                val selectedFrequency =
                                    schedule.scheduledFrequency
                                if ("W".equals(selectedFrequency, ignoreCase = true)) {
                                    contentValues.put("WEEKDAYS", schedule.daysSelectedForWeekly)
                                } else if ("D".equals(selectedFrequency, ignoreCase = true) ||
                                    "M".equals(selectedFrequency, ignoreCase = true)
                                ) {
                                    contentValues.putNull("WEEKDAYS")
                                }
                                contentValues.put("scheduledFrequency", selectedFrequency)
                                val missedDosesLastChecked =
                                    PillRepository.getMissedDosesLastChecked(
                                        pillIds[pillIndex]
                                    )
                                // A stored marker that is neither blank nor "-1" is converted from
                                // unix seconds to ISO. Otherwise the current time in ISO is
                                // written both to the preference and through
                                // updateMissedDosesLastChecked.
                                if (!AppUtils.isBlank(missedDosesLastChecked)
                                    && !"-1".equals(missedDosesLastChecked, ignoreCase = true)
                                ) {
                                    contentValues.put(
                                        "MISSEDDOSESLASTCHECKED",
                                        AppUtils.unixSecondsToIso(missedDosesLastChecked)
                                    )
                                } else {
                                    AppUtils.unixSecondsToIso(
                                        ZaldezaTime.now().gmtSeconds.toString()
                                    )
                                    contentValues.put(
                                        "MISSEDDOSESLASTCHECKED",
                                        AppUtils.unixSecondsToIso(
                                            ZaldezaTime.now().gmtSeconds.toString()
                                        )
                                    )
                                    PillRepository.updateMissedDosesLastChecked(
                                        pillIds[pillIndex],
                                        AppUtils.unixSecondsToIso(
                                            ZaldezaTime.now().gmtSeconds.toString()
                                        )
                                    )
                                }
                                var dosageType =
                                    PillRepository.getDosageType(pillIds[pillIndex])
                                // A blank dosage type defaults to "custom". scheduleChoice is set
                                // to "scheduled", which is one of the filters the day query above
                                // relies on.
                                if (AppUtils.isBlank(dosageType)) {
                                    dosageType = "custom"
                                }
                                contentValues.put("dosageType", dosageType)
                                contentValues.put("scheduleChoice", "scheduled")
                                PillRepository.database.update(
                                    "PILLPREFERENCE",
                                    contentValues,
                                    "PILLID=?",
                                    arrayOf<String?>(pillIds[pillIndex])
                                )
                                // The pill's times are replaced: all old PILL_SCHEDULE rows are
                                // deleted, then one row is inserted per collected time, so every
                                // pill in the schedule gets the same set of times. An empty time
                                // list leaves the pill with no PILL_SCHEDULE rows.
                                PillRepository.database.delete(
                                    "PILL_SCHEDULE",
                                    "PILLID=?",
                                    arrayOf<String?>(pillIds[pillIndex])
                                )
                                var timeIndex = 0
                                while (timeIndex < pillTimesArrayList.size) {
                                    val contentValuesForPillTimes = ContentValues()
                                    contentValuesForPillTimes.put("PILLID", pillIds[pillIndex])
                                    // Each stored time goes through toTimeOfDayString a second
                                    // time on insert.
                                    contentValuesForPillTimes.put(
                                        "PILLTIME",
                                        AppUtils.toTimeOfDayString(pillTimesArrayList[timeIndex])
                                    )
                                    PillRepository.database.insert(
                                        "PILL_SCHEDULE",
                                        contentValuesForPillTimes
                                    )
                                    ++timeIndex
                                }

                                // notifyAfter is set to the gmtSeconds of ZaldezaTime(0L). Then
                                // the index advances, and continue moves straight to the next pill
                                // so the catch blocks run only on failure.
                                PillRepository.updateNotifyAfter(
                                    pillIds[pillIndex],
                                    ZaldezaTime(0L).gmtSeconds
                                )
                                ++pillIndex
                                continue
                            } catch (e: Exception) {
                                e.message
                                result = 0
                                break
                            }
                        } catch (e: Exception) {
                            e.message
                            result = 0
                            break
                        }
                    }
                    // result is 0 after an exception, after an empty pill list, or when the last
                    // PILL update matched no row. In each of these cases the method returns
                    // without analytics, drug updates or the saved alert.
                    if (result == 0) {
                        return
                    }

                    // The event name depends on the launch source: "bulk_reminder_save" when it
                    // equals AppConfig.bulkMedicationType, ignoring case, otherwise
                    // "med_reminder_save".
                    if (Analytics.getInstance() != null) {
                        Analytics.logEvent(
                            fragment.activity,
                            if (AppConfig.bulkMedicationType.equals(
                                    RunTimeData.getInstance().launchSource,
                                    ignoreCase = true
                                )
                            ) "bulk_reminder_save"
                            else "med_reminder_save"
                        )
                    }

                    // Third pass, skipping empty pill ids: each drug is marked as added or
                    // updated. It takes its frequency from the view model count through
                    // toFrequency when a count is set, and its scheduleChoice preference is set to
                    // "scheduled".
                    for (drugId in schedule.pillIdList) {
                        if (!"".equals(
                                drugId,
                                ignoreCase = true
                            )
                        ) {
                            val drug = PillDataAccess.loadDrug(
                                drugId
                            )
                            drug.isScheduleAddedOrUpdated = true
                            val frequencyLiveData = fragment.scheduleViewmodel.count
                            if (frequencyLiveData != null && frequencyLiveData.value != null) {
                                val scheduledFrequency = fragment.scheduleViewmodel.count.value

                                if (scheduledFrequency != null) {
                                    drug.scheduledFrequency = fragment.toFrequency(
                                        scheduledFrequency
                                    )
                                }
                            }

                            drug.preferences.setPreference("scheduleChoice", "scheduled")
                            // Each drug gets a fresh schedule guid of its own, which is stored and
                            // followed by an "EditPill" log entry. A failure here is ignored for
                            // that drug, and the loop moves on to the next id.
                            try {
                                drug.scheduleGuid = AppUtils.generateReplayId()
                                PillDataAccess.updatePillScheduleGuid(
                                    drug.scheduleGuid,
                                    drug.guid
                                )
                                PillDataAccess.saveLogEntry(
                                    fragment.activity,
                                    AppUtils.buildLogEntry(
                                        fragment.activity,
                                        drug,
                                        "EditPill"
                                    )
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // Of the view model's drugs, only those whose guid is a key in the runtime
                    // drugsNLPRemindersList get applyDrugReminder with this schedule. A null
                    // LiveData or a null value skips this step.
                    val nlpDrugsLiveData = fragment.scheduleViewmodel.drugs
                    if (nlpDrugsLiveData != null) {
                        val nlpDrugs = nlpDrugsLiveData.value as List<Drug>?
                        if (nlpDrugs != null) {
                            for (nlpDrug in nlpDrugs) {
                                if (RunTimeData.getInstance().drugsNLPRemindersList.containsKey(nlpDrug.guid)) {
                                    fragment.applyDrugReminder(nlpDrug, schedule)
                                }
                            }
                        }
                    }

                    // postValue clears the weekly selection and delivers the change later on the
                    // main thread, so this call can be made from any thread.
                    fragment.weeklySelectedDays.postValue(ArrayList<String>())
                    // If the activity is finishing, no dialog dismissal and no alert happen.
                    if (!fragment.requireActivity().isFinishing) {
                        if (AppConfig.bulkMedicationType.equals(
                                RunTimeData.getInstance().launchSource,
                                ignoreCase = true
                            )
                        ) {
                            // In a bulk launch, if the last tap was at most 2000 ms ago, this
                            // thread sleeps 1500 ms before dismissing the progress dialog. For
                            // example, a tap 500 ms ago still waits the full 1500 ms. lastTapTime
                            // is then reset to 0.
                            if (Calendar.getInstance().getTimeInMillis() - fragment.lastTapTime <= 2000L) {
                                try {
                                    Thread.sleep(1500L)
                                } catch (e3: InterruptedException) {
                                    e3.message
                                }

                            }
                            ProgressDialogUtils.dismiss()
                            fragment.lastTapTime = 0L
                        }

                        // runOnUiThread makes the saved alert show on the main thread, whichever
                        // thread calls run.
                        fragment.requireActivity().runOnUiThread {
                            fragment.showScheduleSavedAlert()
                        }
                    }
                }
            }

            2 -> {
                // owner is a home receiver that holds the card layout, and payload is a handler
                // thread that is stopped at the end of this branch. The reminder-enabled state is
                // read from the database first, then the layout is refreshed and home cards are
                // marked as shown.
                val receiver = owner as HomeCardLayout.HomeReceiver
                val handlerThread = payload as HandlerThread
                val homeCardLayout = receiver.homeCardLayout
                PillDataAccess.init(homeCardLayout.getContext())
                homeCardLayout.remindersEnabled = PillDataAccess.hasRemindersEnabled()
                homeCardLayout.refreshLayout()
                RunTimeData.getInstance().setHomeCardsShown(true)
                val activity = homeCardLayout.activity
                try {
                    val prefs = PrefsHelper.getInstance(activity)
                    // The font scale event is sent only once: the flag defaults to true and is set
                    // to false after logging. A scale of exactly 1.0 maps to "medium", below 1.0
                    // to "small" and above to "large"; for example, 1.15 gives "large". Any
                    // exception, including a null activity at !!, skips the event and leaves the
                    // flag set.
                    if (prefs.getBoolean("GAEventForFontScaleState", true)) {
                        val fontScale = activity!!.getResources().configuration.fontScale
                        val fontSize = if (fontScale == 1.0f) "medium" else if (fontScale < 1.0f) "small" else "large"
                        Analytics.logEvent(activity, "dynamic_font", "value", fontSize)
                        prefs.putBoolean("GAEventForFontScaleState", false, false)
                    }
                } catch (e: Exception) {
                }

                // Both the looper and the thread are told to quit, which ends the handler thread
                // once the work above is done.
                handlerThread.getLooper().quit()
                handlerThread.quitSafely()
            }

            3 -> {
                // owner is the history screen and payload the adapter to attach. Binding access
                // uses safe calls, so the adapter, visibility and overscroll steps do nothing when
                // the binding is null.
                val historyFragment = owner as HistoryFragment
                val listAdapter = payload as RecyclerView.Adapter<*>

                historyFragment.binding?.mRecyclerView?.setHasFixedSize(true)

                historyFragment.binding?.mRecyclerView?.let {
                    it.setAdapter(listAdapter)
                }

                historyFragment.binding?.mRecyclerView?.let {
                    it.visibility = View.VISIBLE
                }

                // expandAppBar is used once: the app bar expands with animation and the flag is
                // cleared.
                if (historyFragment.expandAppBar) {
                    historyFragment.binding?.mAppBar?.setExpanded(true, true)
                    historyFragment.expandAppBar = false
                }

                // -1 means no scroll is pending. A stored position is applied through the
                // LinearLayoutManager and then reset to -1, so it is applied only once.
                if (-1 != historyFragment.pendingScrollPosition) {
                    val layoutManager = historyFragment.binding?.mRecyclerView?.layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPosition(historyFragment.pendingScrollPosition)
                    historyFragment.pendingScrollPosition = -1
                }

                historyFragment.binding?.mRecyclerView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
            }

            else -> {
                // Default branch: owner is the tapering details screen and payload the tapering
                // drug. The shared TaperingMedNotifier is created lazily from the application
                // context. The drug's current alarm, keyed by its notifyAfter gmtSeconds as text,
                // is cancelled, and alarms are then scheduled again from notifyAfter.
                val activity = owner as TaperingMedDetailsActivity
                val taperingMed = payload as Drug
                val host = activity._thisActivity

                if (TaperingMedNotifier.instance == null) {
                    val applicationContext = host.applicationContext
                    TaperingMedNotifier.instance = TaperingMedNotifier(applicationContext)
                }

                val notifier = TaperingMedNotifier.instance
                taperingMed._notifyAfter?.let {
                    notifier?.cancelAlarm(activity._thisActivity, it.gmtSeconds.toString())
                }

                // A null notifyAfter skips both the cancel above and this reschedule, so the
                // drug's alarms stay as they were.
                if (taperingMed._notifyAfter != null) {
                    val thisHost = activity._thisActivity

                    if (TaperingMedNotifier.instance == null) {
                        val applicationContext = thisHost.applicationContext
                        TaperingMedNotifier.instance = TaperingMedNotifier(applicationContext)
                    }

                    val notifier1 = TaperingMedNotifier.instance
                    notifier1?.scheduleAlarmsAfter(activity._thisActivity, taperingMed._notifyAfter)
                }
            }
        }
    }
}
