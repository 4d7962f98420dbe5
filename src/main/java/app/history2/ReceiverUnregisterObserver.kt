/*
 * On the first ON_STOP, it removes itself from the lifecycle and unregisters the date-change
 * receiver from the host activity, so both happen once.
 */
package app.history2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ReceiverUnregisterObserver(private val lifecycle: Lifecycle, private val host: FragmentActivity,
        private val receiver: DateChangeReceiver) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        lifecycle.removeObserver(this)
        host.unregisterReceiver(receiver)
    }
}
