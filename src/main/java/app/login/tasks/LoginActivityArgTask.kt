/*
 * Replays a captured call to LoginActivity.loginWithTypeAndCallback as an AspectJ around closure,
 * rebuilding its arguments from the state array.
 */
package app.login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.activity.LoginActivity

open class LoginActivityArgTask(args: Array<out Any?>) : AroundClosure(args) {
    override fun run(args: Array<out Any?>): Any? {
        // Reads the constructor's state, not run's args; slot 1 is unboxed to an int.
        val items = state
        LoginActivity.loginWithTypeAndCallback(
            items[0] as LoginActivity,
            Conversions.intValue(items[1]),
            items[2] as JoinPoint
        )
        return null
    }

}
