package app.util3

import android.content.Context
import app.dialogs.FontUtils

/**
 * The id that identifies this device to the app's servers: the device id that FontUtils keeps.
 */
object HardwareIdHelper {
    @JvmField
    var hardwareId: String? = null

    @JvmStatic
    fun loadHardwareId(context: Context) {
        hardwareId = FontUtils.getDeviceId(context)
    }

    @JvmStatic
    fun refresh(context: Context) {
        loadHardwareId(context)
    }

    @JvmStatic
    fun getHardwareId(context: Context): String {
        loadHardwareId(context)
        return hardwareId ?: ""
    }
}
