package app.splash

import android.content.Context
import app.dialogs.PrefsHelper
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import com.lannotor.zaldeza.model.ZaldezaTime

/**
 * Keeps what the app profile sends: each configList entry as a preference under its name (among
 * them zaldezaNonSecureBaseURL, which the status update reads), and the time of the answer.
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
        prefs.putLong(ZaldezaTime.now().gmtMilliseconds, "appProfileInvokedTimeStamp", false)
    }
}
