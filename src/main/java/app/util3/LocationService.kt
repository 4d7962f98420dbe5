/*
 * Reads the device location through the platform LocationManager and republishes later fixes
 * through a LiveData. Construction runs fetchLocation at once. That method records which providers
 * are enabled, registers this object for network updates and, when there is still no cached fix,
 * for GPS updates, and keeps the cached fix in lastLocation. Later fixes arrive in
 * onLocationChanged and go only to locationLiveData; lastLocation is not touched there. Any
 * exception during setup is swallowed, leaving the fields as they were when it was thrown.
 */
package app.util3

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationRequest
import androidx.core.content.ContextCompat
import location.LocationUpdateListener

class LocationService(context: Context) : Service(), LocationListener {

    var gpsEnabled = false
    var networkEnabled = false
    /**
     * Set to true once either provider is enabled; nothing in this class sets it back to false.
     */
    var isLocationAvailable = false
    var lastLocation: Location? = null
    var locationManager: LocationManager? = null
    var listener: LocationUpdateListener? = null
    /**
     * Used for the system service lookup and the permission checks in fetchLocation.
     */
    var context: Context = context
    var locationRequest: LocationRequest? = null
    /**
     * Receives every fix delivered to onLocationChanged, so observers subscribe here for updates
     * after construction.
     */
    val locationLiveData = MutableLiveData<Location>()

    /**
     * Runs during construction, so the context passed in must already be able to return the
     * location system service.
     */
    init {
        fetchLocation()
    }

    // Requests updates from the network provider, then from GPS if no location is known yet,
    // and returns the last known location
    fun fetchLocation(): Location? {
        try {
            // If the service is unavailable, the cast throws; the empty catch then takes over and
            // the method returns the current lastLocation.
            locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
            locationManager?.let {
                networkEnabled = it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
            if (gpsEnabled || networkEnabled) {
                isLocationAvailable = true

                if (networkEnabled) {
                    // Needs at least one of fine or coarse location. With neither granted, it
                    // returns before registering anything and before the GPS branch, so GPS is not
                    // tried either.
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        return lastLocation
                    }
                    // Updates come at most every 60,000 ms (60 * 1000) and only after a move of at
                    // least 10 metres, with this object as the listener.
                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        60 * 1000.toLong(),
                        10f,
                        this
                    )
                    lastLocation =
                        locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (lastLocation != null) {
                        lastLocation!!.latitude
                        lastLocation!!.longitude
                    }
                }
                if (gpsEnabled) {
                    // GPS is registered only when the network step left no cached fix. With both
                    // providers enabled and a network fix present, only network updates are
                    // requested.
                    if (lastLocation == null) {

                        locationManager?.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            60 * 1000.toLong(),
                            10f, this
                        )

                        lastLocation =
                            locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (lastLocation != null) {
                            lastLocation!!.latitude
                            lastLocation!!.longitude
                        }
                    }
                }

            }
        } catch (e: Exception) {
        }
        // May be null when no provider had a cached fix or when setup threw.
        return lastLocation
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Returning null means the service cannot be bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * LiveData's value setter must run on the main thread. Callbacks arrive on the looper of the
     * thread that called requestLocationUpdates, which here is the constructing thread.
     */
    override fun onLocationChanged(location: Location) {
        locationLiveData.value = location
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
