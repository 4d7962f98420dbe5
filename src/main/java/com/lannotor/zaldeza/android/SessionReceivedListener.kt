/*
 * Copies a received OAuth session into the shared user response, saving the access token only when
 * it is not blank, and then hands that response to the activity.
 */
package com.lannotor.zaldeza.android

import app.util3.AppUtils
import app.dialogs.FontUtils
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Takes a received OAuth session over into the stored user response.
 */
class SessionReceivedListener
   (val activity: AutoSignInSplashActivity) : (OAuthSession) -> Unit {
    override operator fun invoke(session: OAuthSession) {
        val authBuilder = StringBuilder()
        // The shared userName is set to the builder before the login id is appended, so the field
        // sees the appended text.
        AutoSignInSplashActivity.userName = authBuilder
        authBuilder.append(AppUtils.extractLoginId(activity, session.accessToken))
        AppUtils.copyUserToResponse(AutoSignInSplashActivity.userResponse, session.user)
        FontUtils.clearSession()
        if (!AppUtils.isBlank(session.accessToken)) {
            FontUtils.saveToken(session.accessToken)
        }
        AutoSignInSplashActivity.userResponse?.setSsoSession("")
        activity.handleUserResponse(AutoSignInSplashActivity.userResponse)
        RunTimeData.getInstance().setLastSelectedFragmentPosition(-1)
    }
}
