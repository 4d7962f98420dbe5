package app.model;

/**
 * A list item together with its index in the list.
 */
public final class IndexedDrug<T> {
    public final T value;
    public final int index;

    public IndexedDrug(T value, int index) {
        this.value = value;
        this.index = index;
    }
}
