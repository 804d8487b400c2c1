/*
 * Calls PictureSelectorUtil.startVideoGallery with the util, Activity, PageCallback and
 * ActionCallback held in state slots 0 to 3, ignores run's args and returns null; a mistyped slot
 * throws ClassCastException.
 */
package app.media

import action.ActionCallback
import android.app.Activity
import functions.PageCallback
import runtime.BaseActionTask

class ActivityLaunchTask(args: Array<Any?>) : BaseActionTask(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        PictureSelectorUtil.startVideoGallery(
            state[0] as PictureSelectorUtil, state[1] as Activity,
            state[2] as PageCallback, state[3] as ActionCallback
        )
        return null
    }
}
