package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentResolver {

    fun resolveCallIntents(context: Context, intent: Intent) {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun checkForBrowserAvailable(context: Context): Boolean {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
        return browserIntent.resolveActivity(context.packageManager) != null
    }
}
