/*
 * Keeps one state reference and changes it only through compare-and-set loops on stateUpdater. In
 * the INITIAL state, updateState stores o0_2.n(value); when the state is a list, it appends the
 * value by swapping in a new list; a cancelled or completed state returns 2 or 3, and any other
 * state throws. c sets the state to CANCELLED unless it is already COMPLETED, and invoke forwards
 * its cause to c.
 */
package sb

import app.background.ViewUtils
import app.coroutine.ContinuationHandle
import coroutines.core.g_2
import coroutines.core.i_2
import coroutines.core.x1_2
import qb.w_2
import app.background.o0_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

internal class a_2<R> : g_2(), ContinuationHandle<R>, x1_2 {
    companion object {
        /**
         * state 成员变量的更新器。
         */
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<a_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(a_2::class.java, Any::class.java, "state\$volatile")
    }

    @Volatile
    private var `state$volatile`: Any? = null

    override fun getContext(): CoroutineContext? = null

    /**
     *   尝试恢复执行
     */
    override fun tryResume(value: R, idempotent: Any?): Boolean {

        return updateState(value) == 0

    }

    override fun b(frame: w_2<*>, index: Int) {}

    inner class CancelledState

    override fun c(cause: Throwable?) {
        while (true) {
            val state = stateUpdater.get(this)

            if (state === ViewUtils.COMPLETED) {
                return
            }

            val newState = ViewUtils.CANCELLED

            if (stateUpdater.compareAndSet(this, state, newState)) {
                return
            }
        }

    }

    /**
     * 登记子句：1 表示已登记，2 表示已取消，3 表示已完成。
     */
    fun updateState(value: Any?): Int {
        while (true) {
            val state = stateUpdater.get(this)
            // While the state is an i_2, the loop retries without returning.
            if (state is i_2<*>) {
                continue
            }
            if (state == ViewUtils.COMPLETED || state is a_2<*>.CancelledState) {
                return 3
            }
            if (state == ViewUtils.CANCELLED) {
                return 2
            }
            if (state == ViewUtils.INITIAL) {
                if (stateUpdater.compareAndSet(this, state, o0_2.n(value))) {
                    return 1
                }
                continue
            }
            if (state !is List<*>) {
                throw IllegalStateException("Unexpected state: $state")
            }
            @Suppress("UNCHECKED_CAST")
            if (stateUpdater.compareAndSet(this, state, (state as Collection<Any?>) + value)) {
                return 1
            }
        }
    }

    override fun invoke(cause: Any?) {
        c(cause as Throwable?)
    }
}
