/*
 * Runs a bottom sheet where the user picks a city, either from a grid of hot cities or from search
 * results, and reports the pick through CitySelectListener. onViewCreated attaches a
 * CityPresenter, wires the clear and relocate views and the search watcher, and builds both lists;
 * the presenter answers through showCityList for the grid and showCities for search results.
 * Typing toggles which list is shown. Position 0 of the hot grid serves as the current-location
 * entry: a location fix fills in its coordinates and can select it automatically. The fields
 * selectedCityName, locatedCityName and location are shared between the location callback and item
 * clicks.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import keyboard.KeyboardUtil
import app.location.BizLocationUtil
import app.location.ResultListener as LocationListener
import app.route.setVisible
import ui.contract.CityContract
import app.viewbinding.bind
import app.widget.edit.CityPresenter
import watcher.SimpleTextWatcher
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentCitySearchBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiCitySearchAdapter
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiHotCityAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.helper.WiWeatherHelper
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseFullBottomSheetFragment

class WiCitySearchFragment : BaseFullBottomSheetFragment(), View.OnClickListener, CityContract.CityView {

    /**
     * Holds "longitude,latitude" from the last fix, and onCityItemClick splits it on the comma in
     * that order; a fix at latitude 31.2 and longitude 121.5 is stored as "121.5,31.2".
     */
    var location: String? = ""
    private var searchText: String? = ""
    private var searchTextWatcher: SimpleTextWatcher? = null
    /**
     * Reverse-geocoded name of the last fix; it replaces the cityName of hot entry 0 when that
     * entry is picked.
     */
    private var locatedCityName: String? = ""
    /**
     * Compared against each city's cityName in markSelectedCity, so only entries with exactly this
     * name get selected set.
     */
    var selectedCityName: String? = ""
    private var hotCityAdapter: WiHotCityAdapter? = null
    private var searchAdapter: WiCitySearchAdapter? = null
    private var citySelectListener: CitySelectListener? = null
    private var presenter: CityPresenter? = null

    private var binding: WiFragmentCitySearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.wi_fragment_city_search, container, false)
        // binding stays nullable, and every later use goes through binding?., so those calls do
        // nothing while no view exists.
        binding = root.bind(WiFragmentCitySearchBinding::class.java)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must be attached before initHotCityList calls loadCities and before the
        // search watcher can call searchCity.
        presenter = CityPresenter().apply { attachView(this@WiCitySearchFragment) }

        // Without permission no fix is requested at startup; a tap on xmjPP2 can still request one
        // with isManuallyRefresh true.
        if (BizLocationUtil.hasLocationPermission()) {
            requestLocation(false)
        }

        bindListeners()
        addSearchTextWatcher()
        updateLayoutForSearch(false)
        initHotCityList()
        initSearchList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear listener
        SimpleTextWatcher.release(searchTextWatcher)
        // Detach view
        presenter?.detachView()
    }

    override fun onStart() {
        // The inset is assigned before super.onStart(), so it is already set when the base class's
        // onStart runs.
        bottomInset = SizeUtils.dp2px(88f)
        super.onStart()
    }

    override fun onClick(v: View?) {
        binding?.apply {
            when (v) {
                jP33Qp -> {
                    clearSearch()
                }
                xmjPP2 -> {
                    requestLocation(true)
                }
            }
        }
    }

    fun setCitySelectListener(listener: CitySelectListener) {
        citySelectListener = listener
    }

    private fun clearSearch() {
        // Emptying the text also fires the search watcher, which switches the layout back to the
        // hot-city grid before the sheet is hidden.
        binding?.xj3j3P?.apply {
            KeyboardUtil.hideKeyboard(this)
            setText("")
        }
        hideBottomSheet()
    }

    private fun requestLocation(isManuallyRefresh: Boolean) {
        WiWeatherHelper(requireActivity()).apply {
            weatherJob?.setLocationListener(object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // A fix that arrives once the fragment is detached has nowhere to go.
                    val hostContext = this@WiCitySearchFragment.context ?: return
                    locatedCityName = BizLocationUtil.reverseGeocode(
                        hostContext,
                        location.latitude,
                        location.longitude
                    )
                    this@WiCitySearchFragment.location = "${location.longitude},${location.latitude}"

                    // An automatic fix only goes on when the located city equals the current
                    // selection; otherwise it just records the name and coordinates. With "A"
                    // selected, a fix in "B" at startup stops here, but a manual refresh carries
                    // on.
                    if (!isManuallyRefresh && locatedCityName != selectedCityName) {
                        return
                    }
                    binding?.xmjPP2?.apply { setVisible(true) }
                    // Only entries whose cityName equals LOCATION_TEXT are marked selected by the
                    // following markSelectedCity call.
                    selectedCityName = LOCATION_TEXT

                    if (hotCityAdapter?.data.isNullOrEmpty().not()) {
                        markSelectedCity(hotCityAdapter?.data as MutableList<WiCityInfo>)
                        // Entry 0 is taken as the location entry, and the fix's coordinates are
                        // written onto it as strings.
                        val locationCityInfo = hotCityAdapter?.data!![0]
                        locationCityInfo.apply {
                            lon = location.longitude.toString()
                            lat = location.latitude.toString()
                        }

                        hotCityAdapter?.apply {
                            // Every hot item is refreshed with the UPDATE_HOT_SELECT payload,
                            // letting the adapter rebind just the selection state.
                            notifyItemRangeChanged(0, hotCityAdapter!!.itemCount, UPDATE_HOT_SELECT)
                        }

                        // Acts as a tap on entry 0, which reports the selection to the listener
                        // and hides the sheet.
                        onCityItemClick(hotCityAdapter!!, 0, SOURCE_HOT)
                    }
                }

                override fun onLocationFailed() {
                }
            })
            // The failure callback passed here has an empty fail().
            checkPermission(WeatherFailListener())
        }
    }

    /**
     * Every city is rewritten, so earlier selections are cleared; several cities with the same
     * name would all be marked.
     */
    private fun markSelectedCity(cities: List<WiCityInfo>) {
        cities.forEach { city ->
            city.selected = selectedCityName == city.cityName
        }
    }

    private fun initHotCityList() {
        hotCityAdapter = WiHotCityAdapter(R.layout.wi_item_hot_city)
        binding?.xQ0hm?.apply {
            // Hot cities are laid out in three columns.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                WiGridSpaceItemDecoration(
                    requireContext(),
                    me.charity.core.R.dimen.dp_31,
                    me.charity.core.R.dimen.dp_18,
                    false
                )
            )
            adapter = hotCityAdapter

            hotCityAdapter?.setOnItemClickListener { adapter, _, position ->
                onCityItemClick(adapter, position, SOURCE_HOT)
            }
        }

        // The loaded cities arrive asynchronously in showCityList.
        presenter?.loadCities()
    }

    override fun showCityList(cities: List<WiCityInfo>) {
        // Selection flags are set before setList so the grid binds with them already in place.
        markSelectedCity(cities)
        hotCityAdapter?.setList(cities)
    }

    private fun initSearchList() {
        searchAdapter = WiCitySearchAdapter(R.layout.wi_item_search_city)
        binding?.pjhmx?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = searchAdapter

            searchAdapter?.setOnItemClickListener { adapter, _, position ->
                onCityItemClick(adapter, position, SOURCE_SEARCH)
            }
        }
    }

    interface CitySelectListener {
        fun onCitySelected(cityInfo: WiCityInfo?, position: Int, source: String)
    }

    private fun onCityItemClick(adapter: BaseQuickAdapter<*, *>, position: Int, source: String) {
        val cityInfo = adapter.getItem(position) as WiCityInfo
        // Picking entry 0 needs location permission; without it a toast is shown and nothing is
        // selected or hidden. With permission, the stored coordinates overwrite the entry's lon
        // and lat when a fix exists.
        if (source == SOURCE_HOT && position == 0) {
            if (!BizLocationUtil.hasLocationPermission()) {
                ToastUtils.showShort("请开启定位")
                return
            }
            if (!location.isNullOrBlank()) {
                val lonAndLat = location!!.split(",")
                cityInfo.lon = lonAndLat[0]
                cityInfo.lat = lonAndLat[1]
            }
        }
        // This takes the entry's name before entry 0 is renamed below, so for entry 0
        // selectedCityName keeps its original label rather than the geocoded city.
        selectedCityName = cityInfo.cityName
        // 显示城市
        if (source == SOURCE_HOT && position == 0) {
            // The rename changes the adapter's own item object, so the grid's data for entry 0 now
            // carries the located city's name.
            cityInfo.cityName = locatedCityName
        }
        citySelectListener?.onCitySelected(cityInfo, position, source)
        hideBottomSheet()
    }

    private fun hideBottomSheet() {
        // With no sheetBehavior the call does nothing and the sheet stays open.
        if (sheetBehavior != null) {
            sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun addSearchTextWatcher() {
        binding?.apply {
            searchTextWatcher = object : SimpleTextWatcher() {
                override fun onTextChange(s: CharSequence?, start: Int, before: Int, count: Int) {
                    searchText = s.toString()
                    // Blank or whitespace-only text counts as no search: the grid returns and no
                    // query is sent.
                    if (!searchText.isNullOrBlank()) {
                        updateLayoutForSearch(true)
                        presenter?.searchCity(searchText)
                    } else {
                        updateLayoutForSearch(false)
                    }
                }
            }

            xj3j3P.addTextChangedListener(searchTextWatcher)
        }
    }

    private fun updateLayoutForSearch(isSearching: Boolean) {
        // Returns early when there is no view.
        val multipleStateView = binding ?: return
        multipleStateView.apply {
            xhxQQp0mmh.setVisible(isSearching)
            // In search mode the relocate view is always shown; outside it, the view is shown only
            // while location permission is granted.
            if (isSearching) {
                xmjPP2.setVisible(true)
            } else {
                if (!BizLocationUtil.hasLocationPermission()) {
                    xmjPP2.setVisible(false)
                } else {
                    xmjPP2.setVisible(true)
                }
            }
            // The hot cities give way to the search results while a search is on.
            xQ0hm.setVisible(isSearching.not())
            Qhjxph0j0.setVisible(isSearching.not())
            pjhmx.setVisible(isSearching)
        }
    }

    override fun getMyContext() = requireContext()

    override fun bindLifecycleOwner(): LifecycleOwner = this

    override fun showCities(cities: List<WiCityInfo>) {
        searchAdapter?.apply {
            // Each result list fully replaces the previous search results.
            setList(cities)
        }
    }

    override fun showError(throwable: Throwable) {
    }

    private fun bindListeners() {
        binding?.apply {
            jP33Qp.setOnClickListener(this@WiCitySearchFragment) // 清除搜索
            xmjPP2.setOnClickListener(this@WiCitySearchFragment) // 重新定位
        }
    }

    class WeatherFailListener : WiWeatherHelper.FailureCallback {
        override fun fail() {
        }
    }

    companion object {
        /**
         * These strings reach CitySelectListener as source, telling grid picks ("0") from search
         * picks ("1").
         */
        const val SOURCE_SEARCH = "1"
        const val SOURCE_HOT = "0"
        const val UPDATE_HOT_SELECT = "UpdateHotSelect"
        const val LOCATION_TEXT = "我的位置"

        /**
         * No arguments are set; callers must call setCitySelectListener to receive picks.
         */
        fun newInstance() = WiCitySearchFragment()
    }
}
