package com.talnovex.androidacts.implement_module_widget.widgets.floating

import android.content.Context
import android.os.Handler
import android.os.Looper
import ad.config.LockAdLifecycleHandler
import ad.config.LockScreenController
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.battery.BatteryMonitor
import app.battery.ChargeMonitor
import app.floating.AppUsageChecker
import kotlin.jvm.JvmStatic

/**
 * 看门狗任务 - 定时检查浮窗显示状态
 */
class WiWatchDogService(var context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private var tickerRunnable: PollTask? = null
    /**
     * The main looper runs each poll and every float show or hide on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var chargeService: ChargeMonitor? = null
    private var batteryMonitor: BatteryMonitor? = null

    override fun doWork(): Result {
        // isRunning is static, so it is shared by all instances.
        isRunning = true
        tickerRunnable = PollTask()
        // doWork returns success at once, but the posted PollTask keeps repeating on the main
        // handler until stopWatchDog runs.
        handler.postDelayed(tickerRunnable!!, checkIntervalMs)
        batteryMonitor = BatteryMonitor.newInstance()
        if (batteryMonitor != null) {
            batteryMonitor!!.start(context, LockScreenController.getInstance()!!)
        }
        chargeService = ChargeMonitor.getInstance()
        if (chargeService != null) {
            chargeService!!.start(context, LockAdLifecycleHandler.getInstance()!!)
        }
        return Result.success()
    }

    private inner class PollTask : Runnable {
        override fun run() {
            ensureServiceRunning()
            // The task reschedules itself every 2000 ms, so the first check comes 2 s after
            // doWork.
            handler.postDelayed(this, checkIntervalMs)
        }
    }

    private fun ensureServiceRunning() {
        val isCanFloat: Boolean = AppUsageChecker.canShowFloat(context)
        if (isCanFloat) {
            AppUsageChecker.checkFloat()
        } else {
            AppUsageChecker.hideFloat()
        }
    }

    fun stopWatchDog() {
        isRunning = false
        if (handler != null) {
            if (tickerRunnable != null) {
                handler.removeCallbacks(tickerRunnable!!)
            }
            // Passing null clears every pending callback and message on this handler, including a
            // PollTask already queued.
            handler.removeCallbacksAndMessages(null)
            if (batteryMonitor != null) {
                batteryMonitor!!.unregister()
            }
            if (chargeService != null) {
                chargeService!!.unregister()
            }
        }
    }

    override fun onStopped() {
        super.onStopped()
        // WorkManager calls onStopped when the work is cancelled or stopped, which ends polling
        // and unregisters both monitors.
        stopWatchDog()
    }

    companion object {
        private const val checkIntervalMs = 2000L

        @JvmStatic
        var isRunning: Boolean = false

        /** Enqueues the watchdog once; a second start while it is queued or running is ignored. */
        @JvmStatic
        fun start(context: Context) {
            // Without AGP's manifest merge there is no androidx.startup entry to set WorkManager up.
            if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                "WiWatchDogService", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(WiWatchDogService::class.java))
        }
    }
}
