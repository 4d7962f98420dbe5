/*
 * Orders strings by their integer value, so "9" sorts before "10".
 */
package app.history2

import java.util.Comparator

class NumericStringComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues((lhs as String).toInt(), (rhs as String).toInt())
    }
}
