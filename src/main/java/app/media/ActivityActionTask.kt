/*
 * Calls PictureSelectorUtil.startGallery with the util, Activity, CacheFiles and ActionCallback
 * held in state slots 0 to 3, ignores run's args and returns null; a mistyped slot throws
 * ClassCastException.
 */
package app.media

import action.ActionCallback
import android.app.Activity
import functions.CacheFiles
import runtime.BaseActionTask

class ActivityActionTask(args: Array<Any?>) : BaseActionTask(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        PictureSelectorUtil.startGallery(
            state[0] as PictureSelectorUtil,
            state[1] as Activity,
            state[2] as CacheFiles,
            state[3] as ActionCallback
        )
        return null
    }
}
