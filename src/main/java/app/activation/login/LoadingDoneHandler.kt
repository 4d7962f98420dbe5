/*
 * Always hides loading. It navigates to home only when sign-in is pending.
 */
package app.activation.login

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

class LoadingDoneHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(isSignInPending: Boolean) {
        activity.setLoadingVisible(false)
        if (isSignInPending) {
            activity.navigateToHome()
        }
    }
}
