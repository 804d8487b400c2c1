package app.location

import android.location.Location

/** Told each fix of a LocationTracker, or that none could be had. */
interface ResultListener {
    fun onLocationChanged(location: Location)
    fun onLocationFailed()
}
