/*
 * Serializable settings holding an application id, a URL, and nullable debug and opt-in flags.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class DynatraceInfo(val applicationId: String,
                         val url: String,
                         val debugLevelDebugging: Boolean? = false,
                         val userOptIn: Boolean? = false) : Serializable
