/*
 * Starts an OAuth authorization in a browser and watches the browser tab so that a failed login
 * can be retried. requestAuthorization gets the authorization service and session controller from
 * the injected component. authorize then builds the result and cancellation pending intents and
 * checks for a browser. If the chosen browser supports custom tabs, the code binds to its service
 * and opens a session with the navigation callback before it sends the request; otherwise it sends
 * the request at once. SessionController holds the shared in-progress flag and the service
 * connection.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import net.openid.appauth.AppAuthConfiguration

import net.openid.appauth.browser.BrowserSelector

import net.openid.appauth.AuthorizationService

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.util.DynatraceEvents
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class OauthRequestController {

    private val TAG = "OauthRequestController"
    /**
     * Set by requestAuthorization; authorize and startAuthorizationRequest read these, so calling
     * either of them first throws for an uninitialized lateinit property.
     */
    internal lateinit var mAuthService: AuthorizationService
    internal lateinit var sessionController: SessionController
    internal var intentResolver: IntentResolver = IntentResolver
    /**
     * Cleared by authorize and set once per binding in onCustomTabsServiceConnected; when it is
     * null, the request goes out without a session.
     */
    private var customTabsSession: CustomTabsSession? = null

    // Retries the login when the tab is shown again after its navigation was aborted or failed
    private var customTabsCallback = object : CustomTabsCallback() {

        // Set when the tab is hidden and cleared on every tab-shown event, so a retry needs a hide
        // before the show.
        var isTabHidden = false
        var isNavAborted: Boolean = false

        // Events 4, 6, 5 (aborted, hidden, shown) call retryLogin; events 2, 6, 5 only reset
        // isTabHidden, because the last navigation finished.
        override fun onNavigationEvent(navigationEvent: Int, bundle: Bundle?) {
            when (navigationEvent) {
                2 -> isNavAborted = false // navigation finished
                4 -> isNavAborted = true // navigation aborted
                3 -> isNavAborted = true // navigation failed
                1 -> isNavAborted = false // navigation started
                6 -> isTabHidden = true // tab hidden
                5 -> { // tab shown
                    if (isTabHidden && isNavAborted) {
                        SessionController.retryLogin()
                    }
                    isTabHidden = false
                }
            }
            super.onNavigationEvent(navigationEvent, bundle)
        }
    }

    @SuppressLint("WrongConstant")
    internal fun authorize(context: Context) {
        SessionController.isLoginCallInProgress = true
        // Drops any earlier binding and session so the next connection creates a fresh session and
        // sends one request.
        SessionController.unbindService(context.applicationContext)
        customTabsSession = null

        val mResultIntent = Intent(context, OauthResultActivity::class.java)
        val mCancellationIntent = Intent(context, OauthCancellationActivity::class.java);
        val mResultPendingIntent: PendingIntent
        val mCancellationPendingIntent: PendingIntent

        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed there,
        // while older versions take no flags. Both intents use request code 0 but target different
        // activities, so they stay distinct.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            mResultPendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    mResultIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            mCancellationPendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    mCancellationIntent,
                    PendingIntent.FLAG_MUTABLE
                )
        } else {
            mResultPendingIntent =
                PendingIntent.getActivity(context, 0, mResultIntent, 0)
            mCancellationPendingIntent =
                PendingIntent.getActivity(context, 0, mCancellationIntent, 0)
        }

        // Without a browser the login is abandoned: the spinner is hidden, a toast is shown, the
        // host activity is finished and the in-progress flag is cleared.
        if (intentResolver.checkForBrowserAvailable(SessionController.mContext)) {
            launchCustomTabs(mResultPendingIntent, mCancellationPendingIntent)
        } else {
            sessionController.hideProgressBar()
            Toast.makeText(
                SessionController.mContext,
                R.string.kpca_web_browser_not_available,
                Toast.LENGTH_LONG
            ).show()
            sessionController.fragmentHelper.finishFragmentHostActivity()
            SessionController.isLoginCallInProgress = false
            Log.d(TAG, "No browser available to access auth page")
        }
    }

    private fun launchCustomTabs(
        mResultPendingIntent: PendingIntent,
        mCancellationPendingIntent: PendingIntent
    ) {
        // Pick the browser that will show the auth page
        val packageInfo = BrowserSelector.select(SessionController.mContext, AppAuthConfiguration.DEFAULT.browserMatcher)
        // If no browser matches, packageInfo is null and no request is started.
        packageInfo?.apply {
            if (this.useCustomTab) {
                // Stored on SessionController so that authorize can unbind it on the next login.
                SessionController.connection = object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(
                        name: ComponentName,
                        client: CustomTabsClient
                    ) {
                        // The null check stops a repeated connection from creating a second
                        // session and a second authorization request.
                        if (customTabsSession == null) {
                            customTabsSession = client.newSession(customTabsCallback)
                            client.warmup(0)
                            startAuthorizationRequest(
                                mResultPendingIntent,
                                mCancellationPendingIntent
                            )
                        }
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {

                    }
                }
                CustomTabsClient.bindCustomTabsService(
                    SessionController.mContext.applicationContext,
                    this.packageName, SessionController.connection!!
                )
            } else {
                // Browsers without custom tab support get the request directly, with no session
                // and no navigation callback, so an abort is not retried.
                startAuthorizationRequest(mResultPendingIntent, mCancellationPendingIntent)
            }
        }
    }

    fun requestAuthorization(context: Context) {
        SessionController.isLoginCallInProgress = false
        mAuthService = DaggerWrapper.getComponent(context).getAuthorizationService()
        sessionController = DaggerWrapper.getComponent(context).getSessionController()
        authorize(context)
    }

    internal fun startAuthorizationRequest(
        mResultPendingIntent: PendingIntent,
        mCancellationPendingIntent: PendingIntent?
    ) {
        // The endpoint is the environment's OAuth base URL with the authorization path appended.
        val builder =
            Uri.parse(sessionController.mEnvironmentConfig.getOAuthApiURL() + "/as/authorization.oauth2")
        val m = mAuthService.createCustomTabsIntentBuilder(builder)
        m.setShareState(2)
        // Attaching the session sends this tab's navigation events to customTabsCallback.
        customTabsSession?.apply {
            m.setSession(this)
        }
        val customTabsIntent = m.build()
        val headers = Bundle()
        // Passes the app language as an accept-language header through the browser headers extra.
        headers.putString("accept-language", LocaleUtils.getAppLanguage())
        customTabsIntent.intent.putExtra("com.android.browser.headers", headers)
        val mAuthRequest = OauthRequestBuilders.authRequestBuilder()
        // When the flow ends, the result or cancellation pending intent opens OauthResultActivity
        // or OauthCancellationActivity.
        mAuthService.performAuthorizationRequest(
            mAuthRequest,
            mResultPendingIntent,
            mCancellationPendingIntent,
            customTabsIntent
        )
        // Reported as soon as the request is handed to the service, not when login succeeds.
        DaggerWrapper.getComponent(SessionController.mContext).getDynaTraceUtil()
            .reportEvent(DynatraceEvents.regularSignIn)
    }
}
