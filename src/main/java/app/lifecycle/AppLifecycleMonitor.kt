package app.lifecycle

import android.app.Activity

/** Told when the app comes to the foreground (with the time it spent in the background) or leaves it. */
interface AppLifecycleListener {
    fun onForeground(activity: Activity, durationMs: Long)
    fun onBackground(activity: Activity)
}

/**
 * Holds the one app-state listener: the screen that cares registers it, and the application's
 * activity callbacks (CoreAppDelegate) report to it.
 */
object AppLifecycleMonitor {
    @Volatile
    private var listener: AppLifecycleListener? = null

    @JvmStatic
    fun register(listener: AppLifecycleListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getListener(): AppLifecycleListener? = listener
}
