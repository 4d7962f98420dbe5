/*
 * Wraps a value with an integer status and an optional message; the factory functions fix the
 * status, and only error results carry a message.
 */
package app.resource

data class Resource<out T>(
        val status: Int,
        val data: T?,
        val message: String?
    ) {
    companion object {
        const val SUCCESS = 0
        const val ERROR = 1
        const val LOADING = 2

        fun <T> success(data: T?): Resource<T> = Resource(SUCCESS, data, null)

        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(ERROR, data, message)

        fun <T> loading(data: T?): Resource<T> = Resource(LOADING, data, null)
    }
}
