/*
 * Turns BiometricPrompt outcomes into LoginViewModel updates. Success logs a
 * "biometrics_settings_enabled" analytics event when an Analytics instance exists, then sets
 * biometricAuthResult to true. An error publishes its message, stores the error code and sets the
 * result to false; a failed attempt sets it to false.
 */
package app.auth.session

import app.config.AppConfig
import app.analytics.Analytics
import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(val viewModel: LoginViewModel) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        AppConfig.appLog("LOG_CHECK", "AuthenticationResult: onAuthenticationSucceeded")
        super.onAuthenticationSucceeded(result)
        // Biometrics Auth successful
        // Example of Analytics manager tracking the opt in event
        if (Analytics.getInstance() != null) {
            // Uses viewModel.mContext, which BiometricOptInAction sets before starting opt-in.
            Analytics.logEvent(viewModel.mContext,
                "biometrics_settings_enabled",
                "type", "Touch ID")
        }
        viewModel.biometricAuthResult.setValue(true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        AppConfig.appLog(
            "LOG_CHECK",
            "AuthenticationResult: onAuthenticationError errorCode: $errorCode errString: $errString"
        )
        // Update message
        viewModel.messageData.setValue(errString.toString())
        // Update retry count
        viewModel.retryCount = errorCode
        // retryCount receives the raw error code, not a count of attempts.
        viewModel.biometricAuthResult.setValue(false)
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        AppConfig.appLog("LOG_CHECK", "AuthenticationResult: onAuthenticationFailed")
        // A failed attempt is a non-matching biometric, while the prompt can stay open; the result
        // still goes to false.
        viewModel.biometricAuthResult.setValue(false)
    }
}
