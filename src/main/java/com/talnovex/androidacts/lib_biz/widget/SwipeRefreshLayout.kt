/*
 * SmartRefreshLayout subclass offering a simple refresh API: a one-method listener and
 * setRefreshing(boolean). Starting a refresh plays only the refresh animation and schedules a
 * timeout that finishes it as failed after four seconds, unless setRefreshing(false) comes first
 * and cancels it.
 */
package com.talnovex.androidacts.lib_biz.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * <p>
 * Use 安全重复刷新
 */
class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {

    private var refreshListener: OnRefreshListener? = null
    private var hideRunnable: Runnable? = null

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.refreshListener = listener
        // The listener is wrapped in a lambda so callers need no SmartRefresh listener type;
        // passing null leaves a wrapper that does nothing.
        super.setOnRefreshListener { listener?.onRefresh() }
    }

    /** 最多刷新多少秒 */
    fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            autoRefreshAnimationOnly()
        } else {
            finishRefresh(true)
        }

        if (refresh) {
            // A single Runnable is created once and reused, so removeCallbacks below can cancel
            // the timeout that was posted.
            if (hideRunnable == null) {
                hideRunnable = Runnable {
                    finishRefresh(false)
                }
            }
            // 8 * 500L = 4000 ms. Calling setRefreshing(true) twice queues the same runnable
            // twice, and one removeCallbacks clears both.
            postDelayed(hideRunnable, 8 * 500L)
        } else {
            // Cancelling keeps an old timeout from marking a later refresh as failed.
            removeCallbacks(hideRunnable)
        }
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
