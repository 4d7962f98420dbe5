/*
 * Decides how a biometric-gated sign-in goes on. If an event handler is set, it can veto sign-in;
 * the refresh token is then revoked, the OAuth handler is canceled and the progress bar is hidden.
 * If biometrics aren't ready for the gate check, the user is marked as intending to enroll and
 * sent to native sign-in. Otherwise an activity is started, and the stored token is either
 * revalidated through biometrics or handed straight to the biometric handler's success path.
 */
package org.kp.mdk.kpconsumerauth.controller

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Ref.BooleanRef
import org.kp.mdk.kpconsumerauth.controller.SessionController.activity
import org.kp.mdk.kpconsumerauth.controller.SessionController.biometricAuthenticationHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.isReadyToGateCheckWithBiometrics
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext
import org.kp.mdk.kpconsumerauth.controller.SessionController.mEventHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.oAuthHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.oauthRequestBuilder
import org.kp.mdk.kpconsumerauth.controller.SessionController.oauthRequests
import org.kp.mdk.kpconsumerauth.controller.SessionController.refreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController.retrieveRefreshToken
import org.kp.mdk.kpconsumerauth.controller.SessionController.showNativeSignIn
import org.kp.mdk.kpconsumerauth.controller.SessionController.startActivity
import org.kp.mdk.kpconsumerauth.controller.SessionController.userIntendsToEnrollInBiometrics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil

internal suspend fun resolveOauthAuthenticateWithBiometrics(
    shouldAllowSignIn: BooleanRef
) {
    // shouldAllowSignIn is a shared BooleanRef, so the caller sees the handler's answer; with no
    // event handler, the value the caller preset decides.
    mEventHandler?.let {
        shouldAllowSignIn.element = it.shouldAllowSignIn()
    }
    if (!shouldAllowSignIn.element) {
        refreshTokenController.revokeRefreshToken(
            mContext,
            oauthRequestBuilder,
            oauthRequests
        )
        oAuthHandler.canceled()
        ProgressHandler.hideProgressBar()
        return
    }

    // Biometric check
    if (!isReadyToGateCheckWithBiometrics()) {
        userIntendsToEnrollInBiometrics = true
        showNativeSignIn()
        return
    }

    // mContext is replaced with the context returned by startActivity, so every call below uses
    // that context.
    mContext = startActivity()
    if (refreshTokenController.needsReValidation()) {
        refreshTokenController.refreshLastValidatedTimeWithBiometrics(
            mContext,
            activity,
            biometricAuthenticationHandler
        )
    } else {
        // When no revalidation is needed, the stored token goes straight to success without a
        // biometric check.
        biometricAuthenticationHandler.success(retrieveRefreshToken())

        // FINISH ACTIVITY AFTER SUCCESS ONLY IF BIOMETRICS ENABLED CHECK LED TO AUTOMATIC SUCCESS
        // activity is lateinit, so it is only finished once it has been set
        if (runCatching { activity }.isSuccess) {
            activity.finish()
        }
        DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(
            mContext,
            "FrontDoor Biometric Sign-In",
            if (AccessibilityUtil.isAccessibilityEnabled(mContext)) "_ADA" else null,
            AnalyticsTracker.EventType.VIEW
        )
    }
}
