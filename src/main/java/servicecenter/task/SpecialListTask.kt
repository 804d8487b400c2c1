/*
 * Hands a scene category to the reloading list screen as a deferred action, using the activity,
 * bean and callback stored when the task was built.
 */
package servicecenter.task

import base.task.BaseActionTask
import base.action.ActionCallback
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity

open class SpecialListTask(arg: Array<*>) : BaseActionTask(arg) {
    /**
     * The arg given to run is ignored; state elements 0 to 2 must have these types, or a cast
     * throws. The result is always null.
     */
    override fun run(arg: Array<*>?): Any? {
        val param = state
        ReloadingSpecialListActivity.handleCategory(
            param[0] as ReloadingSpecialListActivity,
            param[1] as SenceCategroyBean,
            param[2] as ActionCallback,
        )
        return null
    }
}
