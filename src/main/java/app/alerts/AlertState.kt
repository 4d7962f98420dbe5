package app.alerts

/**
 * Flags that the dose alert checks in DoseUtils leave for their callers.
 */
object AlertState {
    @JvmField
    var overdueOneDay = false

    @JvmField
    var notifyAfterPassed = false

    @JvmField
    var singleOverdueMed = false
}
