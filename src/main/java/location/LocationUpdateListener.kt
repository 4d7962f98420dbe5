package location

/** Told of the device's location by LocationService. */
interface LocationUpdateListener
