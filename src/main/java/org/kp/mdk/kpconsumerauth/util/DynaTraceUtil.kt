/*
 * Sends authentication telemetry to Dynatrace and the app's analytics tracker, and times web
 * requests. Request timing uses a tag and timing object from the Dynatrace agent, which the caller
 * holds between getTagAndTiming and stopRequestTracing. Events, values and errors go through the
 * analytics object that DaggerWrapper's component returns for the stored context. Each report is
 * wrapped in a block passed to ExecutorImpl().launchIO, and failures inside it are only logged, so
 * callers never see reporting exceptions. reportEvent turns a DynatraceEvents constant into a
 * fixed event name before handing it to createActionReportEvent.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context

import java.net.MalformedURLException

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.log.KaiserDeviceLog

import analytics.KPAnalyticsError as ErrorReport
import app.analytics.AnalyticsTracker.AnalyticsHelper as KPAnalytics

class DynaTraceUtil(private val context: Context) {

    private val TAG = "DynaTraceUtil"
    /**
     * Resolved once at construction. Every log call uses a safe call, so when this is null,
     * reporting failures pass without any trace.
     */
    private val deviceLog: KaiserDeviceLog? = DaggerWrapper.getComponent(context).getKaiserDeviceLog()

    /**
     * Asks the agent for a fresh request tag and the timing object bound to that tag. Both are
     * returned so the caller can attach the tag to its outgoing request and later pass the same
     * timing to stopRequestTracing.
     */
    internal fun getTagAndTiming(): Pair<String, WebRequestTiming> {
        val tag = Dynatrace.getRequestTag()
        val timing = Dynatrace.getWebRequestTiming(tag)
        return tag to timing
    }

    /**
     * Ends the timing with the URL, HTTP status and a fixed status text chosen by success.
     */
    internal fun stopRequestTracing(timing: WebRequestTiming, url: String, statusCode: Int, success: Boolean) {
        val status = if(success) {"WEB REQUEST SUCCEEDED"} else { "WEB REQUEST FAILED" }
        try{
            timing.stopWebRequestTiming(url, statusCode, status)
        }catch (e: MalformedURLException){
            deviceLog?.v(TAG,"Unable to complete stopWebRequestTiming")
        }catch (e: Exception){
            deviceLog?.v(TAG,"Error occurred while trying to stop web tracing")
        }
    }


    /**
     * Tracks an event named valueName whose single attribute uses the same key and holds the value
     * as a string. For example, reportValue("retries", 3) sends event "retries" with {"retries":
     * "3"}.
     */
    fun reportValue(valueName: String, value: Any) {
        (ExecutorImpl().launchIO {
            try {
                // The analytics object is looked up inside the block on every call rather than
                // cached in a field.
                val kpAnalytics = DaggerWrapper.getComponent(context).getKPAnalytics()
                kpAnalytics.trackEventWithDefaults(valueName, hashMapOf(valueName to value.toString()))
            }catch (e: Exception){
                deviceLog?.e(TAG, "Unable to report value to Dynatrace: $e")
            }
        })
    }

    /**
     * Every parameter is optional. One call can report a mapped enum event, a free-form eventName,
     * or both, and each is sent as a separate launch.
     */
    fun reportEvent(
        events: DynatraceEvents? = null,
        eventName: String? = null,
        interrupt: String? = null,
        isAccessibilityEnabled: Boolean? = false,
        additionalInfo: String? = null
    ) {
        // A null events value falls to the else branch and reports nothing here. Only signInHelp,
        // frontDoorSignIn, frontDoorBiometricSignIn and bannerAlert pass isAccessibilityEnabled
        // on, so every other event ignores it.
        when (events) {
            DynatraceEvents.termsAndCondition -> createActionReportEvent("Terms and Condition")
            DynatraceEvents.signInHelp -> createActionReportEvent("Sign in help", isAccessibilityEnabled)
            DynatraceEvents.callHepDesk -> createActionReportEvent("Called Help Desk")
            DynatraceEvents.forgotPassword -> createActionReportEvent("Forgot Password Flow")
            DynatraceEvents.registrationStarted -> createActionReportEvent("Registration Started")
            DynatraceEvents.registrationFinished -> createActionReportEvent("Registration Finished")
            DynatraceEvents.privacyPolicy -> createActionReportEvent("Privacy Policy")
            DynatraceEvents.regularSignIn -> createActionReportEvent("Sign-In")
            DynatraceEvents.frontDoorSignIn -> createActionReportEvent("FrontDoor Sign-In", isAccessibilityEnabled)
            DynatraceEvents.frontDoorBiometricSignIn -> createActionReportEvent("FrontDoor Biometric Sign-In", isAccessibilityEnabled)
            DynatraceEvents.biometricSignIn -> createActionReportEvent("Biometric Sign-In")
            DynatraceEvents.signout -> createActionReportEvent("Signed-Out")
            DynatraceEvents.sessionSignOut -> createActionReportEvent("Session Signed-Out")
            DynatraceEvents.optedIn -> createActionReportEvent("Opted-In")
            DynatraceEvents.optedOut -> createActionReportEvent("Opted-Out")
            // The interrupt text itself becomes the event name. If interrupt is null, Kotlin's
            // toString on a null reference sends the literal name "null".
            DynatraceEvents.interrupt -> createActionReportEvent(interrupt.toString())
            DynatraceEvents.revokeToken -> createActionReportEvent("Token revoked")
            DynatraceEvents.lookupUserID -> createActionReportEvent("Look up User ID")
            DynatraceEvents.successfullSignedIn -> createActionReportEvent("Signed in successfully")
            DynatraceEvents.bannerAlert -> createActionReportEvent("Banner Alert Opened", isAccessibilityEnabled)
            DynatraceEvents.automaticSignIn -> createActionReportEvent("Automatic Sign-In")
            DynatraceEvents.secondUser -> createActionReportEvent("Second User on same device")
            DynatraceEvents.changePasswordStarted -> createActionReportEvent("Change Password Started")
            DynatraceEvents.changePasswordSucceeded -> createActionReportEvent("Change Password Succeeded")
            DynatraceEvents.changePasswordCancelled -> createActionReportEvent("Change Password Cancelled")
            DynatraceEvents.tempPasswordStarted -> createActionReportEvent("Temporary Password Started")
            DynatraceEvents.tempPasswordSucceeded -> createActionReportEvent("Temporary Password Succeeded")
            DynatraceEvents.tempPasswordFailed -> createActionReportEvent("Temporary Password event Failure")
            DynatraceEvents.tempPasswordCompleted -> createActionReportEvent("Temporary Password Finished Successfully")
            DynatraceEvents.tempPasswordCancelled -> createActionReportEvent("Temporary Password Cancelled")
            DynatraceEvents.updateUserIdStarted -> createActionReportEvent("Update User ID Started")
            DynatraceEvents.updateUserIdSucceeded -> createActionReportEvent("Update User ID Succeeded")
            DynatraceEvents.updateUserIdCancelled -> createActionReportEvent("Update User ID Cancelled")
            DynatraceEvents.pingAccessSignIn -> createActionReportEvent("Signed in Through Ping Access Token")
            DynatraceEvents.noAccessTokenFound -> createActionReportEvent("NO_ACCESS_TOKEN_FOUND")
            DynatraceEvents.touchOnSave -> createActionReportEvent("Touch on Save")
            DynatraceEvents.oAuhActivityCreated -> createActionReportEvent("OAuth activity created")
            DynatraceEvents.tokenReceived -> createActionReportEvent("Token response received")
            DynatraceEvents.eventAuthFlowRecord -> createActionReportEvent("Authentication instruction history")
            DynatraceEvents.mfaOTPScreen -> createActionReportEvent("mobileapp:2fa-interrupt:verify-identity")
            // The only branch that passes additionalInfo. It is appended after a space, so
            // additionalInfo "sms" yields "mobileapp:2fa-interrupt:getpasscode: sms".
            DynatraceEvents.mfaMethod -> createActionReportEvent("mobileapp:2fa-interrupt:getpasscode:", additionalInfo = additionalInfo)
            DynatraceEvents.mfaResendPasscode -> createActionReportEvent("mobileapp:2fa-interrupt:verify-identity:resend-passcode")
            DynatraceEvents.mfaMethodSelectionScreen -> createActionReportEvent("mobileapp:2fa-interrupt:getpasscode")
            DynatraceEvents.mfaSucceeded -> createActionReportEvent("MFA Succeeded")
            // Goes through the error path instead of an action event. additionalInfo becomes the
            // error code, with an empty code when it is null.
            DynatraceEvents.mfaError -> reportError(AuthError(title = "MFA: ", description = "MFA", code = additionalInfo ?: ""), -1)
            DynatraceEvents.nativeMfaGetPasscodeContinueClicked -> createActionReportEvent("mobileapp:2fa-interrupt:getpasscode:continue")
            DynatraceEvents.nativeMfaGetPasscodeBackClicked -> createActionReportEvent("mobileapp:2fa-interrupt:getpasscode:back")
            DynatraceEvents.nativeMfaVerifyPasscodeContinueClicked -> createActionReportEvent("mobileapp:2fa-interrupt:verify-identity:continue")
            DynatraceEvents.nativeMfaVerifyPasscodeBackClicked -> createActionReportEvent("mobileapp:2fa-interrupt:verify-identity:back")
            DynatraceEvents.nativeSignInViewLoaded -> createActionReportEvent("mobileapp:consumer-sign-on")
            DynatraceEvents.nativeViewRememberMeEnabled -> createActionReportEvent("mobileapp:consumer-sign-on:remember-me:on")
            DynatraceEvents.nativeViewRememberMeDisabled -> createActionReportEvent("mobileapp:consumer-sign-on:remember-me:off")
            DynatraceEvents.nativeViewShowPasswordTapped -> createActionReportEvent("mobileapp:consumer-sign-on:show-password")
            DynatraceEvents.nativeViewHidePasswordTapped -> createActionReportEvent("mobileapp:consumer-sign-on:hide-password")
            DynatraceEvents.nativeViewSignInButtonClicked -> createActionReportEvent("mobileapp:consumer-sign-on:sign-in-button")
            DynatraceEvents.nativeViewBackButtonClicked -> createActionReportEvent("mobileapp:consumer-sign-on:back- button")
            DynatraceEvents.nativeViewSignInHelpClicked -> createActionReportEvent("mobileapp:consumer-sign-on:forgot-userid-or-password")
            DynatraceEvents.nativeViewRegisterButtonClicked -> createActionReportEvent("mobileapp:consumer-sign-on:register-for-an-account")
            DynatraceEvents.nativeViewTncClicked -> createActionReportEvent("mobileapp:consumer-sign-on:terms-and-conditions")
            DynatraceEvents.nativeViewPrivacyPolicyClicked -> createActionReportEvent("mobileapp:consumer-sign-on:privacy-statement")
            DynatraceEvents.sessionControllerInitializationFinished -> createActionReportEvent("SessionController_Initialize() finished initialization")
            DynatraceEvents.daggerWrapperInitializationFinished -> createActionReportEvent("DaggerWrapper_initComponent() finished initialization")
            else -> {}
        }
        // This runs after the when block and independently of it, so passing both events and
        // eventName sends two events.
        eventName?.let {
            createActionReportEvent(it)
        }
    }

    /**
     * Builds the analytics error report from the code, title and description of the AuthError, in
     * that order. The helper then submits it with the injected analytics object.
     */
    fun reportError(error: AuthError, errorCode: Any) {
        (ExecutorImpl().launchIO {
            try {
                val errorReport = ErrorReport(error.code, error.title, error.description)
                KPAnalytics.reportError(DaggerWrapper.getComponent(context).getKPAnalytics(), errorReport)
            }catch (e: Exception){
                deviceLog?.e(TAG, "Unable to report error to Dynatrace: $e")
            }
        })
    }

    /**
     * Builds the final event name inside the launched block and submits it with default
     * attributes. Any exception is logged without its details.
     */
    private fun createActionReportEvent(eventName: String, isAccessibilityEnabled: Boolean? = false, additionalInfo: String? = null){
        (ExecutorImpl().launchIO {
            try {
                var updatedEventName = eventName
                // With accessibility on, "Sign in help" becomes "Sign in help_ADA".
                if (isAccessibilityEnabled == true) {
                    updatedEventName = "${eventName}_ADA"
                }
                // A non-null additionalInfo rebuilds the name from the original eventName plus a
                // space and the info. This replaces any name set in the step above.
                additionalInfo?.let {
                    updatedEventName = "$eventName $additionalInfo"
                }
                val kpAnalytics = DaggerWrapper.getComponent(context).getKPAnalytics()
                kpAnalytics.trackEventWithDefaults(updatedEventName)
            }catch (e: Exception){
                deviceLog?.e(TAG, "Unable to report event to Dynatrace")
            }
        })
    }

    /**
     * Needs no instance or context, because it only asks the Dynatrace agent for its current
     * request tag.
     */
    companion object{
        fun validateDynatraceTag(): String? {
            val requestTag = Dynatrace.getRequestTag()
            // Returns null when the tag is empty or contains only whitespace. Callers therefore
            // get either a usable tag or null.
            return if (requestTag.isNotEmpty() && requestTag.isNotBlank()) {
                requestTag
            } else {
                null
            }
        }
    }

}
