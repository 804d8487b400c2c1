// A small replacement for AndroidPicker's OptionWheelLayout (com.github.gzuliyujiang.wheelpicker.widget), written for this project.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context

class OptionWheelLayout(context: Context) : BaseWheelLayout(context, 1) {
    val wheelView: WheelView get() = wheels[0]
    fun setData(data: List<*>?) = wheelView.setData(data)
    fun setDefaultPosition(position: Int) = wheelView.setDefaultPosition(position)
}
