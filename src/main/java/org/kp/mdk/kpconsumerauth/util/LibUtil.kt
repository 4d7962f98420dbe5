/*
 * Groups accessibility, analytics and diagnostics helpers that reach app services through the
 * DaggerWrapper component for the given context. Analytics events and Dynatrace request timing go
 * through the component's analytics tracker. Failures are logged to the device log or ignored,
 * never rethrown to the caller.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming
import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

object LibUtil {
    private val TAG = LibUtil::class.java.simpleName

    // Sends a focus accessibility event to the view once the delay has passed
    fun sendFocusAfterDelay(view: View?, delay: Long) {
        view?.let {
            // Posting to the main looper makes the event fire on the UI thread; a null view posts
            // nothing.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, delay)
        }
    }

    internal fun createAnalyticsEntry(
        context: Context,
        event: String,
        description: String? = null,
        type: AnalyticsTracker.EventType
    ) {
        try {
            mapOf("additionalInfo" to description).apply {
                // Additional info is passed only when description is non-null; otherwise the
                // tracker receives null instead of a map holding a null value.
                DaggerWrapper.getComponent(context)
                    .getKPAnalytics()
                    .trackEvent(event, this.takeIf { it["additionalInfo"] != null } as Map<String, String>?, type, null, null)
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Only an uninitialized lateinit property is caught here, and the log call is skipped
            // when the device log is null.
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.e(TAG, "Unable to create analytics event")
        }
    }

    fun getGrantedPermissionsCount(context: Context): Int {
        val grantedPermissions: MutableList<String> = ArrayList()
        try {
            // The package name comes from SessionController.mContext, not from the context
            // argument.
            val pi =
                context.packageManager.getPackageInfo(SessionController.mContext.packageName, PackageManager.GET_PERMISSIONS)
            for (i in pi.requestedPermissions.indices) {
                // Each requested permission has a matching flags entry, and only entries with the
                // GRANTED bit set are counted.
                if (pi.requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                    grantedPermissions.add(pi.requestedPermissions[i])
                }
            }
        } catch (e: Exception) {
            // The method still returns the size of the list, which is zero if the package lookup
            // failed.
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.e(TAG, "Unable to get permissions count")
        }

        return grantedPermissions.size
    }

    internal fun getTagAndTiming(context: Context): Pair<String?, WebRequestTiming?> {
        var tag: String? = null
        var timing: WebRequestTiming? = null

        try {
            // Both values stay null when the tracker has no timing or the lookup throws.
            DaggerWrapper.getComponent(context).getKPAnalytics().getDynatraceTiming()?.apply {
                tag = first
                timing = second
            }
        } catch (e : Exception) {
            // Timing is optional; failures are ignored
        }
        return tag to timing
    }

    internal var timeTokenReceived: Long? = null

    /**
     * Returns null when the tag is empty or only whitespace.
     */
    fun validateDynatraceTag() : String? = Dynatrace.getRequestTag()
        .takeIf { it.isNotEmpty() && it.isNotBlank() }
}
