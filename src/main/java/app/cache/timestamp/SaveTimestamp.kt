/*
 * Callback that, for a non-null map, merges it into store, stamps key with the current time and
 * passes store.data to callback; otherwise passes null.
 */
package app.cache.timestamp

import java.util.Date
import kotlin.jvm.internal.Lambda

class SaveTimestamp(
    val store: CacheStore,
    val key: String,
    val callback: ActionCallback
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val map = value as Map<*, *>?
        if (map != null) {
            store.update(map)
            store.timestamps.put(key, Date())
            callback(store.data)
        } else {
            callback(null)
        }
    }
}
