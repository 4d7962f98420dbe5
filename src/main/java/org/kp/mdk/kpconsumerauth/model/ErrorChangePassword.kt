/*
 * Like Error, but adds a nullable system field alongside code and message.
 */
package org.kp.mdk.kpconsumerauth.model

data class ErrorChangePassword(var code: String?, var message: String?,
                               var system: String?)
