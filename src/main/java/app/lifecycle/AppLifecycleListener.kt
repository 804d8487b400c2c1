package app.lifecycle

import android.app.Activity

/**
 * Told when the whole app comes to the foreground (with how long it was away, in seconds) and when
 * it goes to the background.
 */
interface AppLifecycleListener {
    fun onForeground(activity: Activity, durationMs: Long)

    fun onBackground(activity: Activity)
}
