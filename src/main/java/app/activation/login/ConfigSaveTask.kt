package app.activation.login

import android.os.AsyncTask
import app.network3.SsoConstants
import app.service.ConfigService
import app.service.model.ConfigRequest
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import java.io.IOException

/**
 * Runs saveConfig off the main thread and holds the activity until it finishes.
 */
class ConfigSaveTask(request: ConfigRequest, activity: LoginActivity) : AsyncTask<Void, Void, Void>() {
    private val request: ConfigRequest = request
    private val activity: LoginActivity = activity

    override fun doInBackground(vararg voids: Void): Void? {
        // Every exception is swallowed, so the task always returns null and callers cannot tell
        // whether the save succeeded.
        try {
            ConfigService.getInstance().saveConfig(request, activity, SsoConstants.language)
        } catch (e: IOException) {
            // Failures are ignored; the task has no result to report.
        } catch (e: Exception) {
            // Failures are ignored; the task has no result to report.
        }
        return null
    }
}
