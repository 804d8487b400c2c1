/*
 * Opens the reloading detail screen as a deferred action, passing on an activity, a ReloadingBean
 * and a callback stored when the task was built.
 */
package servicecenter.task

import base.task.BaseActionTask
import base.action.ActionCallback
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity
import com.elvivan.lib_common_new.bean.ReloadingBean

open class SpecialDetailTask(arg: Array<*>) : BaseActionTask(arg) {
    /**
     * The arg given to run is ignored; state elements 0 to 2 must have these types, or a cast
     * throws. The result is always null.
     */
    override fun run(arg: Array<*>?): Any? {
        val param = state
        ReloadingSpecialDetailsActivity.jumpToReloadingDetail(
            param[0] as ReloadingSpecialDetailsActivity,
            param[1] as ReloadingBean,
            param[2] as ActionCallback,
        )
        return null
    }
}
