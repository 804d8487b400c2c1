package com.elvivan.lib_common_new.bean

import com.dylanc.tracker.TrackNode
import com.dylanc.tracker.TrackParams

/** A thread track node carrying whatever params the caller sets. */
class CustomTrackNode : TrackNode {
    var paramsMap: MutableMap<String, String> = mutableMapOf()

    override fun fillTrackParams(params: TrackParams) {
        paramsMap.forEach { (key, value) -> params.put(key, value) }
    }
}
