package app.activation.login

import app.network.Resource
import app.splash.AppProfileProcessor
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

/**
 * Handles the result of splash screen API.
 *
 * @property activity The login activity that triggered the result handler.
 */
class SplashResultHandler(private val activity: LoginActivity) : (Resource<*>) -> Unit {
    /**
     * Success2 keeps the profile and goes on to sign-in; Error tracks an app profile failure and
     * retries sign-in. Loading and any other Resource type do nothing.
     */
    override fun invoke(splashUiState: Resource<*>) {
        if (splashUiState is Resource.Success2) {
            // The value is cast to a nullable type, so a null value reaches process without
            // throwing.
            val getAppProfileResponse: GetAppProfileResponse? = splashUiState.value as GetAppProfileResponse?
            AppProfileProcessor.process(
                getAppProfileResponse,
                activity.getAppContext(),
                activity.splashViewModel,
            )
            activity.retrySignIn()
        } else if (splashUiState is Resource.Error) {
            activity.trackAppProfileFailure()
            activity.retrySignIn()
        } else if (splashUiState is Resource.Loading) {
            // Nothing to do while the request is in progress.
        }
    }
}
