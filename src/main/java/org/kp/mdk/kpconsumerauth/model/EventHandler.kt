package org.kp.mdk.kpconsumerauth.model

import android.util.Log
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * The classes that use the APIs in the library need to implement this interface to
 * define event handling implementations. Notice that some of the event handling methods
 * are `suspend` functions. Here's a list of these functions and their expected
 * return values:
 *
 * <pre>
 * class ClientAuthEventHandler : EventHandler {
 *
 *     suspend fun shouldAllowSignIn(): Boolean = true
 *     suspend fun accessTokenLocationCheck(token: String): Boolean = true
 *     ...
 * }
 *
 * </pre>
 *
 * Here is a list of all the methods that the client application needs to implement:
 *
 * <pre>
 * interface EventHandler {
 *
 *     // Some example of events
 *
 *     // Accessing provider locations with device token.
 *     suspend fun accessTokenLocationCheck(token: String): Boolean
 *
 *     // invoked before the sdk authenticates a user. If you return `false`, the sdk will not continue with the sign-in and method `didUpdateSession` will not trigger.
 *     suspend fun shouldAllowSignIn(): Boolean
 *
 *     // retrieve the userId after the Id is entered
 *     fun didFindUserID(userId: String)
 *
 *     // invoked when receiving tokens from the sdk
 *     fun didUpdateSession(session: Session?)
 *
 *     // optionally pass in a view to the callee for presentation
 *     fun willDisplayInterrupt(interrupt: AuthInterrupt)
 *     ...
 * }
 *
 * </pre>
 *
 */

@Suppress("unused")
interface EventHandler {

    // Client app use this function to decide whether it can handle the token check by its own or library should do the token handling.
    suspend fun accessTokenLocationCheck(token: String): Boolean

    // invoked before the sdk authenticates a user. If you return `false`, the sdk will not continue with the sign-in and method `didUpdateSession` will not trigger.
    suspend fun shouldAllowSignIn(): Boolean

    /**
     * Methods without a body, like this one, must be implemented. Those with an empty body below
     * are optional no-ops.
     */
    fun frontDoorDidAppear()

    fun onDeactivateCalled() {}

    fun onDeactivateFlowCanceled() {}

    fun onDeactivateContinueClicked() {}

    fun onNotReadyToAddBiometricsGateCheck() {}

    fun overrideRegistrationSignInFlowBehavior() {}

    fun shouldCallSignInHelpNumberForContactUsRedirect() {}

    /**
     * This has no default, so every handler must react when the biometric prompt appears and when
     * it closes.
     */
    fun willDisplayBiometricPrompt()

    fun willFinishDisplayingBiometricPrompt()

    fun biometricAuthErrorDialogUserRequestsUsePassWord() {}

    fun biometricPromptCancelled(errorCode: Int) {
        // The default only writes the error code to the debug log. Override it to act on the
        // cancellation.
        Log.d("EventHandler", "Biometric Prompt Cancelled with error code: $errorCode")
    }

    // retrieve the userId after the Id is entered
    fun didFindUserID(userId: String)

    // invoked when receiving tokens from the sdk
    fun didUpdateSession(session: Session?)

    // optionally pass in a view to the callee for presentation
    fun willDisplayInterrupt(interrupt: AuthInterrupt)

    /**
     * This has no default body, unlike the deactivate and biometric callbacks above.
     */
    fun willFinishDisplayingInterrupt()

    /**
     * Receives the AuthError to show. The matching finish callback takes no argument.
     */
    fun willDisplayError(error: AuthError)

    fun willFinishDisplayingError()
}
