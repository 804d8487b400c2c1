package com.elvivan.lib_vip.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The member centre's image row: start() scrolls it slowly and steadily, back to the first item at
 * the end; stop() halts it (the page stops it when it closes).
 */
class AutoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var running = false

    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            if (canScrollHorizontally(1)) scrollBy(2, 0) else scrollToPosition(0)
            postDelayed(this, 16)
        }
    }

    fun start() {
        if (running) return
        running = true
        postDelayed(step, 16)
    }

    fun stop() {
        running = false
        removeCallbacks(step)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
