package widget

import android.annotation.SuppressLint
import app.callback.WidgetUpdateCallback
import service.AppServices as WidgetDbHelper
import app.widget.edit2.WidgetListCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import environment.AppEnvironment
import http.HttpClient

class WeatherWidgetPresenter internal constructor(view: WidgetListCallback) {
    private var view: WidgetListCallback? = null

    @SuppressLint("CheckResult")
    fun loadWeather(
        position: Int, newBean: WidgetDBBean, itemList: List<WidgetDBBean>,
        cityName: String?, location: String?, day: String?, extra: String? = "",
    ) {
        // Both values are sent as request parameters, so a null or blank one shows a toast and no
        // request is made.
        if (location.isNullOrBlank() || day.isNullOrBlank()) {
            ToastUtils.showShort("定位参数为空")
            return
        }
        HttpClient
            .request("open/widget/weather/now")
            .addParam("location", location)
            .addParam("day", day)
            .asClass(WiEditWeatherInfo::class.java)
            .subscribe({ info: WiEditWeatherInfo ->
                updateWeatherBean(
                    cityName,
                    location,
                    extra,
                    newBean,
                    this,
                    position,
                    itemList,
                    info
                )
            }, { throwable: Throwable -> ignoreError(throwable) })
    }

    companion object {
        private fun updateWeatherBean(
            cityName: String?, location: String?, extra: String?, newBean: WidgetDBBean,
            presenter: WeatherWidgetPresenter, position: Int, itemList: List<WidgetDBBean>,
            info: WiEditWeatherInfo,
        ) {
            val list = info.weatherdays
            // A response with no weatherdays is ignored: the bean is not converted, stored or
            // reported to the view.
            if (list != null && !list.isEmpty()) {
                info.convertCurrentWeather(cityName, location, extra)
                // The serialized info is set on the bean before the database update, so the stored
                // row carries it.
                newBean.weatherInfo = GsonUtils.toJson(info)
                WidgetDbHelper.getInstance(AppEnvironment.getContext())
                    .updateWidget(newBean, object : WidgetUpdateCallback {
                        override fun onSuccess(bean: WidgetDBBean?) {
                            // The view hears of the change only after the database update
                            // succeeds. It is null-checked because the presenter holds it as
                            // nullable.
                            presenter.view?.onItemClick(position, newBean, itemList)
                        }
                    })
            }
        }

        /**
         * Errors are dropped here, so a failed request leaves the widget as it was.
         */
        private fun ignoreError(throwable: Throwable) {
        }
    }

    init {
        this.view = view
    }
}
