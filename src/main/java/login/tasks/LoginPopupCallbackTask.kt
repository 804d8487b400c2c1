package login.tasks

import Phjj3.x3mP3xh_2
import QPPjP.Q0phxh_2
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup

class LoginPopupCallbackTask(state: Array<Any?>) : x3mP3xh_2(state) {

    override fun run(state: Array<Any?>): Any? {
        // Slot 1 goes uncast through PP30mpxp; slots 0 and 2 are cast and throw on a mismatch.
        MobileLoginXPopup.launchAgreementActivity(this.state[0] as MobileLoginXPopup,
            Phjj3.x30QjQ2_2.PP30mpxp(this.state[1]), this.state[2] as Q0phxh_2)
        return null
    }

}
