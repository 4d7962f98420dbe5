package config

/**
 * Process-wide state that the reminder and schedule screens share.
 */
object AppState {
    /** Set once a reminder has been shown from the launch flow. */
    @JvmField
    var reminderShown = false

    /** Cleared by the first non-empty schedule result after launch. */
    @JvmField
    var sFirstLaunch = true

    /** Set while the reminder screen was opened from a notification. */
    @JvmField
    var isFromNotification = false

    @JvmField
    var mode: String? = null
}
