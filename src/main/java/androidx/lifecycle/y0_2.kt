package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

internal class y0_2(
    val c: String,
    val s: SavedStateHandle
) : LifecycleEventObserver {
    /**
     * True while attached; it blocks a second attach.
     */
    var u: Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Reset so the same instance can be attached again later.
            u = false
            source.lifecycle.removeObserver(this)
        }
    }

    fun c(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        check(!u) { "Already attached to lifecycleOwner" }
        u = true
        lifecycle.addObserver(this)
        // Registering a key that is already taken throws.
        registry.registerSavedStateProvider(c, s.savedStateProvider())
    }
}
