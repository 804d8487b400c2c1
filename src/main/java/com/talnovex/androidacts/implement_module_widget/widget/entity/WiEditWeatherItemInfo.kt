package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * One forecast day, with the sent fields (fxDate yyyy-MM-dd ...) and the display ones that
 * WiEditWeatherInfo.convertCurrentWeather fills in (week, currentWeatherSection).
 */
class WiEditWeatherItemInfo {
    var fxDate: String? = null
    var tempMax: String? = null
    var tempMin: String? = null
    var textDay: String? = null
    var iconDay: String? = null
    var textNight: String? = null
    var iconNight: String? = null
    var week: String? = null
    var currentWeatherSection: String? = null
}
