package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.blankj.utilcode.util.Utils

/**
 * Asks the system LocationManager for fixes as `request` says and hands each to the listeners.
 */
class LocationTracker private constructor(private val context: Context) : LocationListener {

    companion object {
        @Volatile
        private var instance: LocationTracker? = null

        fun getInstance(): LocationTracker? =
            instance ?: synchronized(this) { instance ?: LocationTracker(Utils.getApp()).also { instance = it } }
    }

    override var request: LocationRequest = LocationRequest()
    private val listeners = mutableListOf<ResultListener>()
    private var active = false
    private val manager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val systemListener = android.location.LocationListener { onResult(LocationResult(it)) }

    fun setLocationListener(listener: ResultListener?) = addListener(listener)

    override fun addListener(listener: ResultListener?) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener)
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        val lm = manager
        val provider = request.provider ?: lm?.getBestProvider(request.criteria, true)
        if (lm == null || provider == null) {
            onResult(LocationResult(null))
            return
        }
        try {
            if (request.lastKnown) {
                lm.getLastKnownLocation(provider)?.let { onResult(LocationResult(it)) }
                if (request.onceLocation && !listeners.isEmpty() && !active && lm.getLastKnownLocation(provider) != null) return
            }
            lm.requestLocationUpdates(provider, request.minTime, request.minDistance, systemListener, Looper.getMainLooper())
            active = true
        } catch (e: SecurityException) {
            onResult(LocationResult(null))
        }
    }

    override fun stop() {
        manager?.removeUpdates(systemListener)
        active = false
    }

    fun cancel() {
        stop()
        listeners.clear()
    }

    override fun onResult(result: LocationResult?) {
        val location: Location? = result?.location
        for (l in listeners.toList()) {
            if (location != null) l.onLocationChanged(location) else l.onLocationFailed()
        }
        if (location != null && request.onceLocation) stop()
    }

    override fun isActive(): Boolean = active
}
