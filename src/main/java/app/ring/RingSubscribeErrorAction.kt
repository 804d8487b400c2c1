package app.ring

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * Runs a stored callPhoneSafely call with the arguments kept in state.
 */
class RingSubscribeErrorAction(params: Array<out Any>) : AroundClosure(params) {

    override fun run(params: Array<out Any>): Any? {
        // Reads from state, not params. Order must stay activity, String, then JoinPoint, or a cast
        // fails.
        BaseRingSubscribeActivity.callPhoneSafely(
            state[0] as BaseRingSubscribeActivity,
            state[1] as String,
            state[2] as JoinPoint
        )
        // Always returns null.
        return null
    }
}
