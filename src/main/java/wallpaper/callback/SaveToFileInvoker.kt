package wallpaper.callback

import closure.BaseActionTask
import closure.ValueConversions
import joinpoint.ActionCallback

internal class SaveToFileInvoker(os: Array<Any?>) : BaseActionTask(os) {

    override fun run(os: Array<Any?>): Any? {
        val state = state
        // The indices follow the args array built in m2Pjx3; the type and fileType ints come back
        // through unboxInt.
        val bridge = state[0] as WallPaperCallbackBridge
        val wallPaperUrl = state[1] as String?
        val type = ValueConversions.unboxInt(state[2])
        val fileType = ValueConversions.unboxInt(state[3])
        WallPaperCallbackBridge.performSave(bridge, wallPaperUrl, type, fileType, state[4] as ActionCallback)
        return null
    }
}
