package app.ring

import Phjj3.x3mP3xh_2
import QPPjP.Q0phxh_2
import com.elvivan.module.ringring.activity.RingBusinessActivity

/**
 * Runs a stored runBusiness call with the arguments kept in state.
 */
class RingBusinessAction(params: Array<out Any>) : x3mP3xh_2(params) {

    override fun run(params: Array<out Any>): Any? {
        // Reads from state, not params. Index 0 must be the activity and index 1 a Q0phxh_2.
        RingBusinessActivity.runBusiness(
            state[0] as RingBusinessActivity,
            state[1] as Q0phxh_2
        )
        return null
    }
}
