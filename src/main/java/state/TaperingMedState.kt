package state

/**
 * State shared by the tapering medication screens while they are open.
 */
object TaperingMedState {
    /** Whether the last clamp moved the picked alert time. */
    @JvmField
    var isAlertChanged = false

    /** Whether the screen shows the last drug of the quick view. */
    @JvmField
    var isLastQuickViewMed = false

    /** Whether the set-alert screen restarts a stopped alert. */
    @JvmField
    var isRestartAlert = false
}
