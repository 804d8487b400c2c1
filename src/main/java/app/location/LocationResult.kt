package app.location

import android.location.Location

/** One outcome of a location request: a fix, or null when none could be had. */
class LocationResult(val location: Location?)
