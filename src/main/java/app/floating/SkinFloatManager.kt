/*
 * Manages the skin overlay on the same pattern as ChargeFloatManager: isHidden gates every call,
 * show() builds a new WiSkinFloatView and adds it to the window manager, hide() removes it
 * immediately, and one lazily created instance is shared.
 */
package app.floating

import android.content.Context
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiSkinFloatView
import environment.AppEnvironment

/**
 * 皮肤浮窗管理
 */
class SkinFloatManager {
    private var windowManager: WindowManager? = null
    private var floatView: WiSkinFloatView? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    var isHidden = true

    /**
     * A blank path shows a toast and returns before isHidden changes; calls while already visible
     * are ignored, so a new alpha or path needs a hide() first.
     */
    fun show(alpha: Float, path: String) {
        if (path.isBlank()) {
            ToastUtils.showShort("皮肤路径错误")
            return
        }
        if (!isHidden) {
            return
        }
        isHidden = false
        val context = AppEnvironment.getContext()
        if (windowManager == null) windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        floatView = WiSkinFloatView(context)

        floatView?.applySkin(alpha, path)
        layoutParams = floatView?.createWindowParams()
        windowManager?.addView(floatView, layoutParams)
    }

    /**
     * No-op while hidden; otherwise re-applies the params created in the last show().
     */
    fun updateLayout() {
        if (isHidden) return
        isHidden = false
        windowManager?.updateViewLayout(floatView, layoutParams)
    }

    fun hide() {
        if (isHidden) {
            return
        }
        isHidden = true
        floatView?.let {
            windowManager?.removeViewImmediate(it)
            this.floatView = null
        }
    }

    companion object {
        @Volatile
        private var instance: SkinFloatManager? = null

        /**
         * Double-checked locking on the class object; the returned value is non-null once this
         * returns.
         */
        fun getInstance(): SkinFloatManager? {
            if (instance == null) {
                synchronized(SkinFloatManager::class.java) {
                    if (instance == null) {
                        instance = SkinFloatManager()
                    }
                }
            }
            return instance
        }
    }
}
