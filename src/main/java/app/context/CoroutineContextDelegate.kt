/*
 * Coroutine exception handler that hands every context operation to the package's
 * EmptyCoroutineContext object. It reports that object's key and hash, and it compares equal to
 * it.
 */
package app.context

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class CoroutineContextDelegate : CoroutineExceptionHandler {

    private val emptyContext = EmptyCoroutineContext

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        synchronized(emptyContext.LOCK) {
        }
    }

    override val key: CoroutineContext.Key<*>
        get() = emptyContext.key

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Calls operation once, passing the shared object rather than this instance as the
        // element.
        return operation.invoke(initial, emptyContext)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return emptyContext[key]
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return emptyContext + context
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return emptyContext.minusKey(key)
    }

    override fun hashCode(): Int {
        return emptyContext.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Equality spans both classes, and hashCode returns the object's hash, so values that
        // compare equal also hash alike.
        return other is CoroutineContextDelegate || other is EmptyCoroutineContext
    }

}
