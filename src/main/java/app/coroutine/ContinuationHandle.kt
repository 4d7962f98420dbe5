/*
 * Exposes a coroutine context and a resume attempt that reports success.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface ContinuationHandle<T> {
    fun getContext(): CoroutineContext?

    /**
     * 尝试恢复执行
     */
    fun tryResume(value: T, idempotent: Any?): Boolean
}
