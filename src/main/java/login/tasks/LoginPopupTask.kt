package login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup

class LoginPopupTask(state: Array<Any?>) : AroundClosure(state) {

    /**
     * Reads this.state, not the argument: slot 0 the popup, slot 1 a JoinPoint.
     */
    override fun run(state: Array<Any?>): Any? {
        MobileLoginXPopup.runSmsCountDownTimer(this.state[0] as MobileLoginXPopup, this.state[1] as JoinPoint)
        return null
    }

}
