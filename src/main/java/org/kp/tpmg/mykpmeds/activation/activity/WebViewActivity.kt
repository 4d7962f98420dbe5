package org.kp.tpmg.mykpmeds.activation.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import com.lannotor.mymeds.R

/**
 * Shows the terms and conditions ("Type" extra "terms") or the privacy statement.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_webview)
        val url = if (intent.getStringExtra("Type") == "terms") {
            AppConfig.getTermsUrl(this)
        } else {
            AppConfig.getPrivacyUrl(this)
        }
        findViewById<WebView>(R.id.web_view).loadUrl(url)
    }
}
