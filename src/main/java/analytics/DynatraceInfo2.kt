/*
 * Serializable Dynatrace settings: application id, URL, and optional debug and opt-in flags.
 */
package analytics

import java.io.Serializable

data class DynatraceInfo(
        val applicationId: String,
        val url : String,
        val debugLevelDebugging: Boolean? = null,
        val userOptIn: Boolean? = null
) : Serializable {

}
