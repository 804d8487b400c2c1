package app.battery

import android.content.Context

/**
 * The app's foreground/background events as ChargeMonitor reports them.
 */
object AppLifecycleMonitor {
    interface LifecycleCallbacks {
        fun onForeground(context: Context)

        fun onBackground(context: Context)
    }
}
