/*
 * Turns an AuthInterrupt into the InterruptFragment that presents it, choosing the fragment by its
 * interruptType. Secret-question and terms interrupts also receive the environment config and
 * client info, while the other fragments get only the interrupt. The client info also decides
 * which stay-in-touch screen version is shown.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.ui.AcceptTNCInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.EmailMismatchInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.InterruptFragment
import org.kp.mdk.kpconsumerauth.ui.SecretQuestionsInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.StayInTouchInterruptFragment
import org.kp.mdk.kpconsumerauth.ui.StayInTouchInterruptFragmentV2
import org.kp.mdk.kpconsumerauth.ui.UnknownInterruptFragment

internal object InterruptFactory {

    fun getInterrupt(authInterrupt: AuthInterrupt, environmentConfig: EnvironmentConfig, clientInfo: ClientInfo): InterruptFragment {
        return when (authInterrupt.interruptType) {
            InterruptType.SECRET_QUESTIONS -> SecretQuestionsInterruptFragment.newInstance(authInterrupt, environmentConfig, clientInfo)
            InterruptType.TNC_NOT_ACCEPTED, InterruptType.TNC_MUST_ACCEPT_NEW_VERSION, InterruptType.TNC_365 -> AcceptTNCInterruptFragment.newInstance(authInterrupt, environmentConfig, clientInfo)
            InterruptType.EMAIL_MISMATCH -> EmailMismatchInterruptFragment.newInstance(authInterrupt)
            InterruptType.STAY_IN_TOUCH -> {
                // The version comes from the client info rather than the interrupt: V1 picks
                // StayInTouchInterruptFragment and V2 picks StayInTouchInterruptFragmentV2.
                when (clientInfo.stayInTouchVersion) {
                    InterruptVersion.V1 -> StayInTouchInterruptFragment.newInstance(authInterrupt)
                    InterruptVersion.V2 -> StayInTouchInterruptFragmentV2.newInstance(authInterrupt)
                }
            }

            // Types with no dedicated screen fall back to UnknownInterruptFragment, as do
            // FIRST_TIME_SIGNON and CLEARED through the else branch.
            InterruptType.BREACH_NOTICE, InterruptType.EMPTY, InterruptType.UNKNOWN -> UnknownInterruptFragment.newInstance(authInterrupt)
            else -> UnknownInterruptFragment.newInstance(authInterrupt)
        }
    }
}
