/*
 * Orders strings by the integers they hold, so "9" comes before "10"; non-numeric input makes
 * parseInt throw.
 */
package app.ui;

import java.util.Comparator;

public final class NumericStringComparator implements Comparator<String> {
    @Override
    public final int compare(String s1, String s2) {
        return Integer.parseInt(s1) - Integer.parseInt(s2);
    }
}
