/*
 * Opens the phone dialer on the sign-in help number and then records an analytics entry. The
 * number comes from the session's client info, or from a string resource when that is null. Any
 * exception is caught and logged, never thrown to the caller.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

/**
 * Used to make a phone call to Help desk number for assistance
 */
class TelephonyUtil {
    fun callAction(context: Context) {
        try {
            val callIntent = Intent(Intent.ACTION_DIAL)
            val sessionController = DaggerWrapper.getComponent(context).getSessionController()
            val phoneNumber = sessionController.mClientInfo.signInHelpContactNumber ?: context.getString(R.string.kpca_help_call_assistance_phone_number)
            callIntent.data = Uri.parse("tel:${phoneNumber.trim()}")
            IntentResolver.resolveCallIntents(context, callIntent)

            // This runs only after IntentResolver has handled the intent, so a failure there skips
            // the analytics entry and goes to the log instead.
            DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context, "Called Help Desk", null, AnalyticsTracker.EventType.VIEW)
        } catch (ex: Exception) {
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.e("AuthErrorDialog", "Unable to make a phone call")
        }
    }
}
