/*
 * Runs the self-registration web flow and publishes its screen state to the UI. loadWebView checks
 * connectivity, fills one shared WebViewState and publishes it through state. The inner
 * WebViewClient then changes that same object on page events and link taps, and calls update to
 * publish it again. tel: links set a short-lived dialDestination. Exit links pass through
 * overrideUrl to exitWebView, which may show sign-in, toggle the help fragment, start a dial or
 * view intent, or open the Play Store, and most branches end by setting finish. environmentURL is
 * lateinit and is set only by an online loadWebView, so that call must come before getWebViewUrl
 * or envUrl.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.TargetApi
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.commit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker.EventType
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils
import java.net.MalformedURLException
import java.net.URL

class SelfRegisterViewModel(var mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Fetched from the DaggerWrapper component on first access; the signon branch of exitWebView
     * asks the component again instead of using this property.
     */
    val sessionController: SessionController by lazy{
        DaggerWrapper.getComponent(mApplication.applicationContext).getSessionController()
    }

    /**
     * Matched by substring against the URL path in overrideUrl. A path such as
     * /exittomobilenative/signon contains both of the first two entries, so the loop there calls
     * exitWebView once for each match.
     */
    private val exitPaths = listOf("/exittomobilenative", "/exittomobilenative/signon", "/get-care")
    /**
     * One instance is reused for every publish, so observers receive the same object with its
     * fields changed in place.
     */
    private var webViewState = WebViewState()
    internal lateinit var environmentURL : String
    private val mutableState = MutableLiveData<WebViewState>()
    /**
     * Starts false and is set to true with postValue when the forgot-password page starts; nothing
     * in this class sets it back.
     */
    val refreshTitle: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    internal lateinit var networkUtils : NetworkUtils

    val state : LiveData<WebViewState>
    get() = mutableState

    /**
     * A non-null netWorkUtil is used as given; otherwise the instance comes from the DaggerWrapper
     * component.
     */
    fun loadWebView(env: EnvironmentConfig, netWorkUtil: NetworkUtils? = null) {
        if(netWorkUtil == null) {
            networkUtils = DaggerWrapper.getComponent(mApplication.applicationContext).getNetworkUtils()
        }else{
            networkUtils = netWorkUtil
        }
        // When offline, environmentURL is left unassigned, so getWebViewUrl or envUrl will throw
        // if no earlier online call has set it.
        if (!networkUtils.isNetworkAvailable()) {
            webViewState.showNetworkError = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
        } else {
            webViewState.showNetworkError = false
            webViewState.showProgressIndicator = true
            webViewState.showWebView = true
            environmentURL = env.webURL
        }

        // Uses setValue, so LiveData requires this call on the main thread.
        mutableState.value = webViewState

        // The start event is logged whether or not the network check passed.
        val libUtil = DaggerWrapper.getComponent(mApplication.applicationContext).getLibUtil()
        libUtil.createAnalyticsEntry(mApplication.applicationContext, "Registration Started", null, EventType.VIEW)
    }

    val envUrl : String
        get() = environmentURL

    /**
     * If environmentURL is X, the result is X/register.mobile.html.
     */
    fun getWebViewUrl():String{
        return "$environmentURL/register.mobile.html"
    }

    /**
     * Each call builds a new client, but every client changes the view model's single
     * webViewState.
     */
    fun getWebViewClient(): ConsumerAuthWebViewClient {
        return ConsumerAuthWebViewClient()
    }

    inner class ConsumerAuthWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            // Every finished page clears both the progress and web view flags, then publishes the
            // result.
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
            update()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // A null url gives null == true, which is false, so no refresh is posted.
            if(url?.contains("/forgot-password.mobile.html") == true) {
                refreshTitle.postValue(true)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Blank URLs return false, so the WebView loads them itself.
            return if (StringUtils.isKpBlank(url)) {
                false
            } else {
                when{
                    url.startsWith("tel:") ->{
                        // The number is published and then cleared, so a later update does not
                        // send the same dial request again.
                        webViewState.dialDestination = url
                        update()
                        webViewState.dialDestination = null
                        true
                    }
                    // This check ignores case, but the path match in overrideUrl and the checks in
                    // exitWebView are case-sensitive.
                    url.contains("/exittomobilenative/signon", true) ->{
                        overrideUrl(url)
                        true
                    }
                    else ->{
                        // Only this String overload logs the finished event; the
                        // WebResourceRequest overload does not.
                        reportRegistrationFinishedToDynatrace(url)
                        // overrideUrl returns false, so the WebView still loads the URL after any
                        // exit handling.
                        overrideUrl(url)
                    }
                }
            }
        }

        private fun reportRegistrationFinishedToDynatrace(url: String) {
            val params = StringUtils.processUrlParameters(url)
            // The event is logged only when the parsed parameters map name to userid.
            if (params.containsKey("name") && params["name"] == "userid") {

                val libUtil = DaggerWrapper.getComponent(mApplication.applicationContext).getLibUtil()
                libUtil.createAnalyticsEntry(mApplication.applicationContext, "Registration Finished", null, EventType.OTHERS)
            }
        }

        /**
         * WebView calls this overload on API 24 and above, and the String overload on older
         * levels.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            request?.let {
                if(it.url != null) {
                    val url = it.url.toString()
                    return when{
                        url.startsWith("tel:") -> {
                            webViewState.dialDestination = url
                            update()
                            webViewState.dialDestination = null
                            true
                        }
                        url.contains("/exittomobilenative/signon", true) -> {
                            overrideUrl(url)
                            true
                        }
                        else -> overrideUrl(url)
                    }
                }
            }
            // A null request or a request with no URL leaves loading to the WebView.
            return false
        }
    }

    /**
     * A url that does not parse as java.net.URL returns false with no exit handling. Exit paths are
     * matched by substring on the path, so "/get-care/x" also matches. The result is always false,
     * so the WebView keeps loading even after exit handling.
     */
    private fun overrideUrl(url: String): Boolean {
        val queryParams = StringUtils.processUrlParameters(url)
        val uri = try {
            URL(url)
        } catch (e: MalformedURLException) {
            return false
        }
        // The loop has no break, so every matching entry triggers exitWebView.
        for (path in exitPaths) {
            if (uri.path.contains(path)) {
                exitWebView(url, queryParams)
            }
        }
        return false
    }

    /**
     * Branches are tested in order by substring on the whole URL, and only the first match runs.
     */
    internal fun exitWebView(url: String, queryParams: HashMap<String, String>?) {
        when{
            url.contains("/exittomobilenative/signon") ->{
                // Runs only with a non-null parameter map; the hint becomes the userid value, or
                // null if it is absent. This branch shows sign-in and does not set finish.
                queryParams?.let {
                    DaggerWrapper.getComponent(mApplication.applicationContext).getSessionController().autoFillUsernameHint = queryParams["userid"]
                    webViewState.showProgressIndicator = false
                    webViewState.showSignIn = true
                    webViewState.dialDestination = null
                    update()
                }
            }
            // Works as a toggle: an existing HELP fragment is popped; otherwise one is added and
            // committed at once. This branch neither publishes state nor sets finish.
            url.contains("/exittomobilenative/signinhelp") ->{
                webViewState.dialDestination = null
                val fm = sessionController.activity.supportFragmentManager
                if (fm.findFragmentByTag("HELP") != null) {
                    // Pop back to the previous fragment in the stack
                    fm.popBackStackImmediate()
                } else {
                    fm.commit {
                        add(R.id.fragment_container, SignInHelpFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo), "HELP")
                    }
                    fm.executePendingTransactions()
                }
            }
            url.contains("/exittomobilenative/contact-us")->{
                // When the client handles calls itself, the event handler is told; if the handler
                // is null, nothing happens.
                if(sessionController.mClientInfo.shouldOverrideDefaultCallBehavior){
                    sessionController.mEventHandler?.shouldCallSignInHelpNumberForContactUsRedirect()
                }
                else {
                    // Override the default implementation of making a phone call
                    // and make a dial call instead.
                    val dialCallIntent = Intent(Intent.ACTION_DIAL)
                    var callNumber = sessionController.mClientInfo.signInHelpContactNumber
                    if (callNumber == null) {
                        // fall back to the default help number
                        callNumber = sessionController.mContext
                            .getString(R.string.kpca_help_call_assistance_phone_number)
                    }
                    // trim removes surrounding whitespace, so a number " 123 " becomes tel:123.
                    dialCallIntent.data = Uri.parse("tel:" + callNumber.trim())
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start when mContext is not an
                    // Activity.
                    dialCallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    IntentResolver.resolveCallIntents(sessionController.mContext, dialCallIntent)
                }
                finishWebViewState()
            }
            url.contains("/get-care") -> {
                webViewState.dialDestination = null
                val getCareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                getCareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                IntentResolver.resolveCallIntents(sessionController.mContext, getCareIntent)
                finishWebViewState()
            }
            url.contains("https://play.google.com/store/apps/details?id=org.ghc.android") ->{
                webViewState.dialDestination = null
                redirectToPlayStoreKPWA()
                finishWebViewState()
            }
            else ->{
                // Any other URL that reaches this method only finishes the flow.
                webViewState.dialDestination = null
                finishWebViewState()
            }

        }
    }

    internal fun redirectToPlayStoreKPWA(){
        val context = sessionController.mContext
        // Tries the market: scheme first. If no activity handles it, it opens the https store page
        // instead.
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.ghc.android")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }catch (exp: ActivityNotFoundException){
            context.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=org.ghc.android")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Publishes the shared object again with setValue, so it must run on the main thread.
     */
    fun update() {
        mutableState.value = webViewState
    }

    /**
     * Nothing in this class resets finish once it is true.
     */
    internal fun finishWebViewState(){
        webViewState.finish = true
        update()
    }

}
