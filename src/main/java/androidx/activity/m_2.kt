/*
 * Runs one of several jobs, chosen by the integer action given at construction, against a target
 * object of the type that job expects. The class keeps no state of its own. Each branch reads and
 * writes fields on its target, the RunTimeData singleton, shared preferences or PillRepository's
 * database. Every branch that uses PillDataAccess calls PillDataAccess.initialize before loading
 * or recording through it. Some branches pass follow-up work to runOnUiThread or to main-looper
 * Handlers, while the dialog and animation branches work on views directly, which Android expects
 * on the main thread.
 */
package androidx.activity

import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AddMedicationsForScheduleActivity
import com.lannotor.zaldeza.android.CardState
import com.lannotor.zaldeza.android.MedicationDetailActivity
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.database.model.ArchiveListDataWrapper
import com.lannotor.zaldeza.database.model.ArchiveListUserDropDownData
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaTime
import app.ui.compat.DelayedTask
import app.config.AppConfig
import app.dao.PillDataAccess
import app.database.PillRepository
import app.database.SortKeyExtractor
import app.history3.HideViewAfterAnimationListener
import app.history3.HistoryFragment
import app.listeners.PushNotificationActivity
import app.listeners.SaveScheduleDismissListener
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.dialogs.PrefsHelper
import app.home.ui.CurrentReminderAdapter
import app.tasks3.DeferredTask
import app.ui.AlertDialogs
import app.util3.AppUtils
import util.DebugLog
import java.util.Comparator

/**
 * Runs the chosen action. Each branch casts target to the type it expects, so a mismatched target
 * throws ClassCastException. Any action without a branch of its own does nothing.
 */
