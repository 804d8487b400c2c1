/*
 * Replays a captured LXLoginActivity.submitLoginRequest call as an AspectJ around closure, passing
 * the activity and JoinPoint held in its state.
 */
package app.login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.activity.LXLoginActivity

open class LxLoginActivityCallTask(args: Array<out Any?>) : AroundClosure(args) {
    override fun run(args: Array<out Any?>): Any? {
        val items = state
        LXLoginActivity.submitLoginRequest(items[0] as LXLoginActivity, items[1] as JoinPoint)
        // Always null: the closure hands back no result.
        return null
    }

}
