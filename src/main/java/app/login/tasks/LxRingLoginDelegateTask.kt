/*
 * Replays a captured call to LXRingLoginActivity.navigateAgreementActivity as an AspectJ around
 * closure, rebuilding its arguments from the state array.
 */
package app.login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.activity.LXRingLoginActivity

open class LxRingLoginDelegateTask(args: Array<out Any?>) : AroundClosure(args) {
    override fun run(args: Array<out Any?>): Any? {
        // Reads the constructor's state, not run's args; slot 1 is unboxed to an int.
        val items = state
        LXRingLoginActivity.navigateAgreementActivity(
            items[0] as LXRingLoginActivity,
            Conversions.intValue(items[1]),
            items[2] as JoinPoint
        )
        return null
    }

}
