/*
 * An AspectJ around-closure whose run ignores its args and uses the stored state instead. It casts
 * the four entries, in order, to the selector utility, fragment, config and callback, passes them
 * to the camera/gallery body, and returns null.
 */
package app.media

import androidx.fragment.app.Fragment
import callback.ActionCallback
import org.aspectj.runtime.internal.AroundClosure
import selector.SelectionConfig

public open class FragmentActionTask2(args: Array<Any?>) :
    AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        PictureSelectorUtil.startCameraGalleryFragmentAroundBody(
            state[0] as PictureSelectorUtil,
            state[1] as Fragment,
            state[2] as SelectionConfig,
            state[3] as ActionCallback
        )
        return null
    }
}
