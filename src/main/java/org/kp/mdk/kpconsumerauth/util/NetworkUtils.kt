/*
 * Gates work on network connectivity and handles the offline case: it reports the failure to
 * analytics, shows a non-cancelable no-internet dialog, and can build a NO_INTERNET AuthError. It
 * also reads the app version name and merges selected session cookies into a request cookie map.
 * The context property is mutable: showNoNetworkDialog replaces it with any context it is given,
 * and every later call on the same instance, including the connectivity check, uses that context.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import analytics.KPAnalyticsError
import app.analytics.AnalyticsTracker
import cookie.SessionCookieStore
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.InternetFailureHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import androidx.appcompat.view.ContextThemeWrapper

class NetworkUtils(var context: Context) {

    /**
     * Runs function only when isNetworkAvailable is true; otherwise the handler runs first and the
     * dialog is shown after it, and function is not called.
     */
    internal fun requireInternetConnection(
        ctx: Context?=null,
        activity: FragmentActivity? = null,
        noInternetHandler: InternetFailureHandler? = null,
        function: () -> Unit
    ) {
        if (isNetworkAvailable()) {
            function()
        } else {
            noInternetHandler?.handleNoInternetLogic()
            showNoNetworkDialog(ctx,activity)
        }
    }

    fun showNoNetworkDialog(
        ctx: Context? = null,
        activity: FragmentActivity? = null,
        cause: String? = null,
        onDismiss: (() -> Unit)? = null  // optional callback
    ) {
        // The given context replaces the stored one for the rest of this instance's life, not just
        // this call.
        ctx?.let { this.context = it }

        // A cause is sent only when given, under the localized no-internet title as the property
        // key.
        if (cause != null) {
            DaggerWrapper.getComponent(this.context).getKPAnalytics()

            val key = context.getString(R.string.kpca_error_no_internet_connection)
            // Report the cause to every analytics provider
            for (provider in AnalyticsTracker.providers) {
                provider.sendUserProperty(key, cause)
            }
        }

        // Reported on every call, code "-1", before the dialog is built.
        AnalyticsTracker.AnalyticsHelper.reportError(DaggerWrapper.getComponent(this.context).getKPAnalytics(),
            KPAnalyticsError(
                "-1",
                context.getString(R.string.kpca_error_no_internet_connection),
                context.getString(R.string.kpca_error_please_check_network))
        )

        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
        builder.setTitle(context.getString(R.string.kpca_error_no_internet_connection))
        builder.setMessage(context.getString(R.string.kpca_error_please_check_network))
        // Back presses and outside touches do not cancel the dialog, so the user leaves through
        // the dismiss button.
        builder.setCancelable(false)

        builder.setPositiveButton(context.getString(R.string.kpca_dismiss_button)) { _, _ ->
            onDismiss?.invoke() ?: run {
                activity?.finish()
                ProgressHandler.hideProgressBar()
            }
        }
        // Cancelling the dialog is handled like a back press
        builder.setOnCancelListener {
            // As the dialog is not cancelable, this runs only if cancel is called on it from code.
            FragmentHelper().fragmentOnBackPressedLogic()
        }
        builder.show()
    }

    fun createNoNetworkAuthError(): AuthError {
        return AuthError(
            code = AuthErrorCode.NO_INTERNET.name,
            title= context.getString(R.string.kpca_error_no_internet_connection),
            description = context.getString(R.string.kpca_error_please_check_network)
        )
    }

    fun getBuildVersionName(): String {
        return try {
            val pInfo: PackageInfo =
                context.getPackageManager().libGetPackageInfoCompat(context.getPackageName(),0)
            pInfo.versionName
        } catch (exception: Exception) {
            ""
        }
    }

    fun isNetworkAvailable(): Boolean{
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network : Network? = connectivityManager.activeNetwork
        // No active network, or no capabilities for it, means unavailable.
        if (network == null) return false

        val activeNetwork : NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
        if (activeNetwork == null) return false

        // Available means the active network uses one of these five transports; any other
        // transport returns false.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)-> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)-> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)-> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)-> true
            else -> false
        }
    }

    /**
     * Copies the caller's map, then overlays the nine named cookies taken from the store; a store
     * value replaces an existing entry with the same name, e.g. existing PF=a with stored PF=b
     * yields PF=b, while names absent from the store keep their existing values.
     */
    fun populateCookies(
        existingCookieMap: Map<String, String>,
        cookieStore: SessionCookieStore? = null
    ): Map<String, String> {
        // A new map, so the caller's map is never modified.
        val cookies = mutableMapOf<String, String>()

        if (existingCookieMap.isNotEmpty()) {
            cookies.putAll(existingCookieMap)
        }
        // Get store — either passed-in or fallback to global
        val store = cookieStore ?: SessionCookieStore.getInstance()
        // Extract PF cookie
        store.getCookie("PF")?.value?.let { cookies.put("PF", it) }
        // Extract dtCookie
        store.getCookie("dtCookie")?.value?.let { cookies.put("dtCookie", it) }
        // Extract soguid
        store.getCookie("soguid")?.value?.let { cookies.put("soguid", it) }
        // Extract S_cookie
        store.getCookie("S")?.value?.let { cookies.put("S", it) }
        // Extract SL_cookie
        store.getCookie("SL")?.value?.let { cookies.put("SL", it) }
        // Extract KPSessionId
        store.getCookie("KPSessionId")?.value?.let { cookies.put("KPSessionId", it) }
        // Extract HSESSIONID
        store.getCookie("HSESSIONID")?.value?.let { cookies.put("HSESSIONID", it) }
        // Extract kpVisitorId
        store.getCookie("kp-visitor-id")?.value?.let { cookies.put("kp-visitor-id", it) }
        // Extract InteruptSession
        store.getCookie("InteruptSession")?.value?.let { cookies.put("InteruptSession", it) }
        return cookies
    }
}
