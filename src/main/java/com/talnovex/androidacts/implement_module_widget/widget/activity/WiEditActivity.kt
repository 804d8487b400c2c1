package com.talnovex.androidacts.implement_module_widget.widget.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.Callback
import app.adapter.EditDownController
import app.adapter.WiEditUpPresenter
import app.adapter.WidgetEditController
import app.battery.MemberManager
import app.listener.DataListener
import app.member.gate.VipStateChecker
import service.AppServices as WidgetDbHelper
import app.settings.WidgetUpdater
import app.widget.edit.WidgetEditPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityEditBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiEditDownAdapter
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiEditUpAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent
import toast.ToastUtils2
import ui.contract.WeatherContract

/**
 * The widget editor: the upper pager previews the component, the lower list holds one row per
 * editable section. Rows edit the shown page through WiEditUpPresenter, which reports each change
 * here so only that part of the preview is redrawn. Save stores the component at the gateway
 * (save for a new one, update for one saved before), then in the local database, and refreshes
 * the placed widgets.
 *
 * Extras: id (component), widget_type (component flag), fromType, and for a saved widget its
 * timeStamp.
 */
@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiEditActivity")
class WiEditActivity :
    Hilt_WiEditActivity<WiActivityEditBinding, WeatherContract.WeatherView, WidgetEditPresenter>(),
    WeatherContract.WeatherView, DataListener, Callback {

    @JvmField
    @Autowired(name = "id")
    var componentId: Long = 0

    @JvmField
    @Autowired(name = "widget_type")
    var widgetType: Int = 0

    @JvmField
    @Autowired(name = "fromType")
    var fromType: Int = 1

    @JvmField
    @Autowired(name = "timeStamp")
    var timeStamp: Long = 0

    private var editInfo: WiEditInfo? = null
    private lateinit var upPresenter: WiEditUpPresenter
    private lateinit var controller: WidgetEditController
    private lateinit var downController: EditDownController
    private lateinit var upAdapter: WiEditUpAdapter
    private lateinit var downAdapter: WiEditDownAdapter

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = WidgetEditController(this, this)
        upPresenter = WiEditUpPresenter(this)
        downController = EditDownController(this)
        upAdapter = WiEditUpAdapter(controller)
        downAdapter = WiEditDownAdapter(this, upPresenter, this)
        upPresenter.setAdapter(upAdapter)
        upPresenter.setViewPager(mBinding.viewPager)
        upPresenter.setDataListener(this)
        downController.setListAdapter(downAdapter)
        controller.itemCallback = downController
        mBinding.viewPager.adapter = upAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = downAdapter
        addOnClickListener(mBinding.ivBack, mBinding.tvSave)

        if (timeStamp != 0L) {
            mPresenter.loadWeatherFromDb(componentId, timeStamp, WidgetDbHelper.getInstance(this))
        } else {
            mPresenter.loadWeatherByCity(componentId.toString())
        }
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.ivBack -> finish()
            mBinding.tvSave -> save()
        }
    }

    override fun showEditInfo(info: WiEditInfo) {
        editInfo = info
        val page = info.editUpInfo ?: WiEditUpInfo()
        page.componentId = info.componentId ?: info.id ?: componentId
        page.componentName = info.name
        if (page.type == 0) page.type = info.componentFlag?.toIntOrNull() ?: widgetType
        page.size = info.originComponentType?.toIntOrNull() ?: page.size
        if (timeStamp != 0L) page.timeStamp = timeStamp
        mBinding.tvTitle.text = info.name
        val pages = mutableListOf(page)
        upPresenter.applyWidgetSize(page.size.toString())
        upPresenter.replaceItems(pages)
        upAdapter.setList(pages)
        downAdapter.componentId = page.componentId
        downAdapter.sizeModel = page.size
        downAdapter.widgetCode = info.componentFlag
        downAdapter.setSections(info.list)
        // The news widget shows the current hot searches
        if (page.type == 132 || page.type == 133) mPresenter.cancelWeatherRequest()
    }

    override fun notifyChanged(position: Int, key: String) {
        upAdapter.notifyItemChanged(position, key)
    }

    override fun onLocationChanged(slot: WiTypeInfo?, info: WiCityInfo, menu: Int) {
        downController.onLocationUpdated(info.cityName, if (info.lon.isNullOrBlank()) null else "${info.lon},${info.lat}")
        val location = if (!info.lon.isNullOrBlank() && !info.lat.isNullOrBlank()) "${info.lon},${info.lat}" else info.cityId
        weatherCity = info to location
        mPresenter.requestWeather(location, info.cityName, info.cityId)
    }

    /** The city (and its location) the last forecast was asked for. */
    private var weatherCity: Pair<WiCityInfo, String?>? = null

    override fun showWeather(weatherInfo: WiEditWeatherInfo, responseData: String?) {
        // The forecast is shown and saved under the city it was asked for, as the placed widget's is
        weatherCity?.let { (city, location) -> weatherInfo.convertCurrentWeather(city.cityName, location, city.cityId) }
        val position = upPresenter.getCurrentPosition()
        upAdapter.getItem(position)?.weatherInfo = weatherInfo
        upAdapter.notifyItemChanged(position)
    }

    override fun showInformation(infoInfo: WiEditInformationInfo) {
        val position = upPresenter.getCurrentPosition()
        upAdapter.getItem(position)?.hotSearchInfo = infoInfo
        upAdapter.notifyItemChanged(position)
    }

    override fun showMessage(message: String?) {
        if (!message.isNullOrBlank()) ToastUtils2.showToast(message)
    }

    override fun showError(error: Throwable) {
        showMessage(error.message)
    }

    override fun onSizeChanged(position: Int, index: Int) {}

    override fun onAppChanged(appInfo: WiAppInfo) {
        downController.onAppSelected(appInfo)
    }

    /**
     * A section value marked VIP (font, music, style...) is saved only for a member; anyone else
     * is sent to the member page.
     */
    private fun save() {
        val page = upAdapter.getItem(upPresenter.getCurrentPosition()) ?: return
        val usesVip = editInfo?.list.orEmpty().any { section ->
            section.propertyList.orEmpty().any { it.isVip && it.isSelect }
        }
        if (!usesVip) {
            store(page)
            return
        }
        VipStateChecker.checkVip(this, object : VipStateChecker.VipStateCallback {
            override fun onVipState(isVip: Boolean) {
                if (isVip) {
                    store(page)
                } else {
                    MemberManager.openMemberPage(this@WiEditActivity, BizMemberBean.Builder()
                        .setFunctionPage("组件编辑页面")
                        .setOrderFrom("组件编辑-会员样式")
                        .setFunction("组件编辑页面")
                        .setFunctionId(1302)
                        .build())
                }
            }
        })
    }

    private fun store(page: WiEditUpInfo) {
        val info = editInfo ?: return
        val isNew = page.timeStamp == 0L
        if (isNew) page.timeStamp = System.currentTimeMillis()
        page.updateTime = System.currentTimeMillis()
        info.editUpInfo = page
        val callback = object : WeatherContract.WeatherCallback {
            override fun onSuccess() {
                val db = WidgetDbHelper.getInstance(this@WiEditActivity)
                val saved = if (isNew) null else db.getWidgetsByTimeStamp(page.timeStamp)
                if (saved.isNullOrEmpty()) {
                    db.saveWidgetEdit(page)
                } else {
                    saved.forEach { bean ->
                        val appWidgetId = bean.appWidgetId
                        db.updateWidget(db.copyEditInfo(bean, page).also { it.appWidgetId = appWidgetId })
                    }
                }
                WidgetUpdater.loadAndUpdate()
                postEventBus(EventBusMessageEvent("biz_1002", page))
                ToastUtils2.showToast("保存成功")
                controller.onListUpdated(WiMyListInfo().also {
                    it.type = page.size
                    it.fromType = fromType
                    it.editUpInfo = page
                })
            }

            override fun onFailure() {
                if (isNew) page.timeStamp = 0L
            }
        }
        val json = GsonUtils.toJson(info)
        if (isNew) {
            mPresenter.loadWeatherHistory(page.componentId, page.timeStamp, json, callback)
        } else {
            mPresenter.loadWeatherRange(page.componentId, page.timeStamp, json, callback)
        }
    }
}
