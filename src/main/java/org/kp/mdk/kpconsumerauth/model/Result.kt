/*
 * Two-sided result type whose success side A or failure side B can be transformed, plainly or in a
 * coroutine, while the other side's type stays the same.
 */
package org.kp.mdk.kpconsumerauth.model

/**
 *@exclude
 */
sealed class Result<out A, out B> {
    abstract fun <C> map(f: (A) -> C): Result<C, B>
    abstract fun <C> mapFailure(f: (B) -> C): Result<A, C>
    abstract suspend fun <C> mapSuspending(f: suspend (A) -> C): Result<C, B>
    abstract suspend fun <C> mapFailureSuspending(f: suspend (B) -> C): Result<A, C>
}

/**
 * The success value, or null for an Err.
 */
val <A, B> Result<A, B>.value: A?
    get() = (this as? Success<A, B>)?.value
