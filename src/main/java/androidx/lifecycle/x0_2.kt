package androidx.lifecycle

/**
 * [LifecycleEventObserver] that, on the [Lifecycle.Event.ON_CREATE] event,
 * removes itself from the lifecycle and calls [c].
 */
internal class x0_2(
    val c: b1_2
) : LifecycleEventObserver {
    /**
     * Any event other than ON_CREATE throws IllegalStateException. Removing itself first means
     * c.b() runs once.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(event == Lifecycle.Event.ON_CREATE) {
            "Next event must be ON_CREATE, it was $event"
        }
        source.lifecycle.removeObserver(this)
        c.b()
    }
}
