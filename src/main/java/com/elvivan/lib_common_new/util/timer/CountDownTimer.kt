package com.elvivan.lib_common_new.util.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * What a count-down timer reports. Every method does nothing unless overridden, so a listener
 * overrides only what it needs (its callers name the end onFinish, onFinish(ms) or onComplete).
 */
interface OnCountDownListener {
    fun onStart(millisUntilFinished: Long) {}
    fun onTick(millisUntilFinished: Long) {}
    fun onFinish() {}
    fun onFinish(millisUntilFinished: Long) {}
    fun onComplete(millisUntilFinished: Long) {}
    fun onCancel(millisUntilFinished: Long) {}
}

typealias TimerListener = OnCountDownListener
typealias CountDownTimerListener = OnCountDownListener
typealias OnCountTimerListener = OnCountDownListener
typealias CountTimerListener = OnCountDownListener

/**
 * Counts down from totalMs on the main thread, one tick every intervalMs (the first right at start),
 * and can be paused and resumed. With a lifecycle it is cancelled when its owner is destroyed.
 * State: 0 idle or finished, 1 running, 2 paused.
 */
open class CountDownTimer(lifecycle: Lifecycle?, private val totalMs: Long, private val intervalMs: Long = 1000L) {
    interface OnCountDownListener : com.elvivan.lib_common_new.util.timer.OnCountDownListener
    interface OnCountDownTimerListener : com.elvivan.lib_common_new.util.timer.OnCountDownListener

    private val handler = Handler(Looper.getMainLooper())
    private var listener: com.elvivan.lib_common_new.util.timer.OnCountDownListener? = null
    private var stopAt = 0L
    private var remaining = totalMs

    @get:JvmName("state")
    var state = 0
        private set

    private val tick = object : Runnable {
        override fun run() {
            val left = stopAt - SystemClock.uptimeMillis()
            if (left <= 0) {
                state = 0
                remaining = 0
                listener?.run { onFinish(); onFinish(0); onComplete(0) }
            } else {
                listener?.onTick(left)
                handler.postDelayed(this, minOf(intervalMs, left))
            }
        }
    }

    init {
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacks(tick)
                state = 0
                listener = null
            }
        })
    }

    fun getState(): Int = state

    fun setListener(listener: com.elvivan.lib_common_new.util.timer.OnCountDownListener?) {
        this.listener = listener
    }

    fun setOnCountDownListener(listener: com.elvivan.lib_common_new.util.timer.OnCountDownListener?) = setListener(listener)
    fun setOnCountDownTimerListener(listener: com.elvivan.lib_common_new.util.timer.OnCountDownListener?) = setListener(listener)
    fun setOnCountTimerListener(listener: com.elvivan.lib_common_new.util.timer.OnCountDownListener?) = setListener(listener)

    /** Starts from the full time (a running count starts over). */
    fun start() {
        handler.removeCallbacks(tick)
        remaining = totalMs
        stopAt = SystemClock.uptimeMillis() + totalMs
        state = 1
        listener?.onStart(totalMs)
        tick.run()
    }

    fun pause() {
        if (state != 1) return
        handler.removeCallbacks(tick)
        remaining = maxOf(0L, stopAt - SystemClock.uptimeMillis())
        state = 2
    }

    fun resume() {
        if (state != 2) return
        stopAt = SystemClock.uptimeMillis() + remaining
        state = 1
        tick.run()
    }

    fun cancel() {
        if (state == 0) return
        if (state == 1) remaining = maxOf(0L, stopAt - SystemClock.uptimeMillis())
        handler.removeCallbacks(tick)
        state = 0
        listener?.onCancel(remaining)
    }
}

/** A count-down of totalMs in one-second ticks. */
class CountTimer(lifecycle: Lifecycle?, totalMs: Long) : CountDownTimer(lifecycle, totalMs, 1000L)
