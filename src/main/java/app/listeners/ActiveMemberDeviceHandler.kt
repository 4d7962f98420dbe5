/*
 * Handles the result of the active-member-device request on the auto sign-in splash screen. A
 * success whose response carries statusCode 0 stores session data, updates the remembered-user
 * preferences, marks the user signed in, deletes the pharmacy locator's cached files and moves to
 * home. Any other success, and every error, resets the session, finishes the splash and opens
 * login. Loading results are ignored.
 */
package app.listeners

import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import com.lannotor.zaldeza.kotlin.splash.models.ActiveMemberDeviceResponse
import app.config.AppConfig
import app.session.SessionManager as ActivationController
import app.network.Resource
import app.pharmacy.locator.PharmacyLocatorStore

class ActiveMemberDeviceHandler(private val activity: AutoSignInSplashActivity) :
    (Resource<ActiveMemberDeviceResponse>?) -> Unit {
    override fun invoke(response: Resource<ActiveMemberDeviceResponse>?) {
        if (response is Resource.Success2) {
            // The nullable cast lets a null value through, and a null value then counts as failure
            // below.
            val activeMemberDeviceResponse = response.value as ActiveMemberDeviceResponse?
            val activeMemberDeviceData =
                activeMemberDeviceResponse?.response
            // Only a statusCode of exactly 0 counts as success. A missing response, missing data
            // or null statusCode takes the same failure path as a nonzero code.
            val success =
                (activeMemberDeviceResponse != null && activeMemberDeviceData != null
                        && activeMemberDeviceData.statusCode != null && activeMemberDeviceData.statusCode == 0)
            if (success) {
                // The session response and SSO id are saved only when sessionHelper is set. The
                // rest of the success path runs either way.
                if (activity.sessionHelper != null) {
                    val appData = activity.appData
                    val context = activity.getActivityContext()
                    appData.storeSessionResponse(
                        context,
                        activity.registerResponse,
                        AutoSignInSplashActivity.userName?.toString() ?: ""
                    )
                    appData.setSSOSessionId(
                        context,
                        activity.ssoSession
                    )
                }
                activity.activationController.appData.getIntroCompleteFlag(activity)
                // The state defaults to true when the key is absent, and it is written back so the
                // key exists afterwards.
                val savedUserIdTextCheckBoxState =
                    activity.mSharedPref?.getBoolean("rememberUserId", true)
                activity.mSharedPref?.putBoolean(
                    "rememberUserId",
                    savedUserIdTextCheckBoxState,
                    true
                )
                // When mSharedPref is null the state is null and the else branch is taken, but its
                // put is skipped as well.
                if (savedUserIdTextCheckBoxState == true) {
                    activity.mSharedPref?.putString(
                        "userName",
                        AutoSignInSplashActivity.userName?.toString() ?: "",
                        false
                    )
                } else {
                    activity.mSharedPref?.putString("userName", "", false)
                }

                activity.activationController.setUserSignedIn(true)
                activity.mSharedPref?.putBoolean("timeOut", false, true)
                AutoSignInSplashActivity.autoSignInStarted = false
                AppConfig.isSignInPending = false
                // The locator store is created when absent, so the check that follows passes
                // before the cached files are deleted.
                if (PharmacyLocatorStore.sInstance == null) {
                    PharmacyLocatorStore.sInstance = PharmacyLocatorStore(activity)
                }
                if (PharmacyLocatorStore.sInstance != null) {
                    PharmacyLocatorStore.deleteCachedFiles(activity)
                }
                // Sign-in flags are cleared above before moving to home.
                activity.proceedToHome(false)
            } else {
                // The failure path matches the Error branch: the session is reset before the
                // splash finishes and login starts.
                ActivationController.getInstance().resetSession()
                activity.finish()
                activity.activationController.startLoginActivity(activity)
            }
        } else if (response is Resource.Error) {
            ActivationController.getInstance().resetSession()
            activity.finish()
            activity.activationController.startLoginActivity(activity)
        } else if (response is Resource.Loading<*>) {
        }
    }
}
