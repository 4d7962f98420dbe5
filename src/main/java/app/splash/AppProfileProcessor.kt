package app.splash

import android.content.Context
import app.dialogs.PrefsHelper
import com.google.gson.Gson
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import com.lannotor.zaldeza.model.ZaldezaTime

/**
 * Keeps what the app profile sends: each configList entry as a preference under its name (among
 * them zaldezaNonSecureBaseURL, which the status update reads), its announcements, and the time of the answer.
 */
object AppProfileProcessor {
    @JvmStatic
    fun process(response: GetAppProfileResponse?, context: Context, splashViewModel: SplashViewModel?) {
        val prefs = PrefsHelper.getInstance(context)
        response?.response?.configList?.forEach { item ->
            if (item.name != null) {
                prefs.putString(item.name, item.value ?: "", false)
            }
        }
        // The announcements (banners, the sign-in consent card) are kept as AppData.getAnnouncementData reads them.
        prefs.putString("announcementData", Gson().toJson(mapOf("announcements" to (response?.response?.announcements ?: emptyList()))), false)
        prefs.putLong(ZaldezaTime.now().gmtMilliseconds, "appProfileInvokedTimeStamp", false)
    }
}
