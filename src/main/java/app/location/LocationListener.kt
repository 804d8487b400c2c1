/*
 * Contract for a location source that is started and stopped and delivers results to listeners.
 */
package app.location

interface LocationListener {
    fun start()
    fun stop()
    fun addListener(listener: ResultListener?)
    fun onResult(result: LocationResult?)
    var request: LocationRequest
    fun isActive(): Boolean
}
