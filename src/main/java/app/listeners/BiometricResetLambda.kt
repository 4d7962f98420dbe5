/*
 * Ignores the message text and acts only when the fragment's login view model reports exactly 7
 * retries; it then marks biometric settings hidden in RunTimeData, refreshes the fragment and
 * resets the count to 0.
 */
package app.listeners

import com.lannotor.zaldeza.android.DoseSettingsFragment
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class BiometricResetLambda(val owner: DoseSettingsFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        if (owner.loginViewModel?.retryCount == 7) {
            RunTimeData.getInstance().setBiometricSettingsHidden(true)
            owner.refreshBiometricState()
            owner.loginViewModel?.retryCount = 0
        }
    }
}
