/*
 * Turns a token result into a sign-in outcome. On success it runs SessionController.getInterrupts
 * on the tokens. On a failed result it logs a login-failure analytics entry and returns an Err
 * session through SessionController.returnSession.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import app.analytics.AnalyticsTracker

internal suspend fun Result<Tokens, AuthError>.processAuthResult(): Result<Unit, Unit> {
    val mappedResult: Result<Unit, AuthError> = mapSuspending { SessionController.getInterrupts(it, false) }
    return mappedResult.mapFailureSuspending {
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createAnalyticsEntry(
            SessionController.mContext,
            "mobileapp:consumer-sign-on:login-failure",
            null,
            AnalyticsTracker.EventType.VIEW
        )
        // returnSession runs on the main dispatcher with the stored oAuthHandler and a null third
        // argument.
        withContext(Dispatchers.Main) {
            SessionController.returnSession(Err(it), SessionController.oAuthHandler, null)
        }
    }
}
