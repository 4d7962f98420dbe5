/*
 * Runs when the reset-flag check completes on the splash screen, and a false argument does
 * nothing. It first clears leftover signed-out state from preferences. Offline, it finishes the
 * splash and shows the offline message. Online, a stored password starts auto sign-in through
 * biometrics or password login. Without a password, a stored token id is saved and tokenRestored
 * is posted, or biometric authentication is prompted when there is no token.
 */
package app.listeners

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.session.BiometricLoginAction
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import app.network.NetworkUtils
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import splash.SplashViewModel
import storage.TokenStore
import app.util3.AppUtils

class ResetFlagCallback(private val activity: AutoSignInSplashActivity) : (Boolean) -> Unit {
    override fun invoke(isReset: Boolean) {
        if (isReset) {
            val biometricsHelper = activity.biometricLoginHelper
            var mSharedPref = activity.mSharedPref
            // All three flags default to false when missing. They are null when mSharedPref is
            // null, which the == true checks treat as false.
            val signedStateRemoval =
                mSharedPref?.getBoolean("SignedoutStateRemoval", false)
            mSharedPref = activity.mSharedPref
            var signedStateRemovalWhenUsetLoggedOut =
                mSharedPref?.getBoolean("SignedStateRemoval", false)
            mSharedPref = activity.mSharedPref
            val signedStateRemovalWhenUsetLoggedOutOnce =
                mSharedPref?.getBoolean("SignedoutStateRemovalLoggedInOnce", false)

            // Clear leftover signed-out / removal state before continuing
            if (signedStateRemoval == true) {
                // Clearing SignedStateRemoval here does not change the check below, which uses the
                // value read earlier. When SignedoutStateRemoval,
                // SignedoutStateRemovalLoggedInOnce and SignedStateRemoval are all true,
                // resetUserState runs twice.
                activity.mSharedPref?.putBoolean("SignedStateRemoval", false, false)
                if (signedStateRemovalWhenUsetLoggedOutOnce == true) {
                    activity.resetUserState()
                }
            }
            if (signedStateRemovalWhenUsetLoggedOut == true) {
                activity.resetUserState()
            }
            // Offline, the splash is finished before the offline message is shown.
            if (NetworkUtils.isOnline(activity)) {
                val splashViewModel = activity.splashViewModel

                val context = activity.getActivityContext()
                // A null loginParams gives a null password.
                val password = AutoSignInSplashActivity.loginParams?.get("password")
                if (!AppUtils.isBlank(password)) {
                    // The flag is set before the login method is chosen. ActiveMemberDeviceHandler
                    // clears it after a successful device check.
                    AutoSignInSplashActivity.autoSignInStarted = true
                    // Biometrics are used only when a helper exists and reports biometric login
                    // enabled for this context. Otherwise password login is shown, or nothing
                    // happens if the helper is null.
                    val useBiometricsLogin =
                        biometricsHelper != null && biometricsHelper.isBiometricLoginEnabled(context)
                    if (!useBiometricsLogin) {
                        if (biometricsHelper != null) {
                            biometricsHelper.showPasswordLogin()
                        }
                    } else {
                        val loggedInMpId = AutoSignInSplashActivity.loggedInUserName
                        // The stored logged-in name must match the current userName, ignoring
                        // case. For example, "Abc" and "abc" match and go to biometric
                        // authentication, while a different name clears biometric data before
                        // password login is shown.
                        if (loggedInMpId != null && !AppUtils.isBlank(loggedInMpId) &&
                            !AppUtils.isBlank(AutoSignInSplashActivity.userName.toString())
                        ) {
                            if (loggedInMpId.equals(
                                    AutoSignInSplashActivity.userName.toString(),
                                    ignoreCase = true
                                )
                            ) {
                                if (biometricsHelper != null) {
                                    biometricsHelper.authenticate(BiometricLoginAction(biometricsHelper))
                                }
                            } else {
                                if (biometricsHelper != null) {
                                    biometricsHelper.clearBiometricData()
                                }
                                if (biometricsHelper != null) {
                                    biometricsHelper.showPasswordLogin()
                                }
                            }
                        } else if (biometricsHelper != null) {
                            biometricsHelper.showPasswordLogin()
                        }
                    }
                    // This broadcast is sent whichever login route was chosen above.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                        Intent("com.lannotor.zaldeza.SUPPRESS_PENDING_NOTIFICATIONS")
                    )
                } else {
                    val tokenId = splashViewModel.tokenId
                    // In this branch the password is already blank, so the token id decides. A
                    // blank token resets the helper and prompts biometric authentication.
                    if (AppUtils.isBlank(password) && AppUtils.isBlank(tokenId.value)) {
                        SplashViewModel.resetBiometricHelper(biometricsHelper)
                        if (biometricsHelper != null) {
                            biometricsHelper.authenticate(BiometricLoginAction(biometricsHelper))
                        }
                    } else if (!AppUtils.isBlank(tokenId.value)) {
                        // With a token, the broadcast goes first. Then the helper is reset, the
                        // token is saved, the selected fragment position is set to -1, biometric
                        // settings are hidden and tokenRestored is posted for observers.
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent("com.lannotor.zaldeza.SUPPRESS_PENDING_NOTIFICATIONS"))
                        SplashViewModel.resetBiometricHelper(biometricsHelper)
                        if (!AppUtils.isBlank(tokenId.value)) {
                            TokenStore.saveTokenId(tokenId.value)
                        }
                        RunTimeData.getInstance().setLastSelectedFragmentPosition(-1)
                        RunTimeData.getInstance().setBiometricSettingsHidden(true)
                        splashViewModel.tokenRestored.postValue(true)
                    } else {
                        splashViewModel.tokenMissing.postValue(true)
                    }
                }
            } else {
                activity.finish()
                activity.showOfflineMessage()
            }
        }
    }
}
