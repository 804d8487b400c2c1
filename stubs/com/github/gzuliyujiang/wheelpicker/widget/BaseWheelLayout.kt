// A small replacement for AndroidPicker's BaseWheelLayout (com.github.gzuliyujiang.wheelpicker.widget), written for this project: wheels side by side.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

open class BaseWheelLayout(context: Context, count: Int) : LinearLayout(context) {
    protected val wheels: List<WheelView> = List(count) { WheelView(context) }
    private var curvedEnabled = false
    private var curvedMaxAngle = 90
    private var itemSpace = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        wheels.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun setCurvedEnabled(enabled: Boolean) { curvedEnabled = enabled }
    fun setCyclicEnabled(enabled: Boolean) = wheels.forEach { it.setCyclicEnabled(enabled) }
    fun setCurvedMaxAngle(angle: Int) { curvedMaxAngle = angle }
    fun setItemSpace(space: Int) {
        itemSpace = space
        wheels.forEach { it.setPadding(0, space / 4, 0, space / 4) }
    }

    protected fun range(from: Int, to: Int) = (from..to).map { it }
}
