package analytics

import java.io.Serializable

/**
 * Every field defaults to null; serializing works only if context holds a serializable value or
 * null.
 */
data class AdobeEdgeInfo(
    val adobeEdgeEnvironmentAppId: String? = null,
    val context: Any? = null,
    val adobeEdgeLogLevel: String? = null
) : Serializable
// Holds the Adobe Edge environment app id and the Adobe Edge log level
