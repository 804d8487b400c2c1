package login.tasks

import Phjj3.x3mP3xh_2
import QPPjP.Q0phxh_2
import android.view.View
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup

class LoginPopupViewTask(state: Array<Any?>) : x3mP3xh_2(state) {

    /**
     * Slot order is fixed: popup, clicked View, then Q0phxh_2; a mismatch throws
     * ClassCastException.
     */
    override fun run(state: Array<Any?>): Any? {
        MobileLoginXPopup.handleClick(this.state[0] as MobileLoginXPopup,
            this.state[1] as View, this.state[2] as Q0phxh_2)
        return null
    }

}
