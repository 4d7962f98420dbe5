/*
 * Handles the result of the active-device check for the login screen. A success whose nested
 * status code is 0 stores the session data and goes to home. Any other success, or an error, hides
 * loading, shows the generic error and expires and resets the session. Loading results are
 * ignored.
 */
package app.activation.login

import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.splash.models.ActiveMemberDeviceResponse
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.AppData
import app.network.Resource
import app.session.SessionManager
import app.config.AppConfig

class ActiveDeviceHandler(private val activity: LoginActivity) : (Resource<ActiveMemberDeviceResponse>) -> Unit {
    override fun invoke(result: Resource<ActiveMemberDeviceResponse>) {
        when (result) {
            is Resource.Success2 -> {
                val response = result.value
                var isSuccess = false
                // The safe calls make a null response, or a null nested response, count as a
                // failure here, the same as any non-zero code.
                if (response?.response?.statusCode == 0) {
                    isSuccess = true
                }
                if (isSuccess) {
                    // The session data is saved only when networkMonitor is non-null, but
                    // navigation to home happens either way.
                    if (activity.networkMonitor != null) {
                        val userName = activity.userName
                        val instance = AppData.getInstance()
                        val registerResponse = activity.registerResponse
                        // pendingMessage holds the SSO session value that LoginHandler copied from
                        // the user response. It is stored here as the SSO session id.
                        val accessToken = activity.pendingMessage
                        instance.storeSessionResponse(
                            activity, registerResponse, userName
                        )
                        instance.setSSOSessionId(activity, accessToken)
                    }
                    activity.navigateToHome()
                    return
                }
                // failure
                SessionManager.getInstance()!!
                // The `!!` above throws if no SessionManager instance exists, so from here on an
                // instance is assumed.
                SessionManager.markSessionExpired()
                activity.setLoadingVisible(false)
                activity.showErrorMessage(activity.getString(R.string.generic_error_message))
                if (SessionManager.getInstance() != null) {
                    SessionManager.resetSession(activity)
                    return
                }
            }
            is Resource.Error -> {
                // This repeats the failed-success path, so a transport error and a non-zero status
                // look the same to the user.
                SessionManager.getInstance()!!
                SessionManager.markSessionExpired()
                activity.setLoadingVisible(false)
                activity.showErrorMessage(activity.getString(R.string.generic_error_message))
                if (SessionManager.getInstance() != null) {
                    SessionManager.resetSession(activity)
                    return
                }
            }
            is Resource.Loading -> {
                // Loading needs no UI change here, because the spinner is driven elsewhere.
                AppConfig.TAG
                return
            }
        }
    }
}
