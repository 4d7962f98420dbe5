/*
 * Implements an insertion-ordered map as a doubly linked list of Entry nodes with head, tail and a
 * size counter, where find compares keys with equals from head onward. Each iterator returned by
 * iterator() is registered as a weak key in iterators, and remove calls onRemoved on every
 * registered listener before unlinking the node, so an iteration in progress can step past a
 * removed entry. Weak keys let discarded iterators drop out of the registry. equals, hashCode and
 * toString walk entries in insertion order.
 */
package map;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings({"unused", "SameParameterValue", "WeakerAccess"})
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    // Only the keys matter; the Boolean values carry no meaning here.
    public final WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<RemovalListener<K, V>, Boolean>();
    public Entry<K, V> head;
    public Entry<K, V> tail;
    public int size = 0;

    @SuppressWarnings("ConstantConditions")
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Sizes are compared first; after that entries are matched pairwise in order, so [a=1,
        // b=2] and [b=2, a=1] are not equal.
        if (size != safeIterableMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator<Map.Entry<K, V>> it2 = safeIterableMap.iterator();
        while (true) {
            if (!it.hasNext() || !it2.hasNext()) {
                break;
            }
            Map.Entry<K, V> next = it.next();
            Map.Entry<K, V> next2 = it2.next();
            if (next == null && next2 != null) {
                return false;
            }
            if (next != null && !next.equals(next2)) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Summing entry hashes makes the result independent of order even though equals is
        // order-sensitive; equal maps still share a hash.
        Iterator<Map.Entry<K, V>> it = iterator();
        int hashCode = 0;
        while (it.hasNext()) {
            hashCode += it.next().hashCode();
        }
        return hashCode;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The arguments land swapped in LinkedIterator: end starts at head and current at tail.
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator(head, tail);
        iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    // An existing key keeps its value and that value is returned; a new key is appended at the
    // tail and null is returned.
    public V putIfAbsent(K k, V v) {
        Entry<K, V> entry = find(k);
        if (entry != null) {
            return entry.mValue;
        }
        Entry<K, V> entry2 = new Entry<K, V>(k, v);
        size++;
        if (tail == null) {
            head = entry2;
            tail = entry2;
        } else {
            tail.next = entry2;
            entry2.prev = tail;
            tail = entry2;
        }
        return null;
    }

    public V remove(K k) {
        Entry<K, V> find = find(k);
        if (find == null) {
            return null;
        }
        size--;
        // Listeners are told before the node is unlinked, so they can still read its prev and next
        // links to move past it.
        if (!iterators.isEmpty()) {
            for (RemovalListener<K, V> removalListener : iterators.keySet()) {
                removalListener.onRemoved(find);
            }
        }
        if (find.prev != null) {
            find.prev.next = find.next;
        } else {
            head = find.next;
        }
        if (find.next != null) {
            find.next.prev = find.prev;
        } else {
            tail = find.prev;
        }
        find.next = null;
        find.prev = null;
        return find.mValue;
    }


    public static final class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        AscendingIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            super(entry, entry2);
        }

        /**
         * Names are inverted here: forward steps to prev and is used only when the last entry in
         * range is removed, while backward steps to next and drives normal iteration from head to
         * tail.
         */
        @Override
        public Entry<K, V> forward(Entry<K, V> entry) {
            return entry.prev;
        }

        @Override
        public Entry<K, V> backward(Entry<K, V> entry) {
            return entry.next;
        }
    }

    public Entry<K, V> find(K k) {
        Entry<K, V> entry;
        for (entry = this.head; entry != null && !entry.mKey.equals(k); entry = entry.next) {
        }
        return entry;
    }

    // Produces text such as [a=1, b=2], or [] for an empty map.
    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            append.append(it.next().toString());
            if (it.hasNext()) {
                append.append(", ");
            }
        }
        append.append("]");
        return append.toString();
    }


    public static abstract class RemovalListener<K, V> {
        public abstract void onRemoved(Entry<K, V> entry);
    }


    public static abstract class LinkedIterator<K, V> extends RemovalListener<K, V>
            implements Iterator<Map.Entry<K, V>> {
        public Entry<K, V> current;
        public Entry<K, V> end;

        /**
         * end is the next entry to return and current is the last one in range; for A, B, C next
         * returns A, B, then C, and after C end equals current so end becomes null.
         */
        public LinkedIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            this.current = entry2;
            this.end = entry;
        }

        @Override
        public boolean hasNext() {
            return end != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Entry<K, V> entryBackward = end;
            end = (end == current || current == null) ? null : backward(end);
            return entryBackward;
        }

        @Override
        public void onRemoved(Entry<K, V> entry) {
            // Removing the only remaining entry in range ends iteration.
            if (current == entry && entry == end) {
                end = null;
                current = null;
            }
            // If the range's last entry goes, the range shrinks to its predecessor.
            if (current == entry) {
                current = forward(current);
            }
            // If the entry due next goes, end moves past it, or to null when it was the last in
            // range; for A, B, C with end at B, removing B moves end to C.
            if (end == entry) {
                end = (end == current || current == null) ? null : backward(end);
            }
        }

        public abstract Entry<K, V> forward(Entry<K, V> entry);

        public abstract Entry<K, V> backward(Entry<K, V> entry);
    }


    public static final class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        /**
         * With both ends null, hasNext is false from the start.
         */
        protected DescendingIterator() {
            super(null, null);
        }

        @Override
        public Entry<K, V> forward(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public Entry<K, V> backward(Entry<K, V> entry) {
            return entry.prev;
        }
    }


    public final class ForwardIterator extends RemovalListener<K, V>
            implements Iterator<Map.Entry<K, V>> {
        public Entry<K, V> end;
        public boolean expectNext;

        /**
         * expectNext true means iteration has not started or must restart at head.
         */
        ForwardIterator() {
            expectNext = true;
        }

        @Override
        public void onRemoved(Entry<K, V> entry) {
            // When the entry last returned is removed, stepping back to its predecessor lets next
            // continue at the successor; if it was head, iteration restarts at the new head, so
            // after returning A, removing A makes next return B.
            if (entry == end) {
                end = end.prev;
                expectNext = end == null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            if (expectNext) {
                expectNext = false;
                end = head;
            } else {
                end = end != null ? end.next : null;
            }
            return end;
        }

        @Override
        public boolean hasNext() {
            // Before the first call any head means more entries; later only a successor of the
            // last returned entry does.
            if (expectNext) {
                return head != null;
            }
            return end != null && end.next != null;
        }
    }


    // Key and value are final and setValue throws, so changing a value takes remove followed by
    // putIfAbsent.
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public final V mValue;
        public Entry<K, V> next;
        public Entry<K, V> prev;

        public Entry(K k, V v) {
            this.mKey = k;
            this.mValue = v;
        }

        @Override
        public final K getKey() {
            return this.mKey;
        }

        @Override
        public final V getValue() {
            return this.mValue;
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.mKey + "=" + this.mValue;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return mKey.equals(entry.mKey) && mValue.equals(entry.mValue);
        }

        @Override
        public final int hashCode() {
            return this.mKey.hashCode() ^ this.mValue.hashCode();
        }
    }
}
