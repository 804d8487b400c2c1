/*
 * Replays a captured LXRingLoginActivity.handleViewClick call as an AspectJ around closure, with
 * the activity, the clicked View and the JoinPoint taken in that order from its state.
 */
package app.login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import android.view.View
import com.elvivan.lib_login.activity.LXRingLoginActivity

open class LxRingLoginViewTask(args: Array<out Any?>) : AroundClosure(args) {
    override fun run(args: Array<out Any?>): Any? {
        val items = state
        LXRingLoginActivity.handleViewClick(items[0] as LXRingLoginActivity, items[1] as View, items[2] as JoinPoint)
        return null
    }

}
