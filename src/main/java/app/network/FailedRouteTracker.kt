/*
 * Keeps a set of OkHttp routes marked as failed. Callers add, check and clear routes, and each
 * method is synchronized on the instance, so threads can share one tracker.
 */
package app.network

import okhttp3.Route

class FailedRouteTracker {
    /**
     * The LinkedHashSet keeps insertion order, and adding a route that is already present does
     * nothing.
     */
    private val failedRoutes: MutableSet<Route> = LinkedHashSet()

    @Synchronized
    fun isFailedRoute(route: Route): Boolean = route in failedRoutes

    @Synchronized
    fun clearFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }
}
