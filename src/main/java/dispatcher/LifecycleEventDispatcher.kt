package dispatcher

import androidx.lifecycle.Lifecycle

/** Passes a page's lifecycle events on to the parts (list rows, players) that registered for them. */
object LifecycleEventDispatcher {

    fun interface Listener {
        fun onEvent(event: Lifecycle.Event)
    }

    private val listeners = LinkedHashSet<Listener>()

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun dispatch(event: Lifecycle.Event) {
        listeners.toList().forEach { it.onEvent(event) }
    }
}
