/*
 * Orders schedule-frequency keys by ascending rank taken from the supplied map, and places keys
 * missing from the map after all ranked keys.
 */
package app.history2;

import java.util.Comparator;
import java.util.HashMap;

public final class ScheduleFrequencyComparator implements Comparator<String> {

    public final HashMap<String, Integer> scheduleFrequency;

    public ScheduleFrequencyComparator(HashMap<String, Integer> scheduleFrequency) {
        this.scheduleFrequency = scheduleFrequency;
    }

    @Override
    public int compare(String pref1, String pref2) {
        Integer order1 = scheduleFrequency.get(pref2);
        Integer order2 = scheduleFrequency.get(pref1);

        Integer diff = null;
        if (order1 != null) {
            if (order2 != null) {
                // Rank of pref1 minus rank of pref2: with ranks a=1 and b=3, compare(a, b) returns
                // -2, so a comes first.
                diff = order2 - order1;
            }
            if (diff != null) {
                return diff;
            }
            return 1;
        }
        // Keys with no rank are ordered after ranked keys; two unranked keys are equal.
        return order2 != null ? -1 : 0;
    }
}
