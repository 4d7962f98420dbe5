package org.kp.tpmg.mykpmeds.activation.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import app.listeners.DialogActionListener
import com.lannotor.mymeds.R

/**
 * Shows the terms and conditions ("Type" extra "terms"), the app support page ("support") or the
 * privacy statement.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_webview)
        val url = when (intent.getStringExtra("Type")) {
            "terms" -> AppConfig.getTermsUrl(this)
            "support" -> AppConfig.getAppSupportUrl(this)
            else -> AppConfig.getPrivacyUrl(this)
        }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.webViewClient = PhoneLinkHandler(this)
        webView.loadUrl(url)
    }

    /** Asks before calling the number of a tel: link on the page. */
    class PhoneLinkHandler(@JvmField val activity: Activity) : WebViewClient() {
        @JvmField
        var url: String? = null

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val link = request.url.toString()
            if (!link.startsWith("tel:")) return false
            url = link
            val number = link.removePrefix("tel:")
            AlertDialog.Builder(activity).setMessage(number)
                .setPositiveButton(R.string.ok_text, DialogActionListener(2, this, number))
                .setNegativeButton(R.string.cancel, null)
                .show()
            return true
        }
    }
}
