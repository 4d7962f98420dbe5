/*
 * Links a SavedStateHandle to a lifecycle under a key. attachToLifecycle observes the lifecycle
 * and registers the handle's state provider. ON_DESTROY clears the flag and stops observing.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

internal class y0_2(
    val key: String,
    val handle: SavedStateHandle
) : LifecycleEventObserver {
    var isAttached: Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isAttached = false
            source.lifecycle.removeObserver(this)
        }
    }

    fun attachToLifecycle(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        // A second attach with no ON_DESTROY in between throws IllegalStateException.
        check(!isAttached) { "Already attached to lifecycleOwner" }
        isAttached = true
        lifecycle.addObserver(this)
        registry.registerSavedStateProvider(key, handle.savedStateProvider())
    }
}
