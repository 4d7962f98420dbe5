/*
 * Holds nullable update text, user ID and Errors from a response.
 */
package org.kp.mdk.kpconsumerauth.model

data class ForgotUserIdResponse(var update: String?, var userid: String?, var errors: Errors?) {
}
