package app.listeners;

import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj;

import java.util.Comparator;

/**
 * Orders pharmacies by ascending distance; raw Comparator, so non-pharmacy elements fail the cast.
 */
public final class DistanceComparator implements Comparator {
    @Override
    public int compare(Object left, Object right) {
        PharmacyLocatorObj first = (PharmacyLocatorObj) left;
        PharmacyLocatorObj second = (PharmacyLocatorObj) right;
        Double distance = first.getDistance();
        // Both present: 2.5 vs 4.0 gives -1, 4.0 vs 2.5 gives 1, equal gives 0. Both null gives 0;
        // a null on only one side gives -1 on the left and 1 on the right.
        Double otherDistance = second.getDistance();
        // A missing distance sorts first.
        return distance == null ? (otherDistance == null ? 0 : -1) : otherDistance == null ? 1
                : distance.doubleValue() < otherDistance.doubleValue() ? -1
                : distance.doubleValue() > otherDistance.doubleValue() ? 1 : 0;
    }

}
