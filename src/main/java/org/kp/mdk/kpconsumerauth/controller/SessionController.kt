package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

import androidx.fragment.app.FragmentActivity

import app.analytics.AnalyticsTracker

import androidx.biometric.BiometricPrompt

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import org.kp.mdk.kpconsumerauth.R

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

import org.kp.mdk.kpconsumerauth.model.EventHandler

import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler

import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler

import org.kp.mdk.kpconsumerauth.model.Result

import org.kp.mdk.kpconsumerauth.model.Tokens

import org.kp.mdk.kpconsumerauth.model.error.AuthError

import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil

import org.kp.mdk.kpconsumerauth.util.StringUtils

import org.kp.mdk.log.KaiserDeviceLog

/**
 * Members whose body follows "= {" return a function; their steps run only when the caller invokes
 * that returned function.
 */
internal object SessionController : SessionControllerInterface {

    /**
     * The two requests differ only in isBiometricSessionOrEnrolling, which follows the stored
     * biometric opt-in state.
     */
    internal suspend fun resolveOauthAuthenticate(username: String, password: String) {
        if (biometricsWrapper.isBiometricsOptedInInteractor(mContext))
            oAuthViewModel.requestAccessTokenForFrontDoorLogin(
                isRefreshToken = false,
                activity = mContext,
                isBiometricSessionOrEnrolling = true,
                isSSOEnabled = false,
                userName = username,
                password = password
            )
        else
            oAuthViewModel.requestAccessTokenForFrontDoorLogin(
                isRefreshToken = false,
                activity = mContext,
                isBiometricSessionOrEnrolling = false,
                isSSOEnabled = false,
                userName = username,
                password = password
            )
    }

    var oAuthHandler: OAuthSessionHandler? = null
    /**
     * Must be assigned before any other member runs, since nearly every path reads it; an
     * unassigned lateinit read throws.
     */
    internal lateinit var mContext: Context

    /**
     * Native Login
     *
     * Resolves the FrontDoor Login with the given credentials on the main executor.
     *
     * @param userName user name entered by the user
     * @param password password entered by the user
     */
    internal fun authenticate(
        userName: String,
        password: String
    ) = {
        DaggerWrapper.getComponent(mContext)
            .getExecutor()
            .launchMain {
                // Runs inside the main-executor coroutine because resolveOauthAuthenticate is a
                // suspend function.
                resolveOauthAuthenticate(userName, password)
            }
    }

    /**
     * FrontDoor Login
     *
     * Shows the native sign-in and records the sign-in analytics events.
     *
     * @param handler Oauth Handler to notify on the events
     */
    internal fun authenticate(
        handler: OAuthSessionHandler
    ) = {
        oAuthHandler = handler
        userIntendsToEnrollInBiometrics = false
        showNativeSignIn()
        DaggerWrapper.getComponent(mContext)
            .getLibUtil()
            .createAnalyticsEntry(
                mContext, "FrontDoor Sign-In",
                if (AccessibilityUtil.isTalkbackEnabled(mContext))
                    "_ADA" else null, AnalyticsTracker.EventType.VIEW
            )

        DaggerWrapper.getComponent(mContext)
            .getLibUtil()
            .createAnalyticsEntry(
                mContext,
                "Reported Chrome version: ",
                StringUtils.getChromeVersion(mContext),
                AnalyticsTracker.EventType.VIEW
            )
    }
    /**
     * Biometrics Login
     *
     * Starts the FrontDoor Login with the stored biometric data and records the analytics event.
     *
     * @param handler Oauth Handler to notify on the events
     */

    internal fun authenticateWithBiometrics(
        handler: OAuthSessionHandler
    ) = {
        oAuthHandler = handler
        resolveOauthAuthenticateWithBiometrics()
        DaggerWrapper.getComponent(mContext)
            .getLibUtil()
            .createAnalyticsEntry(
                mContext, "FrontDoor Biometric Sign-In ",
                if (AccessibilityUtil.isAccessibilityEnabled(mContext)) "_ADA" else null, AnalyticsTracker.EventType.VIEW
            )
    }