public class m_2(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    override fun run() {
        // Eight actions have branches: 4, 7, 8, 9, 10, 12, 13 and 14.
        when (action) {
            4 -> {
                val addMeds1 = target as AddMedicationsForScheduleActivity

                // selectedDrugs is rebuilt from selectedDrugGuids on every run, so a list left
                // from an earlier run is replaced, not extended.
                addMeds1.selectedDrugs = ArrayList<Drug>()
                for (guid in addMeds1.selectedDrugGuids) {
                    val list = addMeds1.selectedDrugs as ArrayList<Drug>
                    // initialize is repeated before every loadDrug, using the activity as its
                    // context.
                    PillDataAccess.initialize(addMeds1)
                    list.add(PillDataAccess.loadDrug(guid))
                }
                val drugs = addMeds1.selectedDrugs as ArrayList<Drug>
                for (drug in drugs) {
                    // A drug counts as scheduled when the toString of its time list is non-empty.
                    // The first such drug sets the flag, posts o_2 action 3 to the UI thread and
                    // ends the scan.
                    if (!"".equals(drug.getSchedule().getTimeList().toString(), ignoreCase = true)) {
                        DebugLog.trace()
                        addMeds1.hasScheduledTimes = true
                        addMeds1.runOnUiThread(o_2(addMeds1, 3))
                        break
                    }
                }
                // If the flag is still false after the scan, the loaded drugs go to the view model
                // through postValue, which may be called from any thread, and DelayedTask action 3
                // is posted to the UI thread instead of o_2.
                if (!addMeds1.hasScheduledTimes) {
                    DebugLog.trace()
                    addMeds1.scheduleViewModel.drugs.postValue(addMeds1.selectedDrugs)
                    addMeds1.runOnUiThread(DelayedTask(addMeds1, 3))
                    addMeds1.hasScheduledTimes = false
                }
            }
            7 -> {
                val medicationDetailActivity = target as MedicationDetailActivity
                // Records every drug in takenDrugs as taken at the current time, tagged with the
                // "Record Dose Button" source label.
                PillDataAccess.recordDoses(
                    medicationDetailActivity.takenDrugs,
                    ZaldezaTime.now(),
                    medicationDetailActivity,
                    "Record Dose Button"
                )
            }
            8 -> {
                val cardState = target as CardState
                // Without an activity the branch does nothing: no flags are reset and no dialog is
                // shown.
                if (cardState.getActivity() != null) {
                    // Both flags are cleared before any dialog work, so they are reset even if a
                    // later step throws.
                    RunTimeData.getInstance().setSaveButtonEnabled(false)
                    RunTimeData.getInstance().setScheduleEdited(false)
                    val context = cardState.getContext()
                    val builder: AlertDialog.Builder?
                    if (context != null) {
                        builder = AlertDialog.Builder(context)
                    } else {
                        builder = null
                    }
                    val dialogLayout: View =
                        cardState.getLayoutInflater().inflate(R.layout.save_schedule_alert, null)
                    if (builder != null) {
                        builder.setView(dialogLayout)
                    }
                    // Dismissing and navigating get separate main-looper Handlers, so each delayed
                    // runnable is posted on its own handler.
                    cardState.delayHandler = (Handler(Looper.getMainLooper()))
                    cardState.dismissDialogRunnable = (o_2(cardState, 5))
                    cardState.navigateHandler = (Handler(Looper.getMainLooper()))
                    // When skipNavigation is true, navigateRunnable keeps whatever value it
                    // already had. A NullPointerException, for example when getScheduleData
                    // returns null, selects DeferredTask action 5 in place of DelayedTask action
                    // 4.
                    try {
                        if (!RunTimeData.getInstance().getScheduleData().skipNavigation) {
                            cardState.navigateRunnable = (DelayedTask(cardState, 4))
                        }
                    } catch (npe: NullPointerException) {
                        cardState.navigateRunnable = (DeferredTask(cardState, 5))
                        npe.message
                    }

                    if (builder != null) {
                        builder.setOnDismissListener(SaveScheduleDismissListener(cardState, 0))
                    }

                    if (builder != null) {
                        cardState.alertScheduleSaveDialog = (builder.create())
                    }
                    // The animation style and a transparent background are set on the window
                    // before show, so they apply to this showing.
                    val window = cardState.alertScheduleSaveDialog.window
                    val attributes = window?.attributes
                    if (attributes != null) {
                        attributes.windowAnimations = R.style.DialogAnimation
                    }
                    cardState.alertScheduleSaveDialog.window
                        ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The dialog is stored in the RunTimeData singleton before it is shown.
                    RunTimeData.getInstance().setAlertDialogInstance(cardState.alertScheduleSaveDialog)
                    cardState.alertScheduleSaveDialog.show()
                    AppConfig.isPermissionAsked = true
                    // Dismissal is posted for 3000 ms and navigation for 3500 ms, so navigation
                    // runs about half a second after the dismiss runnable. When navigateRunnable
                    // is null, only the dismissal is scheduled.
                    cardState.delayHandler.postDelayed(cardState.dismissDialogRunnable, 3000L)
                    val navigateRunnable = cardState.navigateRunnable
                    if (navigateRunnable != null) {
                        cardState.navigateHandler.postDelayed(navigateRunnable, 3500L)
                    }
                }
            }
            9 -> {
                val splash = target as Splash
                val context = splash.context
                // Configuration and data access are set up from the splash context before any drug
                // is loaded.
                AppUtils.initConfig(context)
                PillDataAccess.initialize(context)
                for (drug in PillDataAccess.getAllDrugs()) {
                    drug.getName()
                    val preference = drug.getPreferences().getPreference("missedDosesLastChecked")
                    // An empty value or "-1" counts as no stored check time. Such drugs skip both
                    // adjustments below and the missed-dose check after them.
                    if (!TextUtils.isEmpty(preference) && !"-1".equals(preference, ignoreCase = true)) {
                        val time = AppUtils.parseTime(preference)
                        val localDay = time.getLocalDay()
                        // day is the local day 31 days before today, and gmtSeconds is local
                        // midnight at the start of that day, in GMT seconds.
                        val day = ZaldezaTime.now().getLocalDay().addDays(-31)
                        val gmtSeconds = day.atLocalTime(HourMinute(0, 0)).getGmtSeconds()
                        ZaldezaTime.getDebugString(time)
                        ZaldezaTime.getDebugString(ZaldezaTime(gmtSeconds))
                        // A drug whose day period is 30 gets its stored check time rewritten with
                        // the same parsed time. Any other drug changes only when its last check
                        // falls before the 31-day floor. For example, a check 45 days ago moves up
                        // to midnight 31 days ago, while one 10 days ago stays as it is.
                        if (drug.getSchedule().getDayPeriod() == 30L) {
                            drug.getPreferences()
                                .setPreference("missedDosesLastChecked", time.getGmtSeconds().toString())
                            // Each path writes the same value to the drug's preferences and to the
                            // database, so both hold the same check time.
                            PillDataAccess.initialize(context)
                            val guid = drug.getGuid()
                            val lastChecked = time.getGmtSeconds().toString()
                            PillRepository.updateMissedDosesLastChecked(guid, lastChecked)
                        } else if (localDay.before(day)) {
                            drug.getPreferences()
                                .setPreference(
                                    "missedDosesLastChecked",
                                    ZaldezaTime(gmtSeconds).getGmtSeconds().toString()
                                )
                            PillDataAccess.initialize(context)
                            val guid = drug.getGuid()
                            val lastChecked = ZaldezaTime(gmtSeconds).getGmtSeconds().toString()
                            PillRepository.updateMissedDosesLastChecked(guid, lastChecked)
                        }
                    }
                    // The preference is read again here, so this check sees any value rewritten
                    // above.
                    if (!TextUtils.isEmpty(drug.getPreferences().getPreference("missedDosesLastChecked"))
                        && drug.getPreferences().getPreference("missedDosesLastChecked") != "-1"
                    ) {
                        val time = AppUtils.parseTime(drug.getPreferences().getPreference("missedDosesLastChecked"))
                        AppUtils.formatTime(time.getGmtSeconds().toString())
                        // Missed doses are checked only when more than 86400 seconds, one day,
                        // have passed since the stored time. A time moved up to the 31-day floor
                        // always passes this test.
                        if (ZaldezaTime.now().getGmtSeconds() - time.getGmtSeconds() > 86400L) {
                            AppUtils.checkMissedDoses(context.getApplicationContext(), drug)
                        }
                    }
                }
                PillDataAccess.initialize(splash)
                val pendingReminders = PrefsHelper.getInstance(splash).getString("PendingPassedReminders", "0")
                val launchingLateReminders =
                    splash.mSharedPrefManager.getBoolean("launchingLateRemindersAfterCurrent", false)
                // The late-reminder scan runs only when PendingPassedReminders is "1" and
                // launchingLateRemindersAfterCurrent is false. The defaults, "0" and false, skip
                // it.
                if ("1".equals(pendingReminders, ignoreCase = true) && !launchingLateReminders) {
                    PillDataAccess.initialize(splash)
                    var cursor: Cursor? = null
                    // Latest scheduled date in the pill history, or -1 when none can be read.
                    val lastScheduleDate: Long = try {
                        cursor = PillRepository.database.rawQuery(
                            "SELECT SCHEDULEDATE FROM PILL_HISTORY ORDER BY SCHEDULEDATE DESC LIMIT 1;"
                        )
                        // The query already sorts in descending order with LIMIT 1, so moveToLast
                        // lands on the single newest row. SCHEDULEDATE is read as a string and
                        // parsed to a Long.
                        if (cursor != null && cursor.moveToLast()) {
                            java.lang.Long.parseLong(cursor.getString(0))
                        } else {
                            -1L
                        }
                    } catch (e: IllegalArgumentException) {
                        e.message
                        -1L
                    } catch (e: Exception) {
                        e.message
                        -1L
                    } finally {
                        // The cursor is closed in finally whatever the outcome, and an exception
                        // while closing is swallowed.
                        if (cursor != null && !cursor.isClosed) {
                            try {
                                cursor.close()
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                    }
                    var overdueFound = false
                    if (lastScheduleDate != -1L) {
                        AppUtils.initConfig(splash)
                        PillDataAccess.initialize(splash.context)
                        for (drug in PillDataAccess.getAllDrugs()) {
                            // Dose events are computed for each drug from the current time, with
                            // 60 as the last argument.
                            drug.computeDBDoseEvents(splash.context, drug, ZaldezaTime.now(), 60L)
                            // The scan stops at the first overdue drug whose overdue date is later
                            // than the newest history date. For example, with a newest history
                            // value of 1000, an overdue date of 1200 ends the scan, while one of
                            // 900 does not.
                            if (drug.isoverDUE() && drug.getOverdueDate() != null
                                && drug.getOverdueDate().getGmtSeconds() > lastScheduleDate
                            ) {
                                drug.getOverdueDate().getGmtSeconds()
                                overdueFound = true
                                break
                            }
                        }
                    }
                    // If a history date was read and no newer overdue dose was found,
                    // PendingPassedReminders stays "1" and launchingLateRemindersAfterCurrent
                    // becomes true. An empty or unreadable history, or a newer overdue dose,
                    // resets both to "0" and false.
                    if (lastScheduleDate != -1L && !overdueFound) {
                        PillDataAccess.initialize(splash)
                        val prefsHelper = PrefsHelper.getInstance(splash)
                        prefsHelper.putString("PendingPassedReminders", "1", false)
                        prefsHelper.putBoolean("launchingLateRemindersAfterCurrent", true, false)
                    } else {
                        PillDataAccess.initialize(splash)
                        val prefsHelper = PrefsHelper.getInstance(splash)
                        prefsHelper.putString("PendingPassedReminders", "0", false)
                        prefsHelper.putBoolean("launchingLateRemindersAfterCurrent", false, false)
                    }
                }
            }
            10 -> {
                val currentReminderAdapter = target as CurrentReminderAdapter
                // Clears the drug held in RunTimeData for the adapter, then unregisters the
                // adapter's receiver from the local broadcast manager for its context.
                RunTimeData.getInstance().setDrugFromCurrentReminderAdapter(null)
                LocalBroadcastManager.getInstance(currentReminderAdapter.context)
                    .unregisterReceiver(currentReminderAdapter.receiver)
            }
            12 -> {
                val activity = target as PushNotificationActivity
                // Shows an alert built from the data_unavailable and network_connection_error
                // strings, with a new a0_2 passed as the callback.
                AlertDialogs.showAlertWithCallback(
                    activity,
                    activity.getResources().getString(R.string.data_unavailable),
                    activity.getResources().getString(R.string.network_connection_error),
                    a0_2()
                )
            }
            13 -> {
                val archiveListDataWrapper = target as ArchiveListDataWrapper
                // The query returns only users whose enabled flag is Y in either case, ordered by
                // userType and then firstname, both ignoring case.
                val cursor = PillRepository.database.rawQuery(
                    "Select userId, firstname, lastname, nickname, enabled, userType from user where enabled = 'Y' or enabled = 'y' ORDER BY userType collate nocase asc, firstname collate nocase asc;"
                )
                val list = ArrayList<ArchiveListUserDropDownData>()
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            // NICKNAME and FIRSTNAME are each read twice: once as raw fields and
                            // once to build the display name through getDisplayName.
                            list.add(
                                ArchiveListUserDropDownData(
                                    cursor.getString(cursor.getColumnIndexOrThrow("USERID")),
                                    cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")),
                                    cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME")),
                                    cursor.getString(cursor.getColumnIndexOrThrow("NICKNAME")),
                                    AppUtils.getDisplayName(
                                        cursor.getString(cursor.getColumnIndexOrThrow("NICKNAME")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"))
                                    ),
                                    cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE"))
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    // Any exception while reading ends the loop, but rows already added are kept
                    // and the partial list is still published.
                    e.message
                } finally {
                    try {
                        if (cursor != null && !cursor.isClosed) {
                            cursor.close()
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
                // Lists with zero or one entry are left as they are. Longer lists are sorted again
                // in memory: first by userType in natural String order, which unlike the query is
                // case-sensitive, and then by SortKeyExtractor(1)'s key ignoring case.
                if (list.size > 1) {
                    list.sortWith(
                        Comparator.comparing<ArchiveListUserDropDownData, String> { it.userType }
                            .thenComparing(Comparator.comparing(SortKeyExtractor(1) as java.util.function.Function<ArchiveListUserDropDownData, String>, String.CASE_INSENSITIVE_ORDER))
                    )
                }
                // The list is handed to the wrapper even when it is empty, for example when the
                // query found no enabled users.
                archiveListDataWrapper.setUserDropDownList(list)
            }
            14 -> {
                val historyFragment = target as HistoryFragment
                DebugLog.trace()
                val binding = historyFragment.binding
                // The branch ends quietly if the binding, its mCoordinator or the fragment's root
                // view is null.
                if (binding != null) {
                    val layout = binding.mCoordinator
                    if (layout != null) {
                        val animation = AnimationUtils.loadAnimation(
                            historyFragment.getContext(),
                            android.R.anim.fade_in
                        )
                        // A 300 ms fade-in is started on the fragment's root view, not on the
                        // coordinator. The coordinator is passed only to
                        // HideViewAfterAnimationListener.
                        animation.setDuration(300L)
                        animation.setAnimationListener(HideViewAfterAnimationListener(layout))
                        val view = historyFragment.getView()
                        if (view != null) {
                            view.startAnimation(animation)
                        }
                    }
                }
            }
        }
    }
}
