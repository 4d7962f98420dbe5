/*
 * ViewModel behind the native MFA screen. setMfaTargetText splits the MFA configs into SMS and
 * email LiveData. requestPassCode asks the repository for a one-time passcode.
 * evaluateResultForUserMessage checks a successful response for a user-facing message. The two
 * generateAlertDialog overloads report the failure to analytics, log a failure view event and
 * return an error dialog. getFormattedTarget and getFormattedTargetWithLabel turn a masked phone
 * number or email into display text.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import analytics.KPAnalyticsError as AnalyticsError
import network.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.StringUtils

/**
 * @suppress
 */
class NativeMFAViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {


    /**
     * Both hold null until setMfaTargetText posts a config. postValue applies later on the main
     * thread, so reading value right after the call can still give the old config.
     */
    internal var smsConfig = MutableLiveData<MFAConfig>().apply {
        value = null
    }
    internal var emailConfig: MutableLiveData<MFAConfig> = MutableLiveData<MFAConfig>().apply {
        value = null
    }

    internal var mfaFlowHandler: MfaFlowHandler? = null
    /**
     * Written by evaluateResultForUserMessage and never cleared here, so it keeps the last message
     * found.
     */
    internal var errorFrom200Response: String? = null

    /**
     * Used for a wrong passcode. It reports the fixed code "-1" with the invalid-passcode text and
     * builds a dialog titled invalid entry.
     */
    fun generateAlertDialog(context: Context): AlertDialogFragment {
        DaggerWrapper.getComponent(context).getKPAnalytics().let {
            AnalyticsTracker.AnalyticsHelper.reportError(
                it,
                AnalyticsError(
                    "-1",
                    "MFA",
                    context.getString(R.string.kpca_2fa_invalid_passcode_error)
                )
            )
        }


        DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context,"mobileapp:2fa-interrupt:verify-identity:failure", null, AnalyticsTracker.EventType.VIEW)

        return AlertDialogFragment.newInstance(
            context.getString(R.string.kpca_error_invalid_entry),
            context.getString(R.string.kpca_2fa_invalid_passcode_error),
            dismissProgressHandler = true
        )
    }

    /**
     * A missing title falls back to the invalid-entry string. A missing description falls back to
     * the general service error body, in both the analytics report and the dialog.
     */
    internal fun generateAlertDialog(context: Context, error: AuthError): AlertDialogFragment {
        val kpAnalytics = DaggerWrapper.getComponent(context).getKPAnalytics()
        AnalyticsTracker.AnalyticsHelper.reportError(kpAnalytics,  AnalyticsError(error.code, "MFA", error.description
            ?: context.getString(R.string.kpca_general_service_error_body)))
        DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context,"mobileapp:2fa-interrupt:verify-identity:failure", null, AnalyticsTracker.EventType.VIEW)

        return AlertDialogFragment.newInstance(
            error.title ?: context.getString(R.string.kpca_error_invalid_entry),
            error.description ?: context.getString(R.string.kpca_general_service_error_body),
            true
        )
    }

    /**
     * Returns the repository response unchanged; no error handling here.
     */
    internal fun requestPassCode(flowId: String,  selectedId: String, repository: AuthRepository): NetworkResponse {
        return repository.requestOTP(flowId, selectedId)
    }

    internal fun getFormattedTargetWithLabel(target: String, context: Context): String {
        val formattedTarget = getFormattedTarget(target)
        // The label depends on whether the target contains "@". Formatting never changes such
        // targets, so this matches a check on the raw target.
        return if (formattedTarget.contains("@")) "${context.getString(R.string.kpca_2fa_method_email)} $formattedTarget" else "${context.getString(
            R.string.kpca_2fa_method_text
        )} $formattedTarget"
    }

    /**
     * Emails come back unchanged. Other targets are left-padded with "*" to ten characters and
     * grouped: "1234" becomes "******1234", then "(***) ***-1234"; "5551234567" becomes "(555)
     * 123-4567"; for longer input the rest stays in the last group.
     */
    internal fun getFormattedTarget(target: String): String {
        var formattedTarget = target
        if (!formattedTarget.contains("@")) {
            // Padding keeps substring(0, 3) and substring(3, 6) in range; an empty target gives
            // "(***) ***-****".
            while (formattedTarget.length < 10) {
                formattedTarget = "*$formattedTarget"
            }
            formattedTarget = "(" + formattedTarget.substring(
                0,
                3
            ) + ") " + formattedTarget.substring(3, 6) + "-" + formattedTarget.substring(
                6
            )
        }
        return formattedTarget
    }

    /**
     * Returns false and stores the message when StringUtils finds one. It returns true when none
     * is found, and also when getUserMessage throws, because the exception is swallowed.
     */
    internal fun evaluateResultForUserMessage(result : NetworkResponse) : Boolean {
        try {
            val userMessage = StringUtils.getUserMessage(result)
            if (userMessage != null) {
                errorFrom200Response = userMessage
                return false
            }
        } catch (e: java.lang.Exception) {
        }
        return true
    }

    internal fun setMfaTargetText(configs: List<MFAConfig>) {
        // Types other than SMS and EMAIL are ignored. If two configs share a type, the last one
        // posted wins.
        configs.forEach { config ->
            when (config.type) {
                MFAConfig.MFAType.SMS -> smsConfig.postValue(config)
                MFAConfig.MFAType.EMAIL -> emailConfig.postValue(config)
                else -> {}
            }

        }
    }





}
