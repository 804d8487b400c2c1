package login.tasks

import Phjj3.x3mP3xh_2
import QPPjP.Q0phxh_2
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup

class LoginPopupTask(state: Array<Any?>) : x3mP3xh_2(state) {

    /**
     * Reads this.state, not the argument: slot 0 the popup, slot 1 a Q0phxh_2.
     */
    override fun run(state: Array<Any?>): Any? {
        MobileLoginXPopup.runSmsCountDownTimer(this.state[0] as MobileLoginXPopup, this.state[1] as Q0phxh_2)
        return null
    }

}
