package app.ring

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * Runs a stored goBackOrFinish call with the arguments kept in state.
 */
class RingSubscribeDoneAction(params: Array<out Any>) : AroundClosure(params) {

    override fun run(params: Array<out Any>): Any? {
        // Reads from state, not params. Expects the activity at index 0 and JoinPoint at index 1.
        BaseRingSubscribeActivity.goBackOrFinish(
            state[0] as BaseRingSubscribeActivity,
            state[1] as JoinPoint
        )
        return null
    }
}
