/*
 * Sets the rules for the city screen: the presenter loads or searches cities, and the view shows
 * them or an error. The view gives empty default bodies for the shared success, failure and
 * loading callbacks. Implementers then need only the city and error methods, the lifecycle owner
 * and the context.
 */
package ui.contract

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo

class CityContract {

    interface CityView : mvp.BaseView {

        fun showCities(cities: List<WiCityInfo>)

        override fun showSuccess(message: String) {}

        override fun showFailed(message: String) {}

        override fun bindLifecycleOwner(): LifecycleOwner

        override fun getMyContext(): Context

        fun showCityList(cities: List<WiCityInfo>)



        override fun showLoading(msg: String) {}

        override fun showLoading(msg: String, cancelable: Boolean) {}

        override fun hideLoading() {}



        fun showError(error: Throwable)
    }

    interface CityPresenter : mvp.Presenter<CityView> {
        fun loadCities()
        fun searchCity(keyword: String?)

    }
}
