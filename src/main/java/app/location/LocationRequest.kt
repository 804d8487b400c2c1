/*
 * Holds the settings for a location listen. Accuracy, power, bearing and speed go into an Android
 * Criteria, while the interval, distance, one-shot and last-known flags are plain fields. Each
 * with-method changes this same instance and returns it, so calls chain and every holder of the
 * reference sees the changes.
 */
package app.location

import android.location.Criteria

class LocationRequest {
    /**
     * Created on first use, so the first criteria-backed with-call builds it with cost allowed
     * already on.
     */
    val criteria: Criteria by lazy {
        Criteria().apply {
            this.isCostAllowed = true
        }
    }

    /**
     * 监听的最小时间间隔时间（ms），最小为1000
     */
    var minTime: Long = 10_000L

    /**
     * 监听的最小距离（m）
     */
    var minDistance: Float = 0F

    /**
     * 获取一次定位消息后是否移除监听
     */
    var onceLocation = false

    /**
     * 首次获取lastKnownLocation
     */
    var lastKnown = true

    /**
     * 监听器提供者
     */
    var provider: String? = null

    fun withAccuracy(accuracy: Int): LocationRequest {
        criteria.accuracy = accuracy
        return this
    }

    fun withAltitudeRequired(altitudeRequired: Boolean): LocationRequest {
        criteria.isAltitudeRequired = altitudeRequired
        return this
    }

    fun withBearingAccuracy(bearingAccuracy: Int): LocationRequest {
        criteria.bearingAccuracy = bearingAccuracy
        return this
    }

    fun withBearingRequired(bearingRequired: Boolean): LocationRequest {
        criteria.isBearingRequired = bearingRequired
        return this
    }

    fun withCostAllowed(costAllowed: Boolean): LocationRequest {
        criteria.isCostAllowed = costAllowed
        return this
    }

    fun withPowerRequirement(powerRequirement: Int): LocationRequest {
        criteria.powerRequirement = powerRequirement
        return this
    }

    fun withIntervalTime(minTimeMs: Long): LocationRequest {
        // Values below one second are raised, e.g. 500 becomes 1000 and 10000 stays as is.
        this.minTime = minTimeMs.coerceAtLeast(1000L)
        return this
    }

    fun withMinDistance(minDistanceM: Int): LocationRequest {
        // Converted to Float and floored at zero, e.g. -5 becomes 0F.
        this.minDistance = minDistanceM.toFloat().coerceAtLeast(0F)
        return this
    }

    fun withOnceLocation(onceLocation: Boolean): LocationRequest {
        this.onceLocation = onceLocation
        return this
    }

    fun withSpeedAccuracy(speedAccuracy: Int): LocationRequest {
        criteria.speedAccuracy = speedAccuracy
        return this
    }

    fun withLastKnown(lastKnownLocation: Boolean): LocationRequest {
        this.lastKnown = lastKnownLocation
        return this
    }

    fun withSpeedRequired(speedRequired: Boolean): LocationRequest {
        criteria.isSpeedRequired = speedRequired
        return this
    }

    fun withProvider(provider: String?): LocationRequest {
        this.provider = provider
        return this
    }
}
