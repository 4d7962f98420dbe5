/*
 * Shows a drug information web page for the code passed in the launching intent, building the
 * address from a configured base URL, and keeps one shared progress dialog in step with page
 * loads. PageWebViewClient and the activity share the redirected and pageReady flags: starting or
 * intercepting a load shows the dialog and hides the WebView, and a finished load that was not
 * redirected dismisses it and reveals the view. Text zoom follows the system font scale. The print
 * menu item acts only on a ready page, and the refresh menu item reloads through loadDrugInfo.
 * Resume and pause update session and visibility state held in singletons.
 */
package com.lannotor.zaldeza.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.ZaldezaTime

import app.analytics.Analytics
import app.asynctask.BrowserUtils
import app.config.AppConfig
import app.databinding.WebViewBinding
import app.session.SessionManager
import app.listeners.SessionState
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.ProgressDialogUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class DrugEncyclopediaActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any WebView setup or load, which updateTextZoom and the menu
     * handlers rely on.
     */
    lateinit var binding: WebViewBinding

    /**
     * Set while a navigation has been taken over in shouldOverrideUrlLoading; while it is true,
     * onPageFinished leaves the dialog open.
     */
    private var redirected: Boolean = false
    /**
     * True only after a finished, non-redirected load dismissed the dialog; it gates showing the
     * WebView and printing.
     */
    private var pageReady: Boolean = false
    private var url: String? = null
    private var printMenuItem: MenuItem? = null

    private var drugCode: String? = null

    inner class PageWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Clears the previous content so it is not visible while the new page loads.
            view?.clearView()

            redirected = false
            // The dialog is held in ProgressDialogUtils, so it is only created when none exists; a
            // finishing activity must not open a new window.
            if (ProgressDialogUtils.progressDialog == null
                && !this@DrugEncyclopediaActivity.isFinishing
            ) {
                view?.context?.let {
                    ProgressDialogUtils.show(this@DrugEncyclopediaActivity,
                        resources.getString(R.string.progress_msg)
                    )
                }
                // A new load begins, so the page is not ready until onPageFinished runs for it.
                pageReady = false
                redirected = false

            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The dialog is dismissed only when it is still showing and the activity is not
            // finishing.
            if (ProgressDialogUtils.progressDialog != null && ProgressDialogUtils.progressDialog?.isShowing == true && !this@DrugEncyclopediaActivity.isFinishing) {
                if (!redirected) {
                    ProgressDialogUtils.dismiss()
                    pageReady = true
                }
            }
            // If the dialog was not showing, pageReady keeps its earlier value, which decides
            // whether the view is revealed.
            if (pageReady && view != null) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            try {
                request?.url.toString()
                AppConfig.osRelease
                val params = Bundle()
                // The event is logged only when the request URL has a last path segment; a blank
                // segment still logs the event, with Host only.
                params.putString("Host", request?.url?.host)
                val no = request?.url?.lastPathSegment
                if (no != null) {
                    no.let {
                        if(!AppUtils.isBlank(it)){
                            // Analytics parameters are capped at 99 characters
                            if (it.length <= 99) {
                                params.putString("LastPath", no)

                            }else{
                                // For example, a 150-character segment is sent as its first 99
                                // characters.
                                val sub = no.substring(0, 99)
                                params.putString("LastPath", sub)

                            }
                        }
                        if (Analytics.getInstance() != null) {
                            Analytics.logEvent(
                                this@DrugEncyclopediaActivity,
                                "web_client_error",
                                params
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.message
                AppConfig.osRelease

            }
        }

        /**
         * Every navigation is taken over: the view is hidden, the URL is loaded here, and
         * returning true keeps the WebView from loading it again itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            redirected = true
            view?.visibility = View.GONE
            // If a dialog already exists, redirected stays true, so the current page's finish
            // won't dismiss it; onPageStarted for the new URL resets the flag anyway.
            if (ProgressDialogUtils.progressDialog == null
                && !pageReady
                && !this@DrugEncyclopediaActivity.isFinishing
            ) {
                view?.context?.let {
                    ProgressDialogUtils.show(
                        this@DrugEncyclopediaActivity,
                        resources.getString(R.string.progress_msg)
                    )
                }
                redirected = false
            }
            // Printing stays blocked until the new page finishes.
            pageReady = false
            url?.let { view?.loadUrl(url) }
            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog lives in ProgressDialogUtils and would otherwise outlive this activity's window.
        ProgressDialogUtils.dismiss()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes zoom from the new font scale and reloads the page.
        updateTextZoom()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    private fun updateTextZoom() {
        val fontScale = resources.configuration.fontScale
        val webview = binding.webView
        // For example, a fontScale of 1.3 gives a text zoom of 130 percent; the reload applies it
        // and runs the start/finish cycle again.
        webview.settings.setTextZoom((100 * fontScale).toInt())
        webview.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppConfig.secureWindow) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

        }
        AppUtils.clampFontScale(baseContext, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drug_encyclopedia)
        Handler(Looper.getMainLooper()).postDelayed({

        }, 600)

        val mWebView = binding.webView
        // Caching is disabled and the cache cleared, so each load fetches fresh content; file
        // access is off while JavaScript and DOM storage are on.
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.webViewClient = PageWebViewClient()
        // Stays hidden until onPageFinished marks the page ready.
        mWebView.visibility = View.GONE
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.allowFileAccess = false
        mWebView.settings.domStorageEnabled = true
        mWebView.clearCache(true)
        loadDrugInfo()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.refill_refresh, menu)
        printMenuItem = menu?.findItem(R.id.web_view_print)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            binding.webView.clearFocus()
            binding.webView.clearHistory()
            finish()
        } else if (id == R.id.web_view_print) {
            // The item is disabled for 500 ms so repeated taps do not start several print jobs.
            printMenuItem?.let { it.isEnabled = false }
            Handler(Looper.getMainLooper()).postDelayed({
                printMenuItem?.isEnabled = true
            }, 500)
            val currentView = binding.webView
            if (pageReady) {
                val printManager: PrintManager =
                    getSystemService(Context.PRINT_SERVICE) as PrintManager
                val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
                // The job name is the app name plus the date as MM-dd-yyyy, taken from ZaldezaTime
                // and formatted with the default locale.
                val currentDateTime = Date(ZaldezaTime.now().gmtMilliseconds)
                val date = dateFormat.format(currentDateTime)
                var jobName = getString(R.string.my_kp_meds)
                jobName += "-$date"

                // Create a print job with name and adapter instance
                val printAdapter = currentView.createPrintDocumentAdapter(jobName)
                printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())

            }
        } else if (id == R.id.refresh_icon) {
            loadDrugInfo()
        }
        return true
    }

    private fun loadDrugInfo() {
        // A missing extra becomes the text "null" through toString and is appended to the URL as
        // is.
        drugCode = intent.getStringExtra("fdbCode").toString()
        val configValue = AppUtils.getConfigValue("rxDrugInfoBaseURL")
        // With a blank config value, url keeps its previous value, so on a first call nothing is
        // loaded.
        if (!AppUtils.isBlank(configValue)) {
            url = StringBuilder(configValue).append(drugCode).append("?stop_mobi=yes").toString()
        }

        if (url != null) {
            // A load starts only when no dialog exists, so a refresh while one is showing does
            // nothing.
            if (ProgressDialogUtils.progressDialog == null && !isFinishing) {
                ProgressDialogUtils.show(
                    this ,
                    resources.getString(R.string.progress_msg)
                )
                url?.let {
                    binding.webView.loadUrl(it)
                    // Applies the current font scale; the reload it triggers repeats the page
                    // load.
                    updateTextZoom()
                }
            }
        }
    }

    override fun onResume() {

        super.onResume()

        // SessionState.ready is false while this screen is visible and is set back to true in
        // onPause.
        SessionState.getInstance().ready = false
        // Session and alarm resumption run only when the timer is enabled.
        if (!AppConfig.isTimerDisabled) {
            RunTimeData.getInstance().setAppVisibleFlg(true)
            SessionManager.resumeSession(this)
            AlarmManagerHelper.getInstance(this).onAppResumed(this)
        }
        // When a notification was generated and BrowserUtils reports availability, the app
        // restarts at Splash in a fresh task and this screen closes.
        if (RunTimeData.getInstance().isNotificationGenerated &&
                BrowserUtils.isAvailable(this)
        ) {
            val intent = Intent(this, Splash::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

    }

    override fun onPause() {
        super.onPause()
        SessionState.getInstance().ready = true
        RunTimeData.getInstance().setAppVisibleFlg(false)

    }
}
