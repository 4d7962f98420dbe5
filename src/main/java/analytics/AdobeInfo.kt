package analytics

import java.io.Serializable

/**
 * Every field defaults to null; serializing works only if context holds a serializable value or
 * null.
 */
data class AdobeInfo(
    val adobeEnvironmentAppId: String? = null,
    val context: Any? = null,
    val adobeLogLevel: String? = null
) : Serializable
// Holds the Adobe environment app id and the Adobe log level
