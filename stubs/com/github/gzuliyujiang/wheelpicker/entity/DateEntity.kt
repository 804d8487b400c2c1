// A small replacement for AndroidPicker's DateEntity (com.github.gzuliyujiang.wheelpicker.entity), written for this project.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar
import java.util.Date

class DateEntity(val year: Int, val month: Int, val day: Int) {
    companion object {
        @JvmStatic fun of(year: Int, month: Int, day: Int) = DateEntity(year, month, day)
        @JvmStatic fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)
        @JvmStatic fun today() = fromDate(Date())
        @JvmStatic fun fromDate(date: Date): DateEntity {
            val c = Calendar.getInstance().apply { time = date }
            return DateEntity(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
        }
    }
}
