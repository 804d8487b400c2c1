/*
 * Replays a captured call to RingLoginActivity.navigateToAgreement as an AspectJ around closure,
 * rebuilding its arguments from the state array.
 */
package app.login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.activity.RingLoginActivity

open class RingLoginArgTask(args: Array<out Any?>) : AroundClosure(args) {
    override fun run(args: Array<out Any?>): Any? {
        // Reads the constructor's state, not run's args; slot 1 is unboxed to an int.
        val items = state
        RingLoginActivity.navigateToAgreement(
            items[0] as RingLoginActivity,
            Conversions.intValue(items[1]),
            items[2] as JoinPoint
        )
        return null
    }

}
