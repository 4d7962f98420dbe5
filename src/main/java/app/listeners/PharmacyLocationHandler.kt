/*
 * Given a location fix, recomputes each pharmacy's distance through the fragment and skips null
 * entries, then shows the whole list, nulls included.
 */
package app.listeners

import android.app.Activity
import android.location.Location
import com.lannotor.zaldeza.android.PharmacyLocatorFragment
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj

class PharmacyLocationHandler(
    private val pharmacyLocatorFragment: PharmacyLocatorFragment,
    private val referenceWrapperList: ArrayList<PharmacyLocatorObj?>
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        for (pharmacy in referenceWrapperList) pharmacy?.let {
            pharmacyLocatorFragment.updateDistance(
                it, location
            )
        }
        pharmacyLocatorFragment.showPharmacies(referenceWrapperList)
        val activity: Activity? = pharmacyLocatorFragment.getActivity()
        // Finishes any activity started for result with request code 0. Nothing happens when the
        // fragment has no activity.
        activity?.finishActivity(0)
    }
}
