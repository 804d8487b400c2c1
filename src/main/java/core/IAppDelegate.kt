package core

import android.app.Application
import android.content.Context

/**
 * What the Application hands its life-cycle to.
 */
interface IAppDelegate {
    fun attachBaseContext(base: Context)

    fun onCreate()

    /** Work that must run once, in the main process only. */
    fun init() {}

    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks)

    fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks)
}
