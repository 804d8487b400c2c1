package login.tasks

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint
import android.view.View
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup

class LoginPopupViewTask(state: Array<Any?>) : AroundClosure(state) {

    /**
     * Slot order is fixed: popup, clicked View, then JoinPoint; a mismatch throws
     * ClassCastException.
     */
    override fun run(state: Array<Any?>): Any? {
        MobileLoginXPopup.handleClick(this.state[0] as MobileLoginXPopup,
            this.state[1] as View, this.state[2] as JoinPoint)
        return null
    }

}
