// A small replacement for DylanCai's Tracker (com.dylanc.tracker), written for this project.
// Activities keep their page track node and the "thread" track nodes of a flow; every node fills
// TrackParams. Nothing is uploaded.
package com.dylanc.tracker

import android.app.Activity
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

interface TrackNode {
    fun fillTrackParams(params: TrackParams)
}

class TrackParams {
    private val map = LinkedHashMap<String, String?>()

    fun put(key: String, value: Any?): TrackParams = apply { map[key] = value?.toString() }

    operator fun get(key: String): String? = map[key]

    fun toMap(): Map<String, String?> = map.toMap()
}

/** The page node: its own params, plus which of them a next page reads as its referrer params. */
class PageTrackNode(val referrerKeyMap: Map<String, String>, vararg params: Pair<String, Any?>) : TrackNode {
    private val params = params.toList()

    override fun fillTrackParams(params: TrackParams) {
        this.params.forEach { (key, value) -> params.put(key, value) }
    }
}

object Tracker {
    private class Nodes {
        var page: TrackNode? = null
        val thread = mutableListOf<TrackNode>()
    }

    private val nodes = WeakHashMap<Activity, Nodes>()

    private fun nodesOf(activity: Activity) = nodes.getOrPut(activity) { Nodes() }

    @JvmStatic
    fun setTrackNode(activity: Activity, node: TrackNode?) {
        nodesOf(activity).page = node
    }

    /** Updates the activity's thread node of [clazz], putting a new one first when there is none. */
    @JvmStatic
    fun <T : TrackNode> updateThreadTrackNode(activity: Activity, clazz: Class<T>, block: T.() -> Unit) {
        val thread = nodesOf(activity).thread
        val node = thread.filterIsInstance(clazz).firstOrNull()
            ?: clazz.getDeclaredConstructor().newInstance().also { thread.add(it) }
        node.block()
    }
}

fun <T : TrackNode> Fragment.updateThreadTrackNode(clazz: Class<T>, block: T.() -> Unit) {
    activity?.let { Tracker.updateThreadTrackNode(it, clazz, block) }
}
