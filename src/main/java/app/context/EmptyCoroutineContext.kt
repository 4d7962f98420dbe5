package app.context

import coroutines.core.x_2
import ta.a_2
import ta.e_2

internal object EmptyCoroutineContext : a_2(x_2.a_2.c), x_2 {
    @JvmField
    val LOCK = Any()

    init {
        // Created and discarded during initialization
        ArrayList<Any>()
        LinkedHashMap<Any, Any>()
    }

    /**
     * Only takes LOCK briefly. The exception is neither rethrown nor stored.
     */
    override fun J(context: e_2, exception: Throwable) {
        synchronized(LOCK) {

        }
    }

    /**
     * Any CoroutineContextDelegate compares equal to this object.
     */
    override fun equals(o: Any?): Boolean {
        return o is EmptyCoroutineContext || o is CoroutineContextDelegate
    }
}
