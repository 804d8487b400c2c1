package login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions
import org.aspectj.lang.JoinPoint
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup

class LoginPopupCallbackTask(state: Array<Any?>) : AroundClosure(state) {

    override fun run(state: Array<Any?>): Any? {
        // Slot 1 goes uncast through Conversions.intValue; slots 0 and 2 are cast and throw on a mismatch.
        MobileLoginXPopup.launchAgreementActivity(this.state[0] as MobileLoginXPopup,
            Conversions.intValue(this.state[1]), this.state[2] as JoinPoint)
        return null
    }

}
