/*
 * Switches the SessionController to a new environment and rebuilds it through initialize.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class UpdateEnvironmentAction(private val env: EnvironmentConfig) : () -> SessionController {
    override fun invoke(): SessionController {
        // Assigned first so that initialize receives the new config along with the previously
        // stored context and client settings.
        SessionController.mEnvironmentConfig = env
        return SessionController.initialize(SessionController.mContext, SessionController.mEnvironmentConfig, SessionController.mClientInfo, SessionController.mOAuthClientInfo, SessionController.mEventHandler)
    }
}
