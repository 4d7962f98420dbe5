/*
 * Sets a per-page text zoom on a WebView. On both page start and page finish it checks the
 * WebView's current URL against three fixed patterns. Matches are forced to zoom 230 with overview
 * mode and wide viewport; every other page gets the textZoom passed to the constructor. The checks
 * read webView.url, not the url argument of the callback.
 */
package org.kp.mdk.kpconsumerauth.model

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

/**
 *@exclude
 */
class PrivacyScreenWebViewClient(
    var fragmentActivity: FragmentActivity,
    var webView: WebView,
    var textZoom: Int
) : WebViewClient() {

    // The external pages matched by isValidLink get an enlarged text zoom
    private fun adjustZoomLevel() {
        if (isValidLink()) {
            // Overview mode and wide viewport are switched on only when the caller's zoom is not
            // already 230. Non-matching pages reset textZoom but leave both of these settings as
            // they were.
            if (textZoom != 230) {
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.textZoom = 230
            }
        } else
            webView.settings.textZoom = textZoom
    }

    private fun isValidLink(): Boolean =
        webView.url?.contains("https://feedback-form.truste.com/watchdog/request") == true
                || webView.url?.contains("health/care/consumer/locate-our-services/member-services/contact-web-manager/") == true
                || webView.url?.contains("https://optout.networkadvertising.org") == true

    override fun onPageFinished(view: WebView?, url: String?) {
        adjustZoomLevel()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        adjustZoomLevel()
        super.onPageStarted(view, url, favicon)
    }
}
