package app.ring

import Phjj3.x3mP3xh_2
import QPPjP.Q0phxh_2
import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * Runs a stored callPhoneSafely call with the arguments kept in state.
 */
class RingSubscribeErrorAction(params: Array<out Any>) : x3mP3xh_2(params) {

    override fun run(params: Array<out Any>): Any? {
        // Reads from state, not params. Order must stay activity, String, then Q0phxh_2, or a cast
        // fails.
        BaseRingSubscribeActivity.callPhoneSafely(
            state[0] as BaseRingSubscribeActivity,
            state[1] as String,
            state[2] as Q0phxh_2
        )
        // Always returns null.
        return null
    }
}
