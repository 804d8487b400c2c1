// A small replacement for AndroidPicker's TimeWheelLayout (com.github.gzuliyujiang.wheelpicker.widget), written for this project: hour, minute, second.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import java.util.Calendar

open class TimeWheelLayout(context: Context) : BaseWheelLayout(context, 3) {
    init {
        wheels[0].setData(range(0, 23))
        wheels[1].setData(range(0, 59))
        wheels[2].setData(range(0, 59))
        val now = Calendar.getInstance()
        wheels[0].setDefaultPosition(now.get(Calendar.HOUR_OF_DAY))
        wheels[1].setDefaultPosition(now.get(Calendar.MINUTE))
    }

    fun getSelectedHour(): Int = wheels[0].getCurrentItem<Int>() ?: 0
    fun getSelectedMinute(): Int = wheels[1].getCurrentItem<Int>() ?: 0
    fun getSelectedSecond(): Int = wheels[2].getCurrentItem<Int>() ?: 0
}
