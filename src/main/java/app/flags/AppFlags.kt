package app.flags

/** App-wide flags of the signed-in session. */
object AppFlags {
    /** Set once the signed-in session's first sync is done; cleared at each sign-in. */
    @JvmField
    var sessionReady = false
}
