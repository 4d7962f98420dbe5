package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import androidx.biometric.BiometricPrompt
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener

/**
 * This interface defines the contract between the SessionController singleton and other app components.
 */
interface SessionControllerInterface : Serializable {

    /**
     * dialogListener defaults to null, so callers may omit it.
     */
    fun showErrorDialog(error: AuthError, dialogListener: AppCompatActivity? = null)

    /**
     * Shows the given dialog.
     *
     * @param dialogDismissedCallback is called once the dialog has been dismissed.
     */
    fun showDialog(dialogData: DialogFragment, dialogDismissedCallback: DialogDismissedCallback? = null)

    /**
     * Overload that takes plain title and message strings instead of prepared dialog data.
     */
    fun showDialog(title: String, message: String, dialogDismissedCallback: DialogDismissedCallback? = null)

    fun showFrontDoor(config: FrontDoorConfig)

    fun showFrontDoorWithClearStack(config: FrontDoorConfig)

    /**
     * add is nullable, so callers may pass null as well as true or false.
     */
    fun updateFrontDoorAlertBanners(add: Boolean?, messages: List<Alert>?)

    fun updateFrontDoorAlertBanner(add: Boolean?, message: Alert?)

    fun showRegistrationWebView()

    fun showPrivacyPolicyWebView(context: Context)

    fun showTermsAndConditionsWebView()

    fun showSignInHelpView(listener: OnUserIDFoundListener)

    fun showDeactivateAccount()

    fun rememberMe(userId: String)

    fun showEnvPickerScreen(requestCode: Int)

    fun showDeveloperScreen()

    /**
     * Attempts to sign out.
     * Signing out revokes the refresh token and clears the stored sessions and preferences.
     *
     * @param signOutHandler is a completion handler that is fired once sign out is complete.
     */
    fun signOut(signOutHandler: SignOutHandler)

    /**
     * Returns the concrete SessionController rather than this interface.
     */
    fun initialize(
        context: Context,
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo?,
        oAuthClientInfo: OAuthClientInfo?,
        eventHandler: EventHandler?
    ): SessionController

    /**
     * Like initialize, hands back a SessionController for chaining.
     */
    fun updateEnvironment(config: EnvironmentConfig): SessionController
    fun authenticate(authCompletion: OAuthSessionHandler)
    fun refreshAuthentication(refreshtokenHandler: OAuthRefreshHandler)

    /**
     * Reports its result through the same OAuthSessionHandler type as authenticate.
     */
    fun authenticateWithBiometrics(biometricAuthenticationHandler: OAuthSessionHandler)

    /**
     * Checks Biometric hardware support.
     * @return true if biometric hardware is supported otherwise false
     */
    fun isBiometricHardwareAvailable(context: Context): Boolean

    /**
     * Checks Biometric activation state.
     * @return true if already enabled otherwise false
     */
    fun isBiometricsReadyToUse(context: Context): Boolean

    /**
     * Checks whether current state is eligible for Biometric gate check.
     * @return true if eligible to gate check otherwise false
     */
    fun isReadyToGateCheckWithBiometrics(): Boolean

    /**
     * Initiates Biometric Opt-in workflow.
     * @param biometricPromptCompletion a callback for the biometric prompt shown in the workflow.
     */
    fun biometricOptIn(
        biometricPromptCompletion: BiometricPrompt.AuthenticationCallback,
        scheduleOptInController: FragmentActivity?
    )

    /**
     * Opt-out from Biometric.
     */
    fun biometricOptOut()

    /**
     * Takes the same SignOutHandler completion type as signOut.
     */
    fun sessionSignOut(signOutHandler: SignOutHandler)
}
