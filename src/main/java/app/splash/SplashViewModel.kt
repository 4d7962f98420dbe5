package app.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.network3.NetworkConfig
import app.network3.SsoConstants
import kotlinx.coroutines.launch

/**
 * Runs the start-up calls of SplashRepository on the main thread; their results arrive in the
 * repository's LiveData.
 */
class SplashViewModel : ViewModel() {
    val repository = SplashRepository()

    /**
     * System status, then app profile. The system status URL is read by the repository from the
     * request headers.
     */
    fun initialize(context: Context) {
        NetworkConfig.getInstance().getRequestHeaders()[SsoConstants.systemStatusTag] =
            AppConfig.servicesBaseUrl + "/getSystemStatus"
        viewModelScope.launch {
            repository.getSystemStatus(context)
            repository.getAppProfile(context)
        }
    }

    /** The system status alone, which the sign-in screen asks for when it opens (SystemStatusHandler). */
    fun getSystemStatus(context: Context) {
        NetworkConfig.getInstance().getRequestHeaders()[SsoConstants.systemStatusTag] =
            AppConfig.servicesBaseUrl + "/getSystemStatus"
        viewModelScope.launch {
            repository.getSystemStatus(context)
        }
    }

    /**
     * Needs the zaldezaNonSecureBaseURL that the app profile stores.
     */
    fun hasStatusUpdate(context: Context) {
        viewModelScope.launch {
            repository.hasStatusUpdate(context)
        }
    }

    /** The sign-in parameters kept for the sign-in that starts again. */
    val loginParams = HashMap<String, String>()

    fun start(params: Map<String, String>) {
        loginParams.putAll(params)
    }

    fun checkActiveDevice(context: Context) {
        viewModelScope.launch {
            repository.getActiveMemberDevice(context)
        }
    }
}
