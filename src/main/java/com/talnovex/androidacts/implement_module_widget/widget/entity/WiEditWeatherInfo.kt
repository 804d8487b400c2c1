package com.talnovex.androidacts.implement_module_widget.widget.entity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A city's forecast as the weather endpoint sends it, plus the place it was asked for.
 */
class WiEditWeatherInfo {
    var cityName: String? = null
    var location: String? = null
    var extra: String? = null
    var weatherdays: MutableList<WiEditWeatherItemInfo>? = null
    /** The current temperature, when the endpoint sends it. */
    var temp: String? = null

    /** Today's values, read from the first forecast day; the address is the city asked for. */
    val address: String? get() = cityName
    val icon: String? get() = weatherdays?.firstOrNull()?.iconDay
    val weatherContent: String? get() = weatherdays?.firstOrNull()?.textDay
    val tempMax: String? get() = weatherdays?.firstOrNull()?.tempMax
    val tempMin: String? get() = weatherdays?.firstOrNull()?.tempMin

    /** The forecast days from index [from] up to, not including, [to] (fewer when the forecast is shorter). */
    fun getSubWeatherDays(from: Int, to: Int): MutableList<WiEditWeatherItemInfo>? =
        weatherdays?.let { it.subList(minOf(from, it.size), minOf(to, it.size)).toMutableList() }

    /**
     * Records the place and fills each day's display fields: week ("今天" for the first day, else
     * the weekday of fxDate) and currentWeatherSection ("晴 -3~8°").
     */
    fun convertCurrentWeather(cityName: String?, location: String?, extra: String?) {
        this.cityName = cityName
        this.location = location
        this.extra = extra
        weatherdays?.forEachIndexed { index, day ->
            day.week = if (index == 0) "今天" else weekOf(day.fxDate)
            day.currentWeatherSection = "${day.textDay ?: ""} ${day.tempMin ?: ""}~${day.tempMax ?: ""}°"
        }
    }

    private fun weekOf(fxDate: String?): String? {
        if (fxDate.isNullOrBlank()) return null
        val date = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(fxDate)
        } catch (e: Exception) {
            null
        } ?: return null
        val calendar = Calendar.getInstance().apply { time = date }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    companion object {
        private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }
}
