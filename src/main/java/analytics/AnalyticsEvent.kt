package analytics

/** One event of the app's own event log: its name, its value and when it happened (epoch milliseconds). */
class AnalyticsEvent {
    var name: String? = null
    var value: String? = null
    var time: Long = 0L
}
