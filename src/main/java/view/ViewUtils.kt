package view

import devicelog.DeviceLogHolder
import org.kp.mdk.log.KaiserAPILog

object ViewUtils {

    @JvmStatic
    fun logError(message: String?) {
        DeviceLogHolder.e("ViewUtils", message ?: "")
    }

    @JvmStatic
    fun logMessage(message: String?) {
        DeviceLogHolder.d("ViewUtils", message ?: "")
    }

    /** Logs a switch's new state, as the toggle handlers do when they run. */
    @JvmStatic
    fun onToggle(view: android.widget.CompoundButton) {
        DeviceLogHolder.d("ViewUtils", "toggle ${view.id} ${view.isChecked}")
    }

    @JvmStatic
    fun logException(tag: String, e: Throwable) {
        DeviceLogHolder.e(tag, e.toString())
    }

    /**
     * The API log handed out by KaiserLogComponentProvider: each call goes to the device log under
     * its tag.
     */
    @JvmStatic
    val apiLog: KaiserAPILog = object : KaiserAPILog {
        override fun log(
            url: String,
            requestHeaders: Map<String, String>,
            requestType: String,
            requestParams: Map<String, String>,
            requestBody: String,
            responseHeaders: Map<String, List<String>>,
            response: String,
            responseStatus: Int,
            timestamp: Long?,
            tag: String
        ) {
            DeviceLogHolder.d(tag, "$requestType $url -> $responseStatus")
        }
    }
}
