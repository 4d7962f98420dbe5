/*
 * Comparator whose ordering depends on the kind it was built with. Kind 0 orders pharmacy locator
 * entries by rating, highest first. Any other kind orders dose events with
 * DoseEventCollection.compareDoseEvents.
 */
package app.listeners;

import com.lannotor.zaldeza.android.PharmacySort;
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj;
import com.lannotor.zaldeza.model.DoseEvent;
import com.lannotor.zaldeza.model.DoseEventCollection;

import java.util.Comparator;

public final class ComparatorByIndex implements Comparator {
    public final int kind;

    public ComparatorByIndex(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                PharmacyLocatorObj firstPharmacy = (PharmacyLocatorObj) obj;
                PharmacyLocatorObj secondPharmacy = (PharmacyLocatorObj) obj2;
                DistanceComparator distanceComparator = PharmacySort.byDistance;
                // Subtracting the first rating from the second gives descending order: ratings 4
                // and 2 give 2 - 4 = -2, so the rating-4 pharmacy sorts first.
                return secondPharmacy.getRating() - firstPharmacy.getRating();
            default:
                return DoseEventCollection.compareDoseEvents((DoseEvent) obj, (DoseEvent) obj2);
        }
    }
}
