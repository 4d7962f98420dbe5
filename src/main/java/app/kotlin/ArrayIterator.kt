/*
 * Iterates over an array in order and throws NoSuchElementException past the end.
 */
package app.kotlin

/** An iterator over the elements of an array. */
class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the failed increment so the index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
