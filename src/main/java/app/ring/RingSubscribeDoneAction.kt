package app.ring

import Phjj3.x3mP3xh_2
import QPPjP.Q0phxh_2
import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * Runs a stored goBackOrFinish call with the arguments kept in state.
 */
class RingSubscribeDoneAction(params: Array<out Any>) : x3mP3xh_2(params) {

    override fun run(params: Array<out Any>): Any? {
        // Reads from state, not params. Expects the activity at index 0 and Q0phxh_2 at index 1.
        BaseRingSubscribeActivity.goBackOrFinish(
            state[0] as BaseRingSubscribeActivity,
            state[1] as Q0phxh_2
        )
        return null
    }
}