    internal fun resolveOauthAuthenticateWithBiometrics() {
        // Passed to the readiness check, which may record its outcome through it.
        val authNLogEvent = AuthenticationResultCallback()

        // When the check fails, no token request is sent and oAuthHandler is not called from here.
        if (refreshTokenController.isReadyToBiometricCheck(
                deviceLog,
                mContext,
                authNLogEvent
            )
        ) {
            oAuthViewModel.requestAccessTokenForBioMetricsLogin(
                GRANT_TYPE_REFRESH_TOKEN, activity = mContext,
                isBiometricSessionOrEnrolling = true
            )
        }
    }

    /**
     * Passing null removes the handler, so the not-ready callback is skipped.
     */
    fun setEventHandler(handler: EventHandler?) {
        mEventHandler = handler
    }

    /**
     * Opts the user in to biometrics and shows the biometric prompt for the gate check.
     *
     * @param activity activity to show the prompt on; when null an activity is started
     * @param callback callback of the biometric prompt
     */
    fun biometricOptIn(
        activity: FragmentActivity?,
        callback: BiometricPrompt.AuthenticationCallback) = {
        this@SessionController.sendFingerPrintEnabledAuditLog()
        biometricsWrapper.biometricOptIn()
        val executor = DaggerWrapper.getComponent(mContext).getExecutor()

        if (::refreshTokenController.isInitialized) {
            // Without an initialized refreshTokenController, opt-in still runs but neither the
            // prompt nor the not-ready callback happens.
            if (biometricsWrapper.isReadyToAddBiometricsGateCheck(refreshTokenController)) {
                executor.launchMain {
                    // mContext is replaced inside the launched block, so the analytics entry below
                    // and later calls use this activity.
                    mContext = activity ?: startActivity()
                    // launching fingerprint dialog
                    showBiometricForGateCheck(true, callback, activity ?: this.activity)
                    DaggerWrapper.getComponent(mContext)
                        .getLibUtil()
                        .createAnalyticsEntry(
                            mContext,
                            "Opted-In",
                            null,
                            AnalyticsTracker.EventType.VIEW
                        );
                }
            } else
                if (null != mEventHandler) {
                    // Called instead of the prompt when the gate check cannot be added yet.
                    mEventHandler?.onNotReadyToAddBiometricsGateCheck()
                }
        }
    }


    /**
     * Records the audit log before the wrapper clears the opt-in, then the analytics entry.
     */
    internal fun biometricOptOut() = {
        this@SessionController.sendFingerPrintDisabledAuditLog()
        biometricsWrapper.biometricOptOut()
        DaggerWrapper.getComponent(mContext)
            .getLibUtil()
            .createAnalyticsEntry(
                mContext,
                "Opted-Out",
                null,
                AnalyticsTracker.EventType.VIEW
            );
    }

    /**
     * Stored sessions are cleared before the refresh token is revoked; the front door is shown
     * only when a config has been set.
     */
    internal fun deleteCredentials(
        handle: OAuthSessionHandler,
        passwordChanged: Boolean
    ) = {
        clearStoredSessions()
        refreshTokenController.revokeRefreshToken(
            mContext,
            oauthRequestBuilder,
            oauthRequests
        )
        if (::frontDoorConfig.isInitialized) showFrontDoorWithClearStack(frontDoorConfig)
        if (passwordChanged) {
            // passwordChanged picks which of the two dialogs follows the front door.
            showDialog(
                mContext.getString(R.string.kpca_error),
                mContext.getString(R.string.kpca_temporary_password_message)
            )
        } else {

            showDialogWithSignInButtonForBiometrics(
                mContext.getString(R.string.kpca_password_changed_title), mContext.getString(
                    R.string.kpca_error_last_password_reset_datetime_did_not_match_message
                )
            )

        }
    }

    /**
     * Built on first use from whatever mContext holds then; later changes to mContext do not
     * change this log.
     */
    private val deviceLog: KaiserDeviceLog by lazy {
        DaggerWrapper.getComponent(mContext).getKaiserDeviceLog()
    }

    /**
     * Handles a refresh token result: updates the access token on success and
     * reports the error to the handler on failure.
     */
    internal fun getRefreshToken(handler: ReauthResultHandler) = { result: Result<Tokens, AuthError> ->
        CoroutineScope(Dispatchers.Main).launch {
            // A success whose accessToken is null calls neither updateAccessToken nor the handler.
            result
                .mapSuspending { tokens: Tokens ->
                    tokens.accessToken?.let {
                        updateAccessToken(it, handler)
                    }
                }.mapFailureSuspending { error ->
                    handler.reauthResultAvailable(error)
                }
        }
    }
}
