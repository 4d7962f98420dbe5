/*
 * Supplies the interrupt controller by fetching it from the DaggerWrapper component for
 * SessionController.mContext at call time, not when the object is created.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController

internal object InterruptControllerProvider : () -> InterruptController {
    override fun invoke(): InterruptController {
        return DaggerWrapper.getComponent(SessionController.mContext).getInterruptController()
    }
}
