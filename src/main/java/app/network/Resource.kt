/*
 * Request outcome; only Success2 carries a value, and the others hold null.
 */
package app.network

sealed class Resource<T : Any?>(val value : T?) {
    class Success2<T : Any?>(value : T) : Resource<T>(value)
    class Loading<T : Any?> : Resource<T>(null)
    class Error<T : Any?>(message : String) : Resource<T>(null)
}
