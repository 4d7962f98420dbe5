package app.context

import kotlin.jvm.functions.Function2
import coroutines.core.x_2
import ta.e_2

/**
 * Every member forwards to the EmptyCoroutineContext object, so all instances behave the same.
 */
class CoroutineContextDelegate : x_2 {

    private val emptyContext = EmptyCoroutineContext

    override fun J(context: e_2, exception: Throwable) {
        synchronized(emptyContext.LOCK) {
        }
    }

    override val key: e_2.c_2<*>
        get() = emptyContext.c

    /**
     * The fold treats the shared object as the only element, so operation runs exactly once.
     */
    override fun <R> b0(initial: R, operation: Function2<in R, in e_2.b_2, out R>): R {
        return operation.invoke(initial, emptyContext)
    }

    override fun <E : e_2.b_2> j(key: e_2.c_2<E>): E? {
        return e_2.b_2.a_2.a(emptyContext, key)
    }

    override fun w(context: e_2): e_2 {
        return e_2.a_2.a(emptyContext, context)
    }

    override fun e(key: e_2.c_2<*>): e_2 {
        return e_2.b_2.a_2.b(emptyContext, key)
    }

    /**
     * This matches the shared object's hash, so hashing stays consistent with equals across both
     * types.
     */
    override fun hashCode(): Int {
        return emptyContext.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is CoroutineContextDelegate || other is EmptyCoroutineContext
    }

}
