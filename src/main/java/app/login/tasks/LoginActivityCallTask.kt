/*
 * Replays a captured LoginActivity.doLogin call as an AspectJ around closure, passing the activity
 * and JoinPoint held in its state.
 */
package app.login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.activity.LoginActivity

open class LoginActivityCallTask(args: Array<out Any?>) : AroundClosure(args) {
    override fun run(args: Array<out Any?>): Any? {
        val items = state
        LoginActivity.doLogin(items[0] as LoginActivity, items[1] as JoinPoint)
        // Always null: the closure hands back no result.
        return null
    }

}
