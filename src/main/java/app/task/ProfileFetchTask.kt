package app.task

import android.content.Context
import android.os.AsyncTask
import app.config.AppConfig
import app.dialogs.PrefsHelper
import app.network.RetrofitFactory
import app.network.ZaldeZaApi
import app.splash.AppProfileProcessor
import app.util3.AppUtils
import app.util3.HardwareIdHelper
import kotlinx.coroutines.runBlocking
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/** Fetches and keeps the app profile in the background; when asked, the status update follows it. */
class ProfileFetchTask(
    private val context: Context,
    private val baseUrl: String?,
    private val shouldRequestStatus: Boolean
) : AsyncTask<Void, Void, Boolean>() {

    override fun onPreExecute() {
        RunTimeData.getInstance().setAppProfileInProgress(true)
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        if (RetrofitFactory.instance == null) RetrofitFactory.instance = RetrofitFactory()
        val url = AppConfig.getAppProfileUrl().toString()
        return try {
            val service = RetrofitFactory.instance?.buildRetrofit("$url/")?.create(ZaldeZaApi::class.java)
            val response = runBlocking {
                service?.fetchAppProfile(
                    url,
                    AppUtils.getAppVersion(context),
                    "android",
                    AppConfig.osVersion,
                    "MD-5",
                    HardwareIdHelper.getHardwareId(context),
                    AppConfig.ANDROID_DEVICE_MAKE
                )
            }
            // A fetched profile is kept as the splash keeps it.
            if (response?.isSuccessful == true && response.body() != null) {
                AppProfileProcessor.process(response.body(), context, null)
                true
            } else false
        } catch (e: Exception) {
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        RunTimeData.getInstance().setAppProfileInProgress(false)
        if (result) PrefsHelper.getInstance(context).putLong(System.currentTimeMillis(), "appProfileTime", false)
        if (shouldRequestStatus && !AppUtils.isBlank(baseUrl) && !RunTimeData.getInstance().isHasStatusCallInProgress) {
            HasStatusTask(context, null).execute()
        }
    }
}
