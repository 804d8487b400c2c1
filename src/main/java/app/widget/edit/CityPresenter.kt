/*
 * Loads a city list and city lookup results over HTTP and hands them to the view on the main
 * thread. Both requests are bound to the view's lifecycle, and errors go to showError.
 */
package app.widget.edit

import mvp.BasePresenter
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import javax.inject.Inject
import http.HttpClient
import ui.contract.CityContract

class CityPresenter @Inject constructor() : BasePresenter<CityContract.CityView>(), CityContract.CityPresenter {

    override fun loadCities() {
        // The decoded list is copied into a mutable list so a local entry can be prepended.
        HttpClient.get("open/widget/hotcity/list")
            .asList(WiCityInfo::class.java).map { it.toMutableList() }
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({ cities ->
                if (cities.isNotEmpty()) {
                    // Only a non-empty server list reaches the view, with the fixed "my location"
                    // entry inserted at index 0. An empty result shows nothing.
                    val local = WiCityInfo()
                    local.cityId = "1001"
                    local.cityName = "我的位置"
                    cities.add(0, local)
                    view.showCityList(cities)
                }
            }, { e -> view.showError(e) })
    }

    /**
     * location is passed as the query value unchanged, and results go straight to showCities.
     */
    override fun searchCity(location: String?) {
        HttpClient.get("open/widget/weather/cityLookup")
            .addQuery("location", location)
            .asList(WiCityInfo::class.java)
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({ cities -> view.showCities(cities) }, { e -> view.showError(e) })
    }
}
