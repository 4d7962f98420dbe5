/*
 * Combines ValueProperty and ActionCallback and adds get, which maps an input T to a V.
 */
package app.callback

import app.action.ActionCallback

interface ValueMapper<T, V> : ValueProperty<V>, ActionCallback<T, V> {
    fun get(input: T): V
}
