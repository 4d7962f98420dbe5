package app.storage

import java.io.IOException
import java.util.NoSuchElementException

/**
 * Walks the cache's entries and yields a snapshot for each entry that can produce one, supporting
 * removal of the last returned item.
 */
internal class SnapshotIterator(private val cache: DiskLruCache) : MutableIterator<DiskLruCache.Snapshot> {
    /**
     * Iterates over a copy of the entries taken at construction, so cache.remove in remove() never
     * changes the collection being walked and later additions are not seen.
     */
    private val entries: MutableIterator<DiskLruCache.Entry> = ArrayList(cache.lruEntries.values).iterator()

    /**
     * The snapshot to be returned by the next call to [next], or null if none has been
     * found yet, in which case [hasNext] calls [findNext] again.
     */
    var nextSnapshot: DiskLruCache.Snapshot? = null

    /**
     * The snapshot returned by the last call to [next], only used by [remove] to know
     * which snapshot is to be removed.
     */
    var lastSnapshot: DiskLruCache.Snapshot? = null

    /**
     * Try to find the next upcoming snapshot, if there is one available.
     */
    private fun findNext(): Boolean {
        // Holds the cache lock so the closed check and snapshot() see the same cache state.
        synchronized(cache) {
            // Quit early in case the disk cache is already closed.
            if (cache.isClosed) {
                // A closed cache ends iteration even when entries remain.
                return false
            }
            // Check there's still a next entry in the LruEntries collection.
            while (entries.hasNext()) {
                // Grab the next snapshot.
                val next = entries.next()
                // Entries whose snapshot() returns null are skipped rather than ending iteration.
                val snapshot = next.snapshot() ?: continue
                // Kept until next() consumes it, so repeated hasNext() calls do not advance past
                // an entry.
                nextSnapshot = snapshot
                return true
            }
            // There's no more next snapshot to be found.
            return false
        }
    }

    /**
     * Return true either in case there's a known upcoming [Snapshot] ready
     * to be returned or if there's some next snapshot ready to be pulled out of the cache.
     */
    override fun hasNext(): Boolean {
        // If we know we have something ready to be returned, just return it.
        return nextSnapshot != null || findNext()
    }

    /**
     * Return the selected [Snapshot], the same that was found by the prior call to [hasNext].
     */
    override fun next(): DiskLruCache.Snapshot {
        // Make sure we know whether we have or not something to return.
        if (!hasNext()) {
            // It seems we don't, no next entry.
            throw NoSuchElementException()
        }
        // We have something to return, so let's do it.
        lastSnapshot = nextSnapshot
        // Consume the saved snapshot so we know to find the next one the next time.
        nextSnapshot = null
        // Return the saved snapshot.
        return lastSnapshot!!
    }

    /**
     * Remove the last returned [Snapshot].
     */
    override fun remove() {
        // Removing before any snapshot was returned is illegal.
        val last: DiskLruCache.Snapshot? = lastSnapshot ?: throw IllegalStateException("remove() before next()")

        // lastSnapshot is cleared whether or not removal succeeds, so a second remove() without
        // next() throws IllegalStateException.
        try {
            // Also remove from the cache.
            cache.remove(last!!.key)
        } catch (ignored: IOException) {
            // We won't handle errors for this kind of exception.
        } finally {
            // Forget the removed snapshot.
            lastSnapshot = null
        }
    }
}
