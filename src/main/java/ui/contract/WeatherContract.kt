/*
 * Sets the rules for weather editing: the presenter loads weather from the database, by city name
 * or over a widget's time range, and can refresh or cancel requests. The view shows weather with
 * its raw response text, information, edit data, messages or errors. Range and history loads also
 * take a WeatherCallback, which may be null only for range loads.
 */
package ui.contract

import service.AppServices as WidgetDbHelper
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherInfo

class WeatherContract {
    interface WeatherView : mvp.BaseView {
        fun showWeather(weatherInfo: WiEditWeatherInfo, responseData: String?)
        fun showInformation(infoInfo: WiEditInformationInfo)
        fun showEditInfo(info: WiEditInfo)
        fun showMessage(message: String?)
        fun showError(error: Throwable)
    }

    interface WeatherPresenter : mvp.Presenter<WeatherView> {
        fun loadWeatherFromDb(id: Long?, timeStamp: Long?, dbHelper: WidgetDbHelper?)
        fun loadWeatherByCity(cityName: String)
        fun loadWeatherRange(widgetId: Long, time: Long, cityName: String, callback: WeatherCallback?)
        /**
         * serialNumber defaults to an empty string, so callers may pass only the city name and
         * response data.
         */
        fun requestWeather(cityName: String?, responseData: String?, serialNumber: String? = "")
        fun loadWeatherHistory(widgetId: Long, time: Long, cityName: String, callback: WeatherCallback)
        fun refreshWeather()
        fun cancelWeatherRequest()
    }

    // 天气数据回调接口
    interface WeatherCallback {
        fun onSuccess()
        fun onFailure()
    }
}
