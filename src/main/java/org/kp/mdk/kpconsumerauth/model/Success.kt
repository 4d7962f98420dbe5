/*
 * Wraps a Result's success value: map and mapSuspending apply their function to it, and both
 * failure mappings only change the B type.
 */
package org.kp.mdk.kpconsumerauth.model

data class Success<A, B>(val value: A): Result<A, B>() {
    override suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B> =
        Success(mapping(value))

    override fun <C> map(mapping: (A) -> C): Result<C, B> =
        Success(mapping(value))

    /**
     * The mapping is never invoked on a success.
     */
    override fun <C> mapFailure(mapping: (B) -> C): Result<A, C> =
        Success(value)

    override suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C> =
        Success(value)
}
