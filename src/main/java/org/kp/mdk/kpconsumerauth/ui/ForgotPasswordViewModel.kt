/*
 * Runs the forgot-password flow inside a WebView and turns what the page does into one shared
 * WebViewState that is published through stateLiveData. loadWebView checks connectivity and
 * records the base URL, then the WebViewClient from getWebViewClient reacts to page finishes,
 * main-frame errors and navigations by changing flags on that state and calling update.
 * Navigations whose path contains an exit path go through overrideUrl to backToNative, which picks
 * showForgotUserID, showSuccess or finish. The same WebViewState object is changed and published
 * again each time. environmentURL is lateinit, so loadWebView must have set it before
 * getWebViewUrl or getEnvUrl is called.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set true when a page finishes and never reset here, so after that the error handlers ignore
     * every error.
     */
    private var pageLoaded = false

    /**
     * The single state object that every handler changes in place and that update publishes.
     */
    private var webViewState = WebViewState()

    val state: LiveData<WebViewState>
    get() = stateLiveData

    private val stateLiveData = MutableLiveData<WebViewState>()
    private lateinit var environmentURL: String

    // Paths that hand control back to the native app
    val exitPaths: List<String>

    init {
        // Matched as substrings of the URL path in overrideUrl, so a path holding
        // "/exittomobilenative/browser" matches two entries and calls backToNative twice.
        exitPaths = listOf("/exittomobilenative", "/consumer-sign-on/help-signing-in", "/exittomobilenative/browser", "/front-door",  "fpsuccess")
    }

    /**
     * Branches are tested in this order on the full URL. A "/exittomobilenative/signon" URL
     * without fpsuccess=true changes nothing, while any other exit URL, such as one with
     * "/front-door", only sets finish.
     */
    private fun backToNative(url: String,paramsMap: HashMap<String, String>?) {

        if (url.contains("/exittomobilenative/forgotuserid")) {
            webViewState.showForgotUserID = true
            update()
        } else if (url.contains("/exittomobilenative/browser")) {
            // Null when the URL has no parameters or no "url" key.
            webViewState.browserDestination = paramsMap?.get("url")
            webViewState.finish = true
            update()
        } else if (url.contains("/exittomobilenative/signon")) {
            // The comparison ignores case, and a missing value compares unequal. On success,
            // userid becomes the autofill hint for the sign-on screen.
            if (paramsMap != null && paramsMap.containsKey("fpsuccess") && paramsMap["fpsuccess"].equals("true", true)) {
                SessionController.autoFillUsernameHint = paramsMap["userid"]
                webViewState.showSuccess = true
                update()
            }
        } else {
            webViewState.finish = true
            update()
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when the device has no active network, which counts as offline.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Returns false in every case, so the WebView keeps loading the URL. It only adds exit
     * handling when the path matches.
     */
    private fun overrideUrl(url: String): Boolean {

        // A string URL() cannot parse, such as one without a known scheme, returns false.
        var paramsMap = StringUtils.processUrlParameters(url)
        val parsedURL = try {
            URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        exitPaths.forEach {
            // URL.path leaves out the query string, so a parameter alone never matches here.
            if (parsedURL.path.contains(it)) {
                backToNative(url, paramsMap)
            }
        }
        return false
    }

    fun loadWebView(env: EnvironmentConfig) {
        // When offline, the web view and the spinner are hidden and environmentURL is left as it
        // was.
        if (!isNetworkAvailable()) {
            webViewState.showNetworkError = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
        } else {
            webViewState.showNetworkError = false
            webViewState.showProgressIndicator = true
            webViewState.showWebView = true
            // An empty webURL keeps the earlier environmentURL, which may still be unset.
            if (env.webURL != "") {
                environmentURL = env.webURL
            }
        }
        stateLiveData.value = webViewState
    }

    fun update(){
        // Uses setValue, so it must be called on the main thread.
        stateLiveData.value = webViewState
    }

    /**
     * @return {String} WebView URL
     */
    fun getWebViewUrl(): String{
        // Appends the forgot-password page to the base URL set in loadWebView.
        return environmentURL + "/forgot-password.mobile.html"
    }

    /**
     * @return {String} Environment URL
     */
    fun getEnvUrl(): String{
        return environmentURL
    }

    /**
     * @return {ConsumerAuthWebViewClient} ConsumerAuthWebViewClient
     */
    fun getWebViewClient(): ConsumerAuthWebViewClient{
        // Returns a new client on each call, but all of them change this view model's shared
        // state.
        return ConsumerAuthWebViewClient()
    }

    /**
     * Inner class, so its callbacks reach pageLoaded, webViewState and update of the outer view
     * model.
     */
    internal inner class ConsumerAuthWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            pageLoaded = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
            webViewState.showSystemError = false
            update()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
            // Only errors of the page itself, not of its images or scripts, are reported, and only
            // until the first page has finished.
            if(!pageLoaded && request?.isForMainFrame == true) {
                super.onReceivedError(view, request, error)
                webViewState.showSystemError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
                update()
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // Same rule as onReceivedError, applied to HTTP error status codes.
            if(!pageLoaded && request?.isForMainFrame == true) {
                super.onReceivedHttpError(view, request, errorResponse)
                webViewState.showSystemError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
                update()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (StringUtils.isKpBlank(url))
                return false
            // tel: links are handed to the app through dialDestination, which is cleared after
            // publishing so a later update does not dial again. Returning true stops the WebView
            // from loading the link.
            if (url.startsWith("tel:")) {
                webViewState.dialDestination = url
                update()
                webViewState.dialDestination = null
                return true
            }
            // Any URL naming fpsuccess stops the load and runs exit handling; success is shown
            // first only when the parameter is "true", ignoring case.
            if (url.contains("fpsuccess", true)) {
                if (StringUtils.processUrlParameters(url)["fpsuccess"].equals("true", true)) {
                    webViewState.showSuccess = true
                    update()
                }
                // Its result is ignored; the load is always stopped for fpsuccess URLs, even when
                // the path matches no exit path.
                overrideUrl(url)
                return true
            }
            return overrideUrl(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            if (request != null && request.url != null) {
                val url = request.url
                val urlString = url.toString()
                if (urlString.startsWith("tel:")) {
                    webViewState.dialDestination = urlString
                    update()
                    webViewState.dialDestination = null
                    return true
                }
                if (urlString.contains("fpsuccess", true)) {
                    if (StringUtils.processUrlParameters(urlString)["fpsuccess"].equals("true", true)) {
                        webViewState.showSuccess = true
                        update()
                    }
                    overrideUrl(urlString)
                    return true
                }
                return overrideUrl(urlString)
            }
            // A null request or URL lets the WebView load it.
            return false
        }
    }
}
