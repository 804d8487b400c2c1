package ad.config

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The Chinese (lunar) date of a day, as the clock widgets print it: cY is the year's
 * stem-branch name, month and day the lunar month and day names. The time string is read as
 * the clocks write it ("yyyy年MM月dd日 ..."): its first three numbers are year, month and day.
 */
class DateHelper private constructor() {

    companion object {
        private val shared by lazy { DateHelper() }

        @JvmStatic
        fun getInstance(): DateHelper = shared

        private val STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
        private val BRANCHES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    }

    /** lunar = false gives the solar year, month and day numbers under the same keys. */
    fun getDateInfo(time: String?, lunar: Boolean): Map<String, Any> {
        val n = Regex("\\d+").findAll(time ?: "").map { it.value.toInt() }.toList()
        val solar = if (n.size >= 3) GregorianCalendar(n[0], n[1] - 1, n[2]) else GregorianCalendar()
        if (!lunar) {
            return mapOf("cY" to solar.get(Calendar.YEAR), "month" to solar.get(Calendar.MONTH) + 1,
                "day" to solar.get(Calendar.DAY_OF_MONTH))
        }
        val cc = ChineseCalendar(solar.time)
        val cycleYear = cc.get(ChineseCalendar.YEAR) - 1 // 0..59 in the sixty-year cycle
        val leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        val month = (if (leap) "闰" else "") + MONTHS[cc.get(ChineseCalendar.MONTH)] + "月"
        return mapOf("cY" to STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12] + "年", "month" to month,
            "day" to dayName(cc.get(ChineseCalendar.DAY_OF_MONTH)))
    }

    fun formatMap(time: String?, lunar: Boolean): Map<String, Any> = getDateInfo(time, lunar)

    fun getDateMap(time: String?, lunar: Boolean): Map<String, Any> = getDateInfo(time, lunar)

    private fun dayName(day: Int): String = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }
}
