/*
 * Pairs apiURL with xEnvHeader; both are mutable, non-null strings.
 */
package org.kp.mdk.kpconsumerauth.model

class UpdateUserIdEnv(
   var apiURL: String,
    var xEnvHeader: String
) {
}
