/*
 * Accepts the refresh-required flag and ignores it, only reading AppConfig.TAG.
 */
package app.activation.login

import app.config.AppConfig

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(isRefreshTokenUpdationRequired: Boolean) {
        AppConfig.TAG
    }
}
