/*
 * Shows one row of an edit list, with a title and a content text the user changes through a picker
 * chosen by the item type. The option dialog, app list and city search each report back through a
 * listener method on this holder, and type 28_004 opens a settings route instead. initView must
 * run first, since it creates the binding that every later `binding?.` call needs, and for 28_002
 * it also preloads the app lists. bindData keeps the entry in editDataInfo, and each pick writes
 * the chosen value both to the text and to every property marked isSelect before the presenter
 * hears of it.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import appinfo.AppInfoRepository
import app.route.navigateFromContext
import app.viewbinding.ViewBindings
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditLoopBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiAppListFragment
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiCitySearchFragment
import com.talnovex.androidacts.implement_module_widget.widget.views.dialogs.WiOptionPickDialog

class WiLoopViewHolder(itemView: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(itemView, context),
    WiOptionPickDialog.OnOptionPickListener, WiAppListFragment.OnAppSelectListener,
    WiCitySearchFragment.CitySelectListener {

    /**
     * Set only by bindData with non-null data, then updated in place by the pick callbacks so the
     * entry carries the user's choice.
     */
    private var editDataInfo: WiEditDataListInfo? = null
    private var binding: WiItemEditLoopBinding? = null

    /**
     * Both lists stay null until the posted task in initView runs, and only for type 28_002.
     */
    private var allAppList: List<WiAppInfo>? = null
    private var selectedAppList: List<WiAppInfo>? = null

    /**
     * The shown string goes into defaultTime, which bindData shows again for 28_001 on a rebind,
     * while loopTime goes to the presenter as given, null included.
     */
    override fun onOptionPicked(position: Int, str: String, loopTime: Long?) {
        binding?.tvLoopContent?.text = str
        editDataInfo?.defaultTime = str
        presenter?.onLoopTimeSelected(loopTime)
    }

    override fun handleClick(view: View, typeInfo: WiTypeInfo) {
        when (typeInfo.itemType) {
            "28_001" -> {
                if (view == binding?.tvLoopContent) {
                    val fragmentManager = fragmentManager!!
                    val dialog = WiOptionPickDialog.create()
                    dialog.setPickListener(this)
                    dialog.show(fragmentManager, "dialog")
                }
            }
            "28_002" -> {
                if (view == binding?.tvLoopContent) {
                    val fragmentManager = fragmentManager!!
                    val dialog = WiAppListFragment.newInstance()
                    // Cached lists are used only when non-empty, otherwise they are read again
                    // from AppInfoRepository, so a click before the preload finishes still fills
                    // the dialog.
                    dialog.setSelectedAppList(
                        if (selectedAppList.isNullOrEmpty()) AppInfoRepository.getSelectedAppList(context) else selectedAppList!!
                    )
                    dialog.setAllAppList(
                        if (allAppList.isNullOrEmpty()) AppInfoRepository.getAllAppList() else allAppList!!
                    )
                    dialog.setAppSelectListener(this)
                    dialog.show(fragmentManager, "dialog")
                }
            }
            "28_005" -> {
                // Unlike the other types, this one opens the city search for a click on any view,
                // without checking for tvLoopContent.
                val fragmentManager = fragmentManager!!
                val dialog = WiCitySearchFragment.newInstance()
                // This reads only property 0, and yields null if propertyList is null or empty.
                val selectedValueStr = editDataInfo?.propertyList?.getOrNull(0)?.currentLocationStr
                dialog.location = selectedValueStr
                dialog.selectedCityName = editDataInfo?.propertyList?.getOrNull(0)?.itemValue
                dialog.setCitySelectListener(this)
                dialog.show(fragmentManager, "dialog")
            }
            "28_004" -> {
                if (view == binding?.tvLoopContent) {
                    // componentId comes from the holder's own typeInfo field, not from the
                    // typeInfo argument, and is passed as is even when null.
                    navigateFromContext(
                        context,
                        "/widget/activity/WiSmokeSettingActivity",
                        bundleOf("componentId" to this.typeInfo?.componentId)
                    )
                }
            }
        }
    }

    override fun bindPayloads(data: Any?, payloads: List<Any>) {
        if (binding == null) {
            return
        }
        // Only the first payload is compared, and the text is refreshed from the value of property
        // 0.
        if (payloads[0] == "updateLoopLocation") {
            binding!!.tvLoopContent.text = editDataInfo?.propertyList?.get(0)?.itemValue
        }
    }

    override fun onCitySelected(city: WiCityInfo?, position: Int, type: String) {
        if (city == null) {
            return
        }
        if ("0" == type) {
            binding?.tvLoopContent?.text = city.cityName
        } else {
            // This changes the caller's city object, so the presenter call below gets the joined
            // name too. For example, adm1 "A", adm2 "B" and cityName "C" become "ABC".
            city.cityName = city.adm1 + city.adm2 + city.cityName
            binding?.tvLoopContent?.text = city.cityName
        }
        // Every property with isSelect set gets the value. If none is selected, only the text
        // changes and the entry keeps its old value.
        val propertyList: List<WiEditItemProPertyInfo>? = editDataInfo?.propertyList
        if (!propertyList.isNullOrEmpty()) {
            for (i in propertyList.indices) {
                if (editDataInfo?.propertyList!![i].isSelect) {
                    if ("0" == type) {
                        editDataInfo?.propertyList!![i].itemValue = city.cityName
                    } else {
                        // cityName already holds the full adm1 + adm2 + city name here
                        editDataInfo?.propertyList!![i].itemValue = city.cityName
                    }
                }
            }
        }

        presenter?.onLocationPicked(typeInfo, city, position)
    }

    /**
     * Uses the same write-to-selected-properties step as the pickers but does not notify the
     * presenter.
     */
    fun setSelectedValue(selectedValueStr: String) {
        binding?.tvLoopContent?.text = selectedValueStr

        val propertyList: List<WiEditItemProPertyInfo>? = editDataInfo?.propertyList
        if (!propertyList.isNullOrEmpty()) {
            for (i in propertyList.indices) {
                if (editDataInfo?.propertyList!![i].isSelect) {
                    editDataInfo?.propertyList!![i].itemValue = (selectedValueStr)
                }
            }
        }
    }

    override fun onAppPicked(appInfo: WiAppInfo, position: Int) {
        binding?.tvLoopContent?.text = appInfo.appName
        val propertyList: List<WiEditItemProPertyInfo>? = editDataInfo?.propertyList
        if (!propertyList.isNullOrEmpty()) {
            for (i in propertyList.indices) {
                if (editDataInfo?.propertyList!![i].isSelect) {
                    editDataInfo?.propertyList!![i].itemValue = (appInfo.appName)
                }
            }
        }
        // Both are told only after editDataInfo already holds the app name.
        presenter?.onAppPicked(appInfo)
        callback?.onAppChanged(appInfo)
    }

    /**
     * A null entry is ignored, so the earlier editDataInfo and text stay in place.
     */
    override fun bindData(data: WiEditDataListInfo?, typeInfo: WiTypeInfo) {
        if (data == null) {
            return
        }
        editDataInfo = data
        val propertyList = data.propertyList

        binding?.let {
            it.tvTitle.text = data.name
            when (typeInfo.itemType) {
                "28_001" -> {
                    //满足循环模式 选中的item
                    it.tvLoopContent.text = data.defaultTime
                }
                "28_002",
                "28_005",
                "28_004" -> {
                    // With an empty or null property list the text is left as it was.
                    if (!propertyList.isNullOrEmpty()) {
                        it.tvLoopContent.text = (propertyList[0].itemValue)
                    }
                }
            }
        }
    }

    override fun initView(typeInfo: WiTypeInfo) {
        // Until this runs, every click and bind step that goes through binding does nothing.
        binding = ViewBindings.bind(itemView, WiItemEditLoopBinding::class.java)
        binding?.let {
            it.tvLoopContent.setOnClickListener(this)
            //根据不同的ItemType，显示内容
            val loopContentTv = it.tvLoopContent
            val itemType = typeInfo.itemType
            when (itemType) {
                "28_001" -> {
                    if (itemType != "28_001") return
                }
                "28_002" -> {
                    if (itemType == "28_002") {
                        // A delay of 0 runs the load after the current message on the main thread,
                        // so the caches are still null right after initView returns.
                        loopContentTv.postDelayed({//加载列表数据
                            val repository = AppInfoRepository
                            selectedAppList = repository.getSelectedAppList(context)
                            allAppList = repository.getAllAppList()
                        }, 0)
                    } else return
                }
                "28_005" -> {
                    if (itemType != "28_005") return
                }
                "28_004" -> {
                    if (itemType != "28_004") return
                }
                else -> return
            }
        }
    }

}
