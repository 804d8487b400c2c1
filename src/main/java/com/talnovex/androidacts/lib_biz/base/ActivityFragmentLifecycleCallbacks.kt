/*
 * Merges activity and fragment lifecycle callbacks into one object. Once it is registered with the
 * Application, it also gets fragment events from every FragmentActivity and remembers the most
 * recently resumed activity.
 */
package com.talnovex.androidacts.lib_biz.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

abstract class ActivityFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {

    /**
     * Weak so that a remembered activity can still be garbage collected. It is only replaced on
     * resume, so it can point at a paused activity.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Null before any activity has resumed, or after the remembered one has been collected.
     */
    val activity: Activity?
        get() = activityRef?.get()


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // Passing true also reports child fragments nested inside other fragments. The
            // unregister call in onActivityDestroyed undoes this.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
