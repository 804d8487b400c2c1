// A small replacement for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget), written for this project: year, month, day.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

open class DateWheelLayout(context: Context) : BaseWheelLayout(context, 3) {
    private var start = DateEntity.of(1990, 1, 1)
    private var end = DateEntity.of(2050, 12, 31)
    private var resetWhenLinkage = true

    init {
        wheels[0].setOnValueChangedListener { _, _, _ -> fillDays(null) }
        wheels[1].setOnValueChangedListener { _, _, _ -> fillDays(null) }
    }

    fun setResetWhenLinkage(reset: Boolean) { resetWhenLinkage = reset }

    fun setDateRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity?) {
        start = startValue
        end = endValue
        val def = defaultValue ?: DateEntity.today()
        wheels[0].setData(range(start.year, end.year))
        wheels[0].setDefaultPosition(def.year - start.year)
        wheels[1].setData(range(1, 12))
        wheels[1].setDefaultPosition(def.month - 1)
        fillDays(def.day)
    }

    private fun fillDays(day: Int?) {
        val keep = day ?: if (resetWhenLinkage) 1 else selectedDay
        val c = Calendar.getInstance().apply { clear(); set(selectedYear, selectedMonth - 1, 1) }
        val max = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        wheels[2].setData(range(1, max))
        wheels[2].setDefaultPosition(keep.coerceIn(1, max) - 1)
    }

    val selectedYear: Int get() = wheels[0].getCurrentItem<Int>() ?: start.year
    val selectedMonth: Int get() = wheels[1].getCurrentItem<Int>() ?: 1
    val selectedDay: Int get() = wheels[2].getCurrentItem<Int>() ?: 1
}
