/*
 * Lets a two-argument function act as a java.util.Comparator.
 */
package app.history3;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    public ComparatorAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The function must return a Number, whose int value is the comparison result.
        return ((Number) function.invoke(o1, o2)).intValue();
    }
}
