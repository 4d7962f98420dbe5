/*
 * Holds the current change-password and update-user-id handlers as process-wide singletons; both
 * start null and are internal, so only this module can set or read them.
 */
package org.kp.mdk.kpconsumerauth.handler

import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler

object HandlerPool {

    internal var changePasswordHandler: ChangePasswordHandler? = null
    internal var updateUserIdHandler: UpdateUserIdHandler? = null
}
