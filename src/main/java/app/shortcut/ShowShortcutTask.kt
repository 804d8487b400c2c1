/*
 * AspectJ around-closure that, when run, passes its stored state (the popup, the clicked View and
 * the join point) to VipShortCutXpopup.handleClick.
 */
package app.shortcut

import android.view.View
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ShowShortcutTask(args: Array<Any?>) : AroundClosure(args){
    override fun run(args: Array<Any>): Any? {
        VipShortCutXpopup.handleClick(state[0] as VipShortCutXpopup, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
