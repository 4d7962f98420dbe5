/*
 * Indexes SafeIterableMap's linked entries in a HashMap so find is a hash lookup rather than a
 * walk from head, while insertion order and iterator notification still come from the parent list.
 */
package map;

import java.util.HashMap;

public final class CacheMap<K, V> extends SafeIterableMap<K, V> {

    public final HashMap<K, Entry<K, V>> entries = new HashMap<K, Entry<K, V>>();

    @Override
    public final V putIfAbsent(K key, V v) {
        Entry<K, V> current = find(key);
        if (current != null) {
            return current.mValue;
        } else {
            HashMap<K, Entry<K, V>> result = entries;
            Entry<K, V> create = new Entry<>(key, v);
            size++;
            if (tail == null) {
                head = tail = create;
            } else {
                tail.next = create;
                create.prev = tail;
                tail = create;
            }
            result.put(key, create);
            return null;
        }
    }

    @Override
    public final Entry<K, V> find(K key) {
        return entries.get(key);
    }

    @Override
    public final V remove(K key) {
        // super.remove locates the entry through find, so the index entry must still be present
        // until this call returns.
        V removed = super.remove(key);
        entries.remove(key);
        return removed;
    }
}
