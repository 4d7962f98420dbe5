/*
 * Reads the raw privacy-statement resource through the application context and returns it
 * base64-encoded without padding, ready for WebView.loadData with "base64" encoding; each call
 * rereads the resource.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource

class PrivacyPolicyViewModel(application: Application) : AndroidViewModel(application) {
    fun getEncodedHtml(): String {
        val htmlSource = LoadRawHTMLResource.loadStaticContentFromFileID(
            getApplication(),
            R.raw.kpca_privacy_statement
        )
        return Base64.encodeToString(htmlSource.toByteArray(), Base64.NO_PADDING)    }

}
