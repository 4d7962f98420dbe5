/*
 * Immutable pair whose equality needs both components to be equal. Its hash is the XOR of the
 * component hashes, so swapping the two components gives the same hash. The constructor casts an
 * Object and a String to L and R.
 */
package app.util3;

/**
 * A convenience class to represent name-value pairs.
 *
 */
public final class PairValue<L, R> {

    public final L first;
    public final R second;

    public PairValue(Object key, String value) {
        this.first = (L) key;
        this.second = (R) value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == null)
            return false;

        if ((o instanceof PairValue) == false)
            return false;

        PairValue pair = (PairValue) o;
        return this.first.equals(pair.first)
                && this.second.equals(pair.second);
    }

    @Override
    public final int hashCode() {
        return first.hashCode() ^ second.hashCode();
    }


}
