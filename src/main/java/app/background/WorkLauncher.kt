package app.background

import androidx.work.impl.StartStopToken

/**
 * Stops the work that a token started; reason tells why (3 is a timeout).
 */
interface WorkLauncher {
    fun dispatch(token: StartStopToken, reason: Int)
}
