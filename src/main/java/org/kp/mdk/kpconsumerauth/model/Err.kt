/*
 * Holds the failure side of Result: success mappings pass the value through unchanged, while
 * failure mappings transform it.
 */
package org.kp.mdk.kpconsumerauth.model

data class Err<out A,out B>(val value : B) : Result<A, B>(){
    /**
     * The mapping lambda is never invoked here; only the success type changes.
     */
    override fun <C> map(mapping: (A) -> C): Result<C, B> = Err(value)
    override fun <C> mapFailure(mapping: (B) -> C): Result<A, C> = Err(mapping(value))
    override suspend fun <C> mapFailureSuspending(mapping : suspend (B) -> C) : Result<A, C> = Err(mapping(value))
    override suspend fun <C> mapSuspending(mapping : suspend (A) -> C) : Result<C, B> = Err(value)
}
