/*
 * Reports whether any refill reminders exist, creating the shared repository from the application
 * context on first use.
 */
package app.asynctask

import android.content.Context
import app.lorlerel.RefillReminderRepository

class RefillRemindersCheck(private val context: Context) {

    suspend operator fun invoke(): Boolean {
        if (RefillReminderRepository.instance == null) {
            val applicationContext = context.applicationContext
            RefillReminderRepository.instance = RefillReminderRepository(applicationContext)
        }

        val refillReminderController = RefillReminderRepository.instance!!

        // Any nonzero count gives true, including a negative one.
        return refillReminderController.dbUtils.refillRemindersCount != 0
    }
}
