package com.lannotor.zaldeza.android.refillreminder.models

import java.io.Serializable

/**
 * One refill reminder. Dates are epoch seconds as text; "-1" marks a series that has ended.
 */
class RefillReminder : Serializable {
    var reminderGuid: String? = null
    var userId: String? = null
    var reminderNote: String? = null
    var isRecurring: Boolean = false
    var frequency: Int = 0
    var nextReminderDate: String? = null
    var nextReminderTzSecs: String? = null
    var overdueReminderDate: String? = null
    var reminderEndDate: String? = null
    var lastAcknowledgeDate: String? = null
    var lastAcknowledgeTzSecs: String? = null
}
