/*
 * Decides which quick view to prepare by running three checks in parallel on the IO dispatcher
 * inside one coroutineScope: overdue drugs with their reminder maps, the PendingPassedReminders
 * preference, and tapering status from DoseUtils. Each async block writes its own local flag, and
 * the flags are read only after all three are awaited. A final block records the outcome in the
 * RunTimeData and ZaldezaRunTime singletons, with the reminder quick view ahead of tapering. The
 * function returns the Long timestamp taken at the end.
 */
package app.asynctask

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import app.dao.DrugActions
import app.dao.PillDataAccess
import app.dialogs.PrefsHelper
import app.util3.AppUtils
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import zaldeza.dose.DoseUtils

/**
 * Performs calculations for the Quick View feature asynchronously.
 * This function checks for pending reminders, passed reminders, and tapering medications
 * to determine if a Quick View notification should be displayed.
 *
 * @param context The context used for data access and preferences
 * @param activity The activity used for preferences and data access while handling passed reminders
 */
suspend fun doCalculationForQuickView(context: Context, activity: Activity) =
    coroutineScope {
        val backgroundTaskStartTime = System.currentTimeMillis()

        // Initialize state variables
        var overdueDrugList: List<Drug>? = ArrayList()
        // Each flag is written by just one async block below and read only after every await.
        var quickViewNeeded = false
        var reminderStatus = false
        var taperingNeeded = false

        // Launch async checks in parallel
        val pendingRemindersCheck = async(Dispatchers.IO) {
            // The overdue drugs are copied into a new ArrayList, replacing the empty initial list
            // that later goes to RunTimeData.
            overdueDrugList = ArrayList(AppUtils.getOverdueDrugs(context))

            // Process reminders
            if (!overdueDrugList.isNullOrEmpty()) {
                AppUtils.refreshReminders(context, overdueDrugList)
                // Both maps are read only after refreshReminders has run with the overdue list;
                // with an empty list this whole check is skipped.
                val scheduledReminders =
                    ZaldezaRunTime.getInstance().getmCurrentRemindersMap()
                val passedReminders =
                    ZaldezaRunTime.getInstance().getmPassedRemindersMap()

                // The first match wins: a non-empty scheduled map sets quickViewNeeded, and passed
                // reminders are handled only when that map is null or empty.
                when {
                    (scheduledReminders != null && scheduledReminders.isNotEmpty()) -> {
                        quickViewNeeded = true
                    }

                    (passedReminders != null && passedReminders.isNotEmpty()) -> {
                        // Handle passed reminders
                        if ("1".equals(
                                PrefsHelper.getInstance(activity)
                                    .getString(
                                        "PendingPassedReminderStatusFromNotification",
                                        "0"
                                    ), ignoreCase = true
                            )
                        ) {

                            // Create past reminder entries
                            val allPasttReminder =
                                ZaldezaRunTime.getInstance()
                                    .getPassedReminderersHashMapByUserId()
                            // Past reminders are recorded only when
                            // PendingPassedReminderStatusFromNotification equals "1"; a missing
                            // key reads as "0" and skips them.
                            if (!allPasttReminder.isNullOrEmpty()) {
                                // The map goes user id, then reminder time in milliseconds, then
                                // drugs; hasPastReminder gets seconds, so a key1 of 90000 becomes
                                // ZaldezaTime(90), while PILLTIME stores the raw 90000.
                                for ((key, value) in allPasttReminder) {
                                    for ((key1, value1) in value) {
                                        for (drug in value1) {
                                            PillDataAccess.initialize(activity)
                                            val guid = drug.guid
                                            if (!PillDataAccess
                                                    .hasPastReminder(
                                                        ZaldezaTime(key1 / 1000),
                                                        guid
                                                    )
                                            ) {
                                                val values = ContentValues()
                                                values.put("PILLID", guid)
                                                values.put("PILLTIME", key1)
                                                // A failing insert is caught and ignored, so the
                                                // loop goes on to the remaining drugs.
                                                try {
                                                    DrugActions.getInstance().insert("PASTREMINDERS", values)
                                                } catch (e: Exception) {
                                                    e.message
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Check if reminder state can be removed
                        if (AppUtils.shouldRemoveState(context)) {
                            // Here quickViewNeeded depends on shouldRemoveState alone, whether or
                            // not the preference allowed inserts.
                            quickViewNeeded = true
                        }
                    }
                }
            }
        }

        // Check pending reminders status
        val pendingStatusCheck = async(Dispatchers.IO) {
            PillDataAccess.initialize(context)
            // This parses as (value != null && value is "0") || value is "1", both
            // case-insensitive, so "0" or "1" gives true and anything else false; a missing key
            // yields the default "0" and thus true, while a stored "2" gives false.
            reminderStatus = if (PrefsHelper.getInstance(context)
                    .getString(
                        "PendingPassedReminders",
                        "0"
                    ) != null &&
                run {
                    PillDataAccess.initialize(context)
                    "0".equals(
                        PrefsHelper.getInstance(context)
                            .getString("PendingPassedReminders", "0"),
                        ignoreCase = true
                    )
                } ||
                run {
                    PillDataAccess.initialize(context)
                    "1".equals(
                        PrefsHelper.getInstance(context)
                            .getString("PendingPassedReminders", "0"),
                        ignoreCase = true
                    )
                }
            ) {
                true
            } else {
                false
            }
        }

        // Check tapering medication status
        val taperingStatusCheck = async(Dispatchers.IO) {
            if (context != null) {
                taperingNeeded =
                    DoseUtils.updateOverdueTelroLin(context)
            }
        }

        // Wait for all background tasks to complete
        pendingRemindersCheck.await()
        pendingStatusCheck.await()
        taperingStatusCheck.await()

        // runBlocking blocks the calling thread until its body, which has no suspension points,
        // ends. With quickViewNeeded true, reminderStatus false and taperingNeeded true, the
        // tapering branch runs and keeps the tapering map that the last branch clears.
        runBlocking {
            if (quickViewNeeded && reminderStatus) {
                // Set up reminder quick view
                RunTimeData.getInstance().setReminderQuickViewShown(true)
                RunTimeData.getInstance().setDrugListForQuickViewReminders(overdueDrugList)
                RunTimeData.getInstance().setSuppressBiometricPrompt(true)
            } else if (taperingNeeded) {
                // Handle tapering medication quickview
                RunTimeData.getInstance().setReminderQuickViewShown(false)
                RunTimeData.getInstance().setDrugListForQuickViewReminders(null)
                RunTimeData.getInstance().setSuppressBiometricPrompt(true)
            } else {
                // Clean up maps and lists
                ZaldezaRunTime.getInstance().setTaperingMedQuickViewMap(null)
                ZaldezaRunTime.getInstance().setOverdueTaperingMedTimeList(null)
                RunTimeData.getInstance().setReminderQuickViewShown(false)
                RunTimeData.getInstance().setDrugListForQuickViewReminders(null)
                RunTimeData.getInstance().setSuppressBiometricPrompt(false)
            }

            // This timestamp is the value of runBlocking and so the result of the whole function.
            System.currentTimeMillis()
        }
    }
