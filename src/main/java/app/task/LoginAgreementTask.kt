/*
 * Passes a stored state array to the popup's agreement-result handler, with index 0 as the popup,
 * index 1 converted to a boolean and index 2 as the callback, then returns null.
 */
package app.task

import aspect.BaseActionTask
import aspect.ValueConversions

import action.ActionCallback

import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup

class LoginAgreementTask(state: Array<Any?>) : BaseActionTask(state)
{
    override fun run(args: Array<Any?>?): Any?
    {
        val state = state

        LoginUserAgreementXPopup.onAgreementResult(
            state[0] as LoginUserAgreementXPopup,
            ValueConversions.toBoolean(state[1]),
            state[2] as ActionCallback
        )

        return null
    }
}
