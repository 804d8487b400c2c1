package app.service

import android.content.Context
import ad.config.AdConfigHelper
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppItemInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiItemEmptyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import com.google.gson.reflect.TypeToken as GenericTypeToken

/**
 * Maps database beans to list entities and inserts ad-placeholder rows.
 */
object WidgetListConverter {
    /**
     * Copies bean fields one to one, except that JSON-string columns become objects and isDelete
     * comes from the caller, not the bean.
     */
    fun toEditUpInfo(
        dbBean: WidgetDBBean,
        isDelete: Boolean,
    ): WiEditUpInfo =
        WiEditUpInfo().apply {
            componentId = dbBean.componentId
            appWidgetId = dbBean.appWidgetId
            componentName = dbBean.componentName
            type = dbBean.type
            timeStamp = dbBean.timeStamp
            size = dbBean.size
            title = dbBean.title
            subTitle = dbBean.subTitle
            titleColor = dbBean.titleColor
            titleFont = dbBean.titleFont
            content = dbBean.content
            titleColor = dbBean.titleColor
            bgColor = dbBean.bgColor
            borderColor = dbBean.borderColor
            borderImage = dbBean.borderImage
            bgImage = dbBean.bgImage
            music = dbBean.music
            alpha = dbBean.alpha
            contentLocalImage = dbBean.contentLocalImage
            styleLocalImage = dbBean.styleLocalImage
            selected = dbBean.selected
            knockCount = dbBean.knockCount
            screenShot = dbBean.screenShot
            temperture = dbBean.temperture
            isClick = dbBean.isClick
            loopTime = dbBean.loopTime
            imgList = dbBean.imgList
            optionList = dbBean.optionList
            hotSearchInfo =
                GsonUtils.fromJson(dbBean.ziXunJson, WiEditInformationInfo::class.java)
            onLineTime = dbBean.onLineTime
            offLineTime = dbBean.offLineTime
            itemSelectList = dbBean.itemSelectList
            timeRepeatIndex = dbBean.timeRepeatIndex
            dateMillis = dbBean.dateMillis
            // Generic lists need a type token so Gson knows the element class.
            todoList = GsonUtils.fromJson(
                dbBean.toDoJson,
                ToDoListType().getType()
            )
            this.isDelete = isDelete
            appName = dbBean.appName
            packageName = dbBean.packageName
            openUrl = dbBean.openUrl
            powerStatus = dbBean.powerStatus
            appList = GsonUtils.fromJson(
                dbBean.appList,
                AppListType().getType()
            )
            autoSize = dbBean.autoSize
            updateTime = dbBean.updateLoopTime
            contentLocalImageHeight = dbBean.contentLocalImageHeight
            contentLocalImageWidth = dbBean.contentLocalImageWidth
            weatherInfo = GsonUtils.fromJson(dbBean.weatherInfo, WiEditWeatherInfo::class.java)
        }

    // When ads are enabled, an ad row (type 5) is inserted before every step-th item.
    fun insertAdSlots(fromType: Int?, dataList: List<WiMyListInfo>): List<WiMyListInfo> {
        val simpleList = mutableListOf<WiMyListInfo>()
        val config = AdConfigHelper.loadAdConfig(
            "gromoreInfographic",
            "mywidget"
        )
        val step = AdConfigHelper.getIntervalPosition(config)
        // When ads are disabled, the input list itself is returned, not a copy.
        if (!AdConfigHelper.isEnabled(config)) {
            return dataList
        }
        // With step 3 and items A to E, the result is A, B, C, ad, D, E. No ad is placed first or
        // after the last item.
        dataList.forEachIndexed { index, item ->
            if (index != 0 && index % step == 0) {
                simpleList.add(
                    WiMyListInfo().apply {
                        // Type 5 marks an ad row. It carries the caller's fromType but no edit
                        // data.
                        type = 5
                        this.fromType = fromType
                    }
                )
            }
            simpleList.add(item)
        }
        return simpleList
    }

    /**
     * This is the empty-state row (type 4). Unlike the one buildItems makes, its fromType stays
     * unset.
     */
    fun createEmptyItem(context: Context): WiMyListInfo =
        WiMyListInfo().apply {
            val itemEmptyInfo = WiItemEmptyInfo()
            itemEmptyInfo.content = context.resources.getString(R.string.wi_empty_widget_desc)
            type = 4
            this.itemEmptyInfo = itemEmptyInfo
        }

    fun buildItems(
        context: Context,
        typeSize: Int? = 0,
        isDelete: Boolean,
        data: List<WidgetDBBean>?,
        fromType: Int? = 2,
    ): List<WiMyListInfo> {
        val wiMyList = mutableListOf<WiMyListInfo>()

        if (!data.isNullOrEmpty()) {
            for (i in 0 until data.size) {
                // Beans sharing a timeStamp collapse to the first one. Each check scans the built
                // list, so the cost grows quadratically.
                val key = data[i].timeStamp
                val filter =
                    wiMyList.filter { it.editUpInfo?.timeStamp == key }
                if (filter.isEmpty()) {
                    val wiMyListInfo = WiMyListInfo()
                    wiMyListInfo.editUpInfo = toEditUpInfo(data[i], isDelete)
                    // Every row gets the caller's typeSize as its type.
                    wiMyListInfo.type = typeSize
                    wiMyListInfo.fromType = fromType
                    wiMyList.add(wiMyListInfo)
                }
            }
            // Ad rows are skipped when fromType is 4.
            if (fromType != 4) {
                return insertAdSlots(fromType, wiMyList)
            }
        } else {
            // Null or empty data yields a single empty-state row and no ads.
            val itemInfo =
                WiMyListInfo().apply {
                    val itemEmptyInfo = WiItemEmptyInfo()
                    itemEmptyInfo.content = context.resources.getString(R.string.wi_empty_widget_desc)
                    type = 4
                    this.fromType = fromType
                    this.itemEmptyInfo = itemEmptyInfo
                }
            wiMyList.add(itemInfo)
        }

        return wiMyList
    }

    /**
     * Subclassing keeps the full generic type at runtime, which erasure would drop from a plain
     * class literal.
     */
    private class ToDoListType : GenericTypeToken<MutableList<WiEditToDoInfo>>()

    private class AppListType : GenericTypeToken<MutableList<WiAppItemInfo>>()
}
