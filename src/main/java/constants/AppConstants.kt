package constants

object AppConstants {
    /** The name of the app's event log. */
    @JvmField
    val logName = "MyMedsEvents"
}
