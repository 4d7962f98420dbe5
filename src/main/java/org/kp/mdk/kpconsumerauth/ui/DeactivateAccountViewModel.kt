/*
 * Holds the shared state and actions of the deactivation flow. openDeactivateAccountURL checks for
 * a browser first and then the network. It notifies the event handler, opens the client's
 * deactivate URL and finishes the activity. A failed check instead posts a sentinel string to
 * showError, which the confirmation fragment observes. sendAnalyticsEntry logs view events, tagged
 * "_ADA" when accessibility is on.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.analytics.AnalyticsTracker

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.IntentResolver

class DeactivateAccountViewModel : ViewModel() {

    internal val TAG = "Deactivate Account"

    /**
     * Starts as an empty string, posted asynchronously, which the observer treats as no error.
     */
    internal val showError = MutableLiveData<String>().apply { postValue("") }

    /**
     * A resolver assigned before checkForBrowser runs is used as is. Otherwise the first call sets
     * it to the IntentResolver object.
     */
    internal lateinit var intentResolver: IntentResolver

    internal fun openDeactivateAccountURL(activity: FragmentActivity) {
        // The browser check comes first. With neither a browser nor a network the user sees the
        // "Not Available" toast, not the connection dialog.
        if (checkForBrowser(activity)) {
            if (DaggerWrapper.getComponent(activity).getNetworkUtils().isNetworkAvailable()) {
                try {
                    // A thrown UninitializedPropertyAccessException is only logged, and the URL is
                    // still opened.
                    DaggerWrapper.getComponent(activity).getSessionController().mEventHandler?.onDeactivateCalled()
                } catch (e: UninitializedPropertyAccessException) {
                    DaggerWrapper.getComponent(activity)
                        .getKaiserDeviceLog()?.d(
                            TAG,
                            "Event Handler not available or not configured"
                        )
                }
                val deactivateAccountURL = DaggerWrapper.getComponent(activity).getSessionController().mClientInfo.signInHelpDeactivateURL
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deactivateAccountURL.toString()))
                // The browser starts in its own task, and finish then closes the flow's activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            } else
                showError.postValue("no_internet_connection_available")
        } else
            showError.postValue(("Not Available"))
    }

    internal fun checkForBrowser(activity: FragmentActivity): Boolean {
        if (!this::intentResolver.isInitialized) {
            intentResolver = IntentResolver
        }
        return intentResolver.checkForBrowserAvailable(activity)
    }

    internal fun sendAnalyticsEntry(context: Context, logEntry: String) {
        // Accessibility decides the extra tag: "_ADA" when it is on, null otherwise. Every entry
        // uses the VIEW event type.
        DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
            context,
            logEntry,
            if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                "_ADA"
            } else null, AnalyticsTracker.EventType.VIEW
        )
    }
}
