package app.resource

/**
 * status is a plain Int, and data and message may be null.
 */
data class Resource<out T>(
        val status: Int,
        val data: T?,
        val message: String?
    ) {
    companion object
}
