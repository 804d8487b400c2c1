/*
 * Schedules a periodic background task for widget data and ties its cancellation to an activity's
 * lifecycle. Building the helper registers it as a lifecycle observer, gets a WorkManager from the
 * app context and enqueues the work at once. The activity's destroy callback cancels every task
 * that carries the shared tag. The other lifecycle callbacks only pass through to their defaults.
 */
package com.talnovex.androidacts.implement_module_widget.main.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.talnovex.androidacts.implement_module_widget.widget.widgets.WidgetLoaderWorker

import environment.AppEnvironment

import java.util.concurrent.TimeUnit

class WidgetUpdateHelper(mActivity: FragmentActivity) : DefaultLifecycleObserver {

    var activity: FragmentActivity? = null

    var workManager: WorkManager? = null

    init {
        activity = mActivity
        activity!!.lifecycle.addObserver(this)
        workManager = WorkManager.getInstance(AppEnvironment.getContext())
        enqueueWidgetUpdate()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This cancels only the tagged widget task when the activity is destroyed.
        workManager?.cancelAllWorkByTag("widgetLoaderWorker")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 将定期更新的widget的任务加入队列中
     */
    fun enqueueWidgetUpdate() {
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Runs the worker every 180 minutes, only while a network connection is available, and
        // tags it so the whole group can be cancelled together.
        val request = PeriodicWorkRequest.Builder(
            WidgetLoaderWorker::class.java,
            180,
            TimeUnit.MINUTES
        ).setConstraints(constraints)
            .addTag("widgetLoaderWorker")
            .build()

        // Cancelling by tag before enqueueing keeps a second helper instance from leaving a
        // duplicate periodic request queued.
        workManager?.cancelAllWorkByTag("widgetLoaderWorker")
        workManager?.enqueue(request)
    }
}
