/*
 * Ties a coroutine scope to a Lifecycle. The context is cancelled at construction if the lifecycle
 * is already DESTROYED. register() adds the scope as an observer from inside a launched coroutine.
 * Any later event seen once the state is DESTROYED removes the observer and cancels the context.
 */
package androidx.lifecycle

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class LifecycleCoroutineScopeImpl(
    override val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : LifecycleCoroutineScope(), LifecycleEventObserver {

    init {
        // cancel right away if the lifecycle is already destroyed
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest Lifecycle.State, so this check matches only DESTROYED.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }

    // register itself with the lifecycle
    fun register() {
        launch {
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(this@LifecycleCoroutineScopeImpl)
            } else {
                coroutineContext.cancel()
            }
        }
    }
}
