/*
 * Orders AssuranceEvents by the Int stored under chunkSequenceNumber in their d map, smallest
 * first.
 */
package app.assurance

import com.adobe.marketing.mobile.assurance.AssuranceEvent
import java.util.Comparator

class ChunkSequenceComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // A missing key or a non-Int value makes the cast throw, so every compared event must
        // carry this entry.
        val first = (o1 as AssuranceEvent).d["chunkSequenceNumber"] as Int
        val second = (o2 as AssuranceEvent).d["chunkSequenceNumber"] as Int
        return compareValues(first, second)
    }
}
