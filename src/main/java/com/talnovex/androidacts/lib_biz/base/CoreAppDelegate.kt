package com.talnovex.androidacts.lib_biz.base

import android.app.Activity
import android.app.Application
import android.content.Context
import core.AppStateHolder
import kotlin.properties.Delegates
import setup.AppInitializer

class CoreAppDelegate(app: Application) : BaseAppDelegate(app) {

    companion object {
        private val instanceDelegate = Delegates.notNull<CoreAppDelegate>()
        var instance by instanceDelegate
    }

    private var lastStopTime = 0L
    lateinit var callbacks: ActivityFragmentLifecycleCallbacks
    private var startedCount: Int = 0
    var background = false
    val currentActivity: Activity?
        get() = callbacks.activity


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here, before onCreate; reading instance earlier throws.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(app, false)
       // currentActivity throws UninitializedPropertyAccessException until this assignment runs.
       callbacks = object :  ActivityFragmentLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                val startTime = System.currentTimeMillis()
                // Counts started activities; going from 0 to 1 means the app entered the
                // foreground.
                startedCount++
                if (startedCount == 1) {
                   background = false
                   // Seconds away, e.g. stopped at 10_000 ms and started at 25_500 ms gives 15.
                   // Before any stop, lastStopTime is 0, so this is seconds since the epoch.
                   val backTime = (startTime - lastStopTime)/1000
                   AppStateHolder.getListener()?.onForeground(activity, backTime)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                lastStopTime = System.currentTimeMillis()
                startedCount--
                if (startedCount == 0) {
                   AppStateHolder.getListener()?.onBackground(activity)
                }
            }
        }
        registerActivityLifecycleCallbacks(callbacks)
    }


}
