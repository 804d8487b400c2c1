package wallpaper.callback

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

internal class SaveToFileInvoker(os: Array<Any?>) : AroundClosure(os) {

    override fun run(os: Array<Any?>): Any? {
        val state = state
        // The indices follow the args array built in saveToFile; the type and fileType ints come back
        // through unboxInt.
        val bridge = state[0] as WallPaperCallbackBridge
        val wallPaperUrl = state[1] as String?
        val type = Conversions.intValue(state[2])
        val fileType = Conversions.intValue(state[3])
        WallPaperCallbackBridge.performSave(bridge, wallPaperUrl, type, fileType, state[4] as JoinPoint)
        return null
    }
}
