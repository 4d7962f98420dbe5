/*
 * On a layout pass, moves the pharmacy locator map's camera to the stored location and then
 * unregisters itself. If either coordinate is 0.0, nothing happens and the listener stays
 * registered, so it tries again on the next layout pass. Remote call failures are rethrown as
 * RuntimeRemoteException.
 */
package app.listeners

import android.os.RemoteException
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.d0_2
import app.background.ViewUtils
import com.google.android.gms.common.internal.Preconditions
import app.dynamic.ObjectWrapper
import app.maps.RuntimeRemoteException
import com.google.android.gms.maps.model.LatLng

class MapLayoutListener(
    val fragment: PharmacyLocatorFragment,
    val mapView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        var cameraUpdate: d0_2? = null
        // A null coordinate is not equal to 0.0 and passes this check. center is then null, no
        // camera move is made, and the listener is still removed below.
        if (fragment.mPharmacyLocatorObj.longitude != 0.0 && fragment.mPharmacyLocatorObj
                .latitude != 0.0
        ) {
            val latitude = fragment.mPharmacyLocatorObj.latitude
            val longitude = fragment.mPharmacyLocatorObj.longitude
            val tempLatLng = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
            val center: LatLng? = fragment.mPharmacyLocatorObj.latitude?.let { lat ->
                fragment.mPharmacyLocatorObj.longitude?.let { lon -> LatLng(lat, lon) }
            }
            if (center != null) {
                try {
                    val factory = ViewUtils.cameraUpdateFactory
                    // Throws NullPointerException with this message if the factory is null.
                    Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                    val wrapper = factory.newLatLng(center)
                    cameraUpdate = d0_2(wrapper)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            if (cameraUpdate != null) {
                val map = fragment.mapDelegate
                // With no map delegate yet, the camera is not moved, and removing the listener
                // below means it is not retried.
                if (map != null) {
                    try {
                        map.delegate.moveCamera(cameraUpdate.a as ObjectWrapper)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }
            // Removal only happens inside the nonzero branch, so layout passes repeat the attempt
            // until coordinates are set.
            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        }
    }

}
