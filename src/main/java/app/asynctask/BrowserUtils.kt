/*
 * Shared helpers: a cached AppData instance, a coroutine exception handler that only logs, a check
 * on whether the app may post notifications, and a routine that opens a URL in a browser.
 */
package app.asynctask

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.lannotor.mymeds.R
import kotlinx.coroutines.CoroutineExceptionHandler
import org.kp.tpmg.mykpmeds.activation.model.AppData
import androidx.core.app.NotificationManagerCompat
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object BrowserUtils {

    @JvmField
    val appData: AppData = AppData.getInstance()

    @JvmField
    val exceptionHandler: CoroutineExceptionHandler = ExceptionLogger()

    /**
     * It extends AbstractCoroutineContextElement under the CoroutineExceptionHandler key so it can
     * be added to a coroutine context; uncaught exceptions are logged, not rethrown.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("ExceptionLogger", "Uncaught coroutine exception", exception)
        }
    }

    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }


    @JvmStatic
    fun openInBrowser(mContext: Context, url: String) {
        // FLAG_ACTIVITY_NEW_TASK on both intents lets a non-Activity context start them.
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val chooser = Intent.createChooser(intent, mContext.getString(R.string.choose_browser))
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // On API 33 and above the direct VIEW intent is tried first with the chooser as fallback;
        // below that the chooser comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            } else {
                mContext.startActivity(chooser)
            }
        } else {
            if (chooser.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(chooser)
            } else {
                mContext.startActivity(intent)
            }
        }
    }
}
