package app.battery

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Watches the app's activities while the watchdog runs and tells the listener when the app comes to
 * the foreground (first started activity) or goes to the background (last one stopped).
 */
class ChargeMonitor : Application.ActivityLifecycleCallbacks {
    private var application: Application? = null
    private var listener: AppLifecycleMonitor.LifecycleCallbacks? = null
    private var startedCount = 0

    fun start(context: Context, listener: AppLifecycleMonitor.LifecycleCallbacks) {
        unregister()
        this.listener = listener
        startedCount = 0
        application = context.applicationContext as Application
        application?.registerActivityLifecycleCallbacks(this)
    }

    fun unregister() {
        application?.unregisterActivityLifecycleCallbacks(this)
        application = null
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) listener?.onForeground(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0) listener?.onBackground(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var instance: ChargeMonitor? = null

        fun getInstance(): ChargeMonitor? {
            if (instance == null) {
                synchronized(ChargeMonitor::class.java) {
                    if (instance == null) instance = ChargeMonitor()
                }
            }
            return instance
        }
    }
}
