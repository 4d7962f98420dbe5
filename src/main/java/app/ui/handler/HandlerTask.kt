package app.ui.handler

import coroutines.core.i_2
import coroutines.core.j_2

/**
 * Runnable posted to a handler; when run, it passes block and Unit to the continuation's s method.
 */
class HandlerTask(
    continuation: j_2<Unit>,
    @JvmField val block: HandlerContext
) : Runnable {
    @JvmField val dispatcher: i_2<Unit> = continuation

    override fun run() {
        dispatcher.s(block, Unit)
    }
}
