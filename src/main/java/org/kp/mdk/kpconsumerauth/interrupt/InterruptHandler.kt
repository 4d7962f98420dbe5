package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

interface InterruptHandler : Serializable {
    /**
     * object1 is an untyped value passed along with the interrupt.
     */
    suspend fun processInterrupt(interrupt: AuthInterrupt, object1: Any)
    suspend fun canceled()
}
