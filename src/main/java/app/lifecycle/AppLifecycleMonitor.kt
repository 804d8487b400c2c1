package app.lifecycle

/**
 * Holds the one app foreground/background listener; CoreAppDelegate, which counts the started
 * activities, reports to it. A later register replaces the earlier listener.
 */
object AppLifecycleMonitor {

    private var listener: AppLifecycleListener? = null

    fun register(listener: AppLifecycleListener) {
        this.listener = listener
    }

    fun getListener(): AppLifecycleListener? = listener
}
