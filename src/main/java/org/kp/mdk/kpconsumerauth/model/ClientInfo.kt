/*
 * Describes the calling app: name, version and API key are required, while every other setting
 * defaults to null, false or interrupt version V1.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import java.net.URL
import org.kp.mdk.kpconsumerauth.interrupt.InterruptVersion
import org.kp.mdk.kpconsumerauth.interrupt.SkippedInterrupt

data class ClientInfo(
    var appName: String,
    var appVersion: String,
    var apiKey: String,
    var dynatraceInfo: DynatraceInfo? = null,
    var signInHelpContactNumber: String? = null,
    var ignoredInterrupts: List<SkippedInterrupt>? = null,
    var ignoredBusinessErrors: List<SkippedBusinessError>? = null,
    var customURLHandler: CustomURLHandler? = null,
    var stayInTouchVersion: InterruptVersion = InterruptVersion.V1,
    var shouldOverrideDefaultCallBehavior: Boolean = false,
    var shouldOverrideDefaultRegistrationSignInBehavior: Boolean = false,
    var signInHelpDeactivateURL: URL? = null
) : Serializable {

    /**
     * Recomputed on each read from the current appName and appVersion joined by one space, so
     * "App" and "2.1" give "App 2.1".
     */
    val appNameAndVersion: String
        get() {
            return "$appName $appVersion"
        }
}
