/*
 * Cancellation callback that removes the pending HandlerTask from its owner's handler queue. The
 * throwable is ignored, so every cause, including null, removes it.
 */
package app.ui.handler

class CancelPendingCallback(
    @JvmField val owner: HandlerContext,
    task: HandlerTask
) : (Throwable?) -> Unit {
    @JvmField val callback: Runnable = task

    override fun invoke(e: Throwable?) {
        owner.handler.removeCallbacks(callback)
    }
}
