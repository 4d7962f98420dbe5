package config

/**
 * Flags the tapering screens leave for the rest of the app.
 */
object AppFlags {
    /** Set once an alert has been saved outside quick view. */
    @JvmField
    var isAlertUpdated = false
}
