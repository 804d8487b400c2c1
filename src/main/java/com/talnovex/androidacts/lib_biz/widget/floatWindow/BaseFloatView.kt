/*
 * Base for a floating overlay view: construction looks up the WindowManager, inflates the subclass
 * layout, runs the inflated and bound hooks in that order and adds the view as this FrameLayout's
 * child. createWindowParams then turns the float size, gravity, offset and alpha fields into
 * WindowManager.LayoutParams and stores them in windowParams, so those fields must be set before
 * it is called. Nothing here adds the view to the window manager.
 */
package com.talnovex.androidacts.lib_biz.widget.floatWindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

abstract class BaseFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var windowParams: WindowManager.LayoutParams? = null
    var windowManager: WindowManager? = null
    var floatWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    var floatHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    var floatGravity = Gravity.LEFT or Gravity.TOP
    var floatOffsetX = 0
    var floatOffsetY = 0
    var floatAlpha = 1f

    /**
     * Runs inside the base constructor, so the abstract hooks are called before any subclass
     * property initializers have run.
     */
    init {
        initWindow()
    }

    abstract fun getLayoutRes():Int

    abstract fun onViewInflated(view: View?)

    abstract fun onViewBound(view: View?)

    fun initWindow() {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(context).inflate(getLayoutRes(), null)
        onViewInflated(view)
        onViewBound(view)
        addView(view)
    }

    open fun createWindowParams(): WindowManager.LayoutParams {
        if (windowManager == null) windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Each call builds and stores a fresh LayoutParams, replacing any earlier one instead of
        // updating it.
        windowParams = WindowManager.LayoutParams()
        val params = windowParams!!

        /**
         * 设置window type
         */
        params.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        /**
         * 设置图片格式，效果为背景透明
         */
        params.format = PixelFormat.TRANSLUCENT

        /**
         * 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
         */
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // dimAmount 0 leaves windows behind undimmed, and with FLAG_NOT_TOUCHABLE set above the
        // overlay receives no touch events.
        params.dimAmount = 0f
        // 调整悬浮窗显示的停靠位置
        params.gravity = floatGravity
        // 以屏幕左上角为原点，设置x、y初始值
        params.x = floatOffsetX
        params.y = floatOffsetY

        // 设置悬浮窗口长宽数据
        params.width = floatWidth
        params.height = floatHeight
        params.alpha = floatAlpha
        // Reuses the platform toast animation for showing and hiding the window.
        params.windowAnimations = android.R.style.Animation_Toast
        return params
    }
}
