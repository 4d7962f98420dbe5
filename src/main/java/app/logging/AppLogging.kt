package app.logging

import app.location.constants.LocationConstants

/** Whether the app writes its diagnostic log lines, and the name of the downloaded locations archive. */
object AppLogging {
    @JvmField
    var isLoggingEnabled: Boolean? = false

    @JvmField
    var debugEnabled: Boolean? = false

    @JvmField
    var fileName: String = LocationConstants.databaseName
}
