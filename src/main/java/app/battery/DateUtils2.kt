package app.battery

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils2 {

    fun getTodayDate(): String? {
        // Uses the device's default time zone and locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(Date())
    }

    // Convert input date string to Date object
    fun parseDate(date: String?): Date? {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            format.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    // Difference of the two dates' day of year
    fun daysBetween(fDate: Date?, oDate: Date?): Int {
        // The day of year is compared and the lengths of the years in between are added. For
        // example, 2023-12-31 to 2024-01-01 gives 1.
        val cal = Calendar.getInstance()
        cal.time = fDate
        val daysStart = cal.get(Calendar.DAY_OF_YEAR)
        val yearStart = cal.get(Calendar.YEAR)

        cal.time = oDate
        var daysEnd = cal.get(Calendar.DAY_OF_YEAR)
        val yearEnd = cal.get(Calendar.YEAR)

        for (y in yearStart until yearEnd) {
            cal.clear()
            cal.set(Calendar.YEAR, y)
            daysEnd += cal.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        for (y in yearEnd until yearStart) {
            cal.clear()
            cal.set(Calendar.YEAR, y)
            daysEnd -= cal.getActualMaximum(Calendar.DAY_OF_YEAR)
        }

        return daysEnd - daysStart
    }

    fun getCurrentDateTime(): String? {
        // Minutes only, 24-hour clock, in the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(Date())
    }
}
