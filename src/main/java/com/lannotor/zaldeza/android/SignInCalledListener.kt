package com.lannotor.zaldeza.android

/**
 * Hands the stored user response to the activity once sign-in was called.
 */
class SignInCalledListener(val activity: AutoSignInSplashActivity) :
    (Boolean) -> Unit {
    /**
     * A false argument does nothing. The stored response passed on may be null.
     */
    override operator fun invoke(onSignInCalled: Boolean) {
        if (onSignInCalled) {
            activity.handleUserResponse(AutoSignInSplashActivity.userResponse)
        }
    }
}
