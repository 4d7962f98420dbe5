/*
 * LiveData observer that calls the callback only when getContentIfNotHandled returns non-null
 * content.
 */
package org.kp.mdk.kpconsumerauth.util

import androidx.lifecycle.Observer

class EventObserver<T>(
  private val onEventUnhandledContent: (T) -> Unit
): Observer<Event<out T>> {
  override fun onChanged(event: Event<out T>) {
      event.getContentIfNotHandled()?.let {
        onEventUnhandledContent(it)
      }
  }
}
