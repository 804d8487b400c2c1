/*
 * Ties a continuous location request (onceLocation = false) to a FragmentActivity's lifecycle.
 * Construction registers the helper as an observer and creates the job. checkPermission shows a
 * permission dialog: approval starts the job, and denial is passed to the caller's
 * FailureCallback. onDestroy cancels the job.
 */
package com.talnovex.androidacts.implement_module_widget.widget.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.location.BizLocationUtil
import app.location.LocationTracker as WeatherJob

class WiWeatherHelper(mActivity: FragmentActivity) : DefaultLifecycleObserver {

    private var activity: FragmentActivity? = mActivity
    var weatherJob: WeatherJob? = null
        private set

    init {
        mActivity.lifecycle.addObserver(this)
        // Within this file, the job is started only by checkPermission's success path.
        startWeather()
    }

    fun startWeather() {
        weatherJob = BizLocationUtil.createLocationRequest(
            onceLocation = false
        )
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

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        weatherJob?.cancel()
    }

    fun checkPermission(callback: FailureCallback) {
        // activity must still be set. Success reuses the job from startWeather rather than
        // creating a new one.
        BizLocationUtil.showPermissionDialog(
            activity?.supportFragmentManager!!,
            object : BizLocationUtil.PermissionCallback {
                override fun fail() {
                    callback.fail()
                }

                override fun success() {
                    weatherJob?.start()
                }
            }
        )
    }


    interface FailureCallback {
        fun fail()
    }
}
