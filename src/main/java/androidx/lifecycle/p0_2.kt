/*
 * Runs block on a new o0_2 dispatcher whose queue is handed to a LifecycleController built from
 * the lifecycle, minState and the caller's Job; finish runs in finally, so it happens on return,
 * exception or cancellation.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun <T> CoroutineScope.whenStateAtLeast(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    // A context without a Job fails with IllegalStateException before the dispatcher or controller
    // is created.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = o0_2()
    val controller = LifecycleController(lifecycle, minState, dispatcher.queue, job)
    try {
        return withContext(dispatcher, block)
    } finally {
        controller.finish()
    }
}
