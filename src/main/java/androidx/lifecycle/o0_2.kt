/*
 * Schedules coroutine blocks against the one DispatchQueue each instance owns. Both dispatch and
 * isDispatchNeeded check the main immediate dispatcher first, then the queue's finished and paused
 * flags. A block either goes to the main immediate dispatcher wrapped in an l_2 of kind 0, or is
 * offered to the queue, which is then drained.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A dispatcher that holds blocks in a [DispatchQueue] while the queue cannot run them. */
class o0_2 : CoroutineDispatcher() {

    @JvmField
    val queue = DispatchQueue()

    override fun dispatch(
        context: CoroutineContext,
        block: Runnable
    ) {
        if (
            Dispatchers.Main.immediate.isDispatchNeeded(context) ||
            (queue.finished || !queue.paused)
        ) {
            Dispatchers.Main.immediate.dispatch(context, l_2(0, queue, block))
        } else {
            // A queue that refuses the block throws IllegalStateException instead of dropping it.
            check(queue.queue.offer(block)) { "cannot enqueue any more runnables" }
            queue.drainQueue()
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        if (Dispatchers.Main.immediate.isDispatchNeeded(context)) {
            return true
        }
        // Without a main-thread hop, a dispatch is needed only while the queue is paused and not
        // finished, which is the same case in which dispatch queues the block.
        return !(queue.finished || !queue.paused)
    }
}
