/*
 * Owns at most one charging-animation view attached to the window manager, with isHidden as the
 * flag every method consults. show() creates a fresh view and adds it, hide() removes and discards
 * it, and the animation and layout calls do nothing while hidden. FloatingWidgetManager, below,
 * maps its lifecycle calls onto the singleton.
 */
package app.floating

import android.content.Context
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiChargeFloatView
import environment.AppEnvironment
import app.settings.AppSettings

/**
 * 充电管理浮窗
 */
class ChargeFloatManager {
    /**
     * Fetched on the first show() and reused afterwards; the view and params are rebuilt on each
     * show().
     */
    private var windowManager: WindowManager? = null
    private var chargeFloatView: WiChargeFloatView? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    var isHidden = true
    fun updateLayout() {
        // Reuses layoutParams from the last show(); while hidden there is no attached view to
        // update.
        if (isHidden) return
        isHidden = false
        windowManager?.updateViewLayout(chargeFloatView, layoutParams)
    }

    fun show(alpha: Float, path: String) {
        // A blank path is rejected before any state changes, so isHidden stays true and nothing is
        // attached.
        if (path.isBlank()) {
            ToastUtils.showShort("充电动画路径错误")
            return
        }
        // A second show() while visible is ignored, even with a different alpha or path; hide()
        // must run first for new values to apply.
        if (!isHidden) {
            return
        }
        isHidden = false

        val context = AppEnvironment.getContext()
        if (windowManager == null) windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A new view per show(), paired with hide() nulling the old one, keeps at most one
        // attached view.
        chargeFloatView = WiChargeFloatView(context)

        chargeFloatView?.reloadItems(alpha, path)
        layoutParams = chargeFloatView?.createWindowParams()
        windowManager?.addView(chargeFloatView, layoutParams)
    }

    fun updateAnimation() {
        if (isHidden) return
        isHidden = false
        chargeFloatView?.notifyBatteryChanged()
    }

    fun stopAnimation() {
        if (isHidden) return
        isHidden = false
        chargeFloatView?.resumeVideo()
    }

    fun resetAnimation() {
        if (isHidden) return
        isHidden = false
        chargeFloatView?.pauseVideo()
    }


    fun hide() {
        if (isHidden) {
            return
        }
        isHidden = true
        // removeViewImmediate detaches synchronously, so the reference can be dropped right after.
        chargeFloatView?.let {
            windowManager?.removeViewImmediate(it)
            this.chargeFloatView = null
        }

    }

    companion object {
        /**
         * Volatile plus the second null check inside the lock makes concurrent first calls create
         * one instance; the result is non-null once getInstance() returns.
         */
        @Volatile
        private var instance: ChargeFloatManager? = null

        fun getInstance(): ChargeFloatManager? {
            if (instance == null) {
                synchronized(ChargeFloatManager::class.java) {
                    if (instance == null) {
                        instance = ChargeFloatManager()
                    }
                }
            }
            return instance
        }
    }
}

/**
 * The charging-effect overlay as LockScreenController drives it: ChargeFloatManager showing the
 * chosen charge animation (AppSettings.chargeUrl). hide() only pauses it, so restore() can resume;
 * dismiss() removes it.
 */
object FloatingWidgetManager {
    fun show() {
        // Uses alpha 1f and the stored charge URL; a blank URL only shows a toast.
        ChargeFloatManager.getInstance()?.show(1f, AppSettings.getChargeUrl())
    }

    fun refresh() {
        ChargeFloatManager.getInstance()?.updateAnimation()
    }

    fun hide() {
        ChargeFloatManager.getInstance()?.resetAnimation()
    }

    fun restore() {
        ChargeFloatManager.getInstance()?.stopAnimation()
    }

    fun dismiss() {
        ChargeFloatManager.getInstance()?.hide()
    }
}
