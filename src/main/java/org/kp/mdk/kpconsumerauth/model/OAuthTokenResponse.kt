/*
 * Holds a token response's fields, all nullable and mutable: success flag, error strings, failure
 * info, interrupts, user and entitlements.
 */
package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.interrupt.OAuthInterrupt

data class OAuthTokenResponse(
    var success: Boolean?,
    var businessError: String?,
    var systemError: String?,
    var failureInfo: FailureInfo?,
    var interruptList: List<OAuthInterrupt>?,
    var userInfo: User?,
    var applicationEntitlements: String?,
)
