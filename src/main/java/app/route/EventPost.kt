package app.route

import org.greenrobot.eventbus.EventBus

/** Posts the event on the default EventBus (sticky: kept for subscribers registering later). */
fun Any?.postEvent(event: Any, isSticky: Boolean = false) {
    if (isSticky) EventBus.getDefault().postSticky(event) else EventBus.getDefault().post(event)
}

fun Any?.sendEvent(event: Any) = postEvent(event)

/** The same, for callers that name the sender first. */
object EventPost {
    @JvmStatic
    @JvmOverloads
    fun postEvent(sender: Any?, event: Any, isSticky: Boolean = false) = sender.postEvent(event, isSticky)

    @JvmStatic
    @JvmOverloads
    fun postEventBus(sender: Any?, event: Any, isSticky: Boolean = false) = sender.postEvent(event, isSticky)
}
