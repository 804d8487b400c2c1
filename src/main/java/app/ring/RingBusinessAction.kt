package app.ring

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import com.elvivan.module.ringring.activity.RingBusinessActivity

/**
 * Runs a stored runBusiness call with the arguments kept in state.
 */
class RingBusinessAction(params: Array<out Any>) : AroundClosure(params) {

    override fun run(params: Array<out Any>): Any? {
        // Reads from state, not params. Index 0 must be the activity and index 1 a JoinPoint.
        RingBusinessActivity.runBusiness(
            state[0] as RingBusinessActivity,
            state[1] as JoinPoint
        )
        return null
    }
}
