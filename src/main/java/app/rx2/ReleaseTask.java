/*
 * Releasable that queues a cache entry's value on its owner's pending queue.
 */
package app.rx2;

import coroutines.core.Releasable;

import kotlin.Unit;

import queue.DisplayNameKey;

public final class ReleaseTask implements Releasable {

    public final InvalidationCallback owner;
    public final CacheEntry entry;

    public ReleaseTask(InvalidationCallback owner, CacheEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void release() {
        InvalidationCallback callback = owner;
        CacheEntry entry = this.entry;
        // Takes the owner's lock first and then the queue's monitor, in that order; the value is
        // queued only while the entry's reference is still non-null.
        synchronized (callback.lock) {
            DisplayNameKey releaseQueue = callback.pending;
            synchronized (releaseQueue) {
                if (entry.getReference() != null)
                    releaseQueue.add(entry.getValue());
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
