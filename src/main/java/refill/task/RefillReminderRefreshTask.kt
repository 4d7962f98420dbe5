/*
 * Refreshes stored refill reminders on a background thread, then may notify the UI. Overdue
 * recurring reminders with a set next date have their old alarms cancelled. Their next date is
 * moved forward in steps of frequency days until it passes now or the end date, and the step
 * before becomes the overdue date. The reminder is then saved and rescheduled. Overdue one-off
 * reminders only get their next date copied into the overdue date and are saved. Afterwards every
 * future reminder with a set next date is scheduled. Dates are strings of epoch seconds, and "-1"
 * marks a missing next date.
 */
package refill.task

import android.content.Context
import android.content.Intent
import app.asynctask.AsyncTaskCoroutine
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners.SessionState
import app.refill.RefillUtils
import app.lorlerel.RefillReminderRepository
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import java.util.Calendar
import java.util.Date

/**
 * Moves overdue refill reminders on to their next occurrence, stores them in the refill reminder DB
 * and schedules the reminders that lie in the future.
 */
class RefillReminderRefreshTask(private val mContext: Context) : AsyncTaskCoroutine<Void?, Void?, Void?>() {
    override fun doInBackground(vararg params: Void?): Void? {
        // Epoch seconds, the unit of the stored date strings; compared with the end date in
        // seconds below.
        val currentTime = Date().time / 1000
        // The repository is created lazily with the application context before each use.
        if (RefillReminderRepository.instance == null) {
            RefillReminderRepository.instance = RefillReminderRepository(mContext.applicationContext)
        }
        val overdueRemindersList = RefillReminderRepository.instance!!.dbUtils.overdueRefillRemindersForRefresh
        overdueRemindersList.size
        if (!overdueRemindersList.isEmpty()) {
            for (refillReminder in overdueRemindersList) {
                if (refillReminder.isRecurring) {
                    // Recurring Refill Reminder
                    if (!RefillUtils.isDateUnset(refillReminder.nextReminderDate) && refillReminder.nextReminderDate != "-1") {
                        refillReminder.reminderGuid
                        // Alarms for the old next and overdue dates are cancelled before the dates
                        // change, so the stale ones do not fire.
                        RefillUtils.cancelReminder(refillReminder.nextReminderDate)
                        if (!RefillUtils.isDateUnset(refillReminder.overdueReminderDate)) {
                            RefillUtils.cancelReminder(refillReminder.overdueReminderDate)
                        }
                        val scheduledOccurOFFirstNotificationCal = Calendar.getInstance()
                        val scheduleddate1 = refillReminder.nextReminderDate
                        // Stored seconds become milliseconds; a null date gives -1 ms.
                        scheduledOccurOFFirstNotificationCal.timeInMillis = if (scheduleddate1 != null) {
                            scheduleddate1.toLong() * 1000
                        } else {
                            -1L
                        }
                        // tempCal is the point the loop must pass: now, or the end date when that
                        // comes earlier.
                        var tempCal = Calendar.getInstance()
                        val endAfterCal = Calendar.getInstance()
                        val endafterdate = refillReminder.reminderEndDate
                        if (!RefillUtils.isDateUnset(refillReminder.reminderEndDate) && refillReminder.reminderEndDate != "-1") {
                            endAfterCal.timeInMillis = if (endafterdate != null) endafterdate.toLong() * 1000 else -1L
                        }
                        if (tempCal.after(endAfterCal)) {
                            tempCal = endAfterCal
                        }
                        val originalCal = Calendar.getInstance()
                        originalCal.timeInMillis = scheduledOccurOFFirstNotificationCal.timeInMillis
                        var i = 1
                        var repeatAfter: Int
                        // Adds at least one step. Example: next date on day 1, frequency 7, now
                        // day 16: day 8, then day 15, then day 22, where the loop stops.
                        do {
                            scheduledOccurOFFirstNotificationCal.timeInMillis = originalCal.timeInMillis
                            repeatAfter = i * refillReminder.frequency
                            scheduledOccurOFFirstNotificationCal.add(Calendar.DAY_OF_MONTH, repeatAfter)
                            i++
                        } while (scheduledOccurOFFirstNotificationCal.before(tempCal))
                        // The overdue date is one frequency before the new occurrence; in the
                        // example above, day 15.
                        val overdueTimeCalendar = Calendar.getInstance()
                        overdueTimeCalendar.timeInMillis = scheduledOccurOFFirstNotificationCal.timeInMillis
                        overdueTimeCalendar.add(Calendar.DAY_OF_MONTH, -refillReminder.frequency)
                        val overdueTime = (overdueTimeCalendar.timeInMillis / 1000).toString()
                        // next occurrence, or -1 once the end date has been reached
                        refillReminder.nextReminderDate = if (!RefillUtils.isDateUnset(refillReminder.reminderEndDate) && refillReminder.reminderEndDate != "-1") {
                            // The new date is kept only when it lies before the end date and now
                            // is still before the end date; otherwise the reminder gets "-1".
                            if (scheduledOccurOFFirstNotificationCal.timeInMillis < endAfterCal.timeInMillis && currentTime < endAfterCal.timeInMillis / 1000) {
                                (scheduledOccurOFFirstNotificationCal.timeInMillis / 1000).toString()
                            } else {
                                "-1"
                            }
                        } else {
                            (scheduledOccurOFFirstNotificationCal.timeInMillis / 1000).toString()
                        }
                        // the overdue date is the occurrence before the next one
                        refillReminder.overdueReminderDate = overdueTime
                        refillReminder.reminderGuid
                        // Cancels any alarm already set for the new dates, so scheduling below
                        // does not add a second one.
                        RefillUtils.cancelReminder(refillReminder.nextReminderDate)
                        if (!RefillUtils.isDateUnset(refillReminder.overdueReminderDate)) {
                            RefillUtils.cancelReminder(refillReminder.overdueReminderDate)
                        }
                        if (RefillReminderRepository.instance == null) {
                            RefillReminderRepository.instance = RefillReminderRepository(mContext.applicationContext)
                        }
                        RefillReminderRepository.instance!!.dbUtils.updateRefillReminder(refillReminder)
                        val nextReminderDate = refillReminder.nextReminderDate
                        if (nextReminderDate != null) {
                            RefillUtils.scheduleReminder(mContext.applicationContext, nextReminderDate)
                        }
                    }
                } else {
                    // A one-off reminder's due date becomes its overdue date; its next date is
                    // left as it is.
                    refillReminder.overdueReminderDate = refillReminder.nextReminderDate
                    if (RefillReminderRepository.instance == null) {
                        RefillReminderRepository.instance = RefillReminderRepository(mContext.applicationContext)
                    }
                    RefillReminderRepository.instance!!.dbUtils.updateRefillReminder(refillReminder)
                }
            }
        }

        // Now schedule the reminders on future dates
        if (RefillReminderRepository.instance == null) {
            RefillReminderRepository.instance = RefillReminderRepository(mContext.applicationContext)
        }
        val futureRemindersList = RefillReminderRepository.instance!!.dbUtils.futureRefillReminders
        futureRemindersList.size
        if (!futureRemindersList.isEmpty()) {
            for (reminder in futureRemindersList) {
                // Unset and "-1" dates are skipped, so only real future dates are scheduled.
                if (!RefillUtils.isDateUnset(reminder.nextReminderDate) && reminder.nextReminderDate != "-1") {
                    reminder.nextReminderDate
                    val nextReminderDate = reminder.nextReminderDate
                    if (nextReminderDate != null) {
                        RefillUtils.scheduleReminder(mContext, nextReminderDate)
                    }
                }
            }
        }
        return null
    }

    /**
     * Runs on the main thread after doInBackground. The broadcast goes out only when the initial
     * state fetch has completed and the session is not ready, and setPackage keeps it inside this
     * app.
     */
    override fun onPostExecute(aVoid: Void?) {
        if (RunTimeData.getInstance().isInitialGetStateCompleted && !SessionState.getInstance().ready) {
            val intent = Intent("REFRESH_REFILL_REMINDERS")
            intent.setPackage(mContext.packageName)
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        }
    }
}
