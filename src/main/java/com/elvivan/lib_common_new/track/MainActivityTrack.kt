package com.elvivan.lib_common_new.track

import app.servicecenter2.getMobClickAgentService
import com.blankj.utilcode.util.ActivityUtils

/**
 * Click events of the main screens, sent to analytics from the page on top; report false drops
 * the event.
 */
object MainActivityTrack {
    @JvmStatic
    fun trackEvent(event: String, report: Boolean) {
        if (!report) return
        val activity = ActivityUtils.getTopActivity() ?: return
        activity.getMobClickAgentService()?.onEventObject(activity, event)
    }
}
