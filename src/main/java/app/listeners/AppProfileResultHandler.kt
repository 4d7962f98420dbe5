/*
 * Receives the app profile result on the splash screen. A success hands the profile to
 * AppProfileProcessor with the context and splash view model. Both success and error then call
 * onAppProfileLoaded, so the splash continues whatever the outcome, while loading does nothing.
 */
package app.listeners

import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import app.network.Resource
import app.splash.AppProfileProcessor

class AppProfileResultHandler(private val activity: AutoSignInSplashActivity) :
    (Resource<GetAppProfileResponse?>?) -> Unit {
    override fun invoke(response: Resource<GetAppProfileResponse?>?) {
        if (response is Resource.Success2) {
            val appProfileToUseForTestMember = (response as Resource.Success2<*>).value as GetAppProfileResponse?
            AppProfileProcessor.process(
                appProfileToUseForTestMember,
                activity.getActivityContext(), activity.splashViewModel
            )
            activity.onAppProfileLoaded()
        } else if (response is Resource.Error) {
            activity.onAppProfileLoaded()
        } else if (response is Resource.Loading<*>) {
        }
    }
}
