package com.talnovex.androidacts.implement_module_widget.widget.entity

import java.io.Serializable

/**
 * Edit state of one widget, field for field the counterpart of lib_biz.bean.WidgetDBBean
 * (AppServices.copyEditInfo and WidgetListConverter.toEditUpInfo copy between the two).
 * Fields that callers also set through setX(...) are plain JVM fields with an explicit setter.
 */
class WiEditUpInfo : Serializable {
    var id: Long? = null
    var componentId: Long? = null
    @JvmField
    var appWidgetId: Int? = -1
    var componentName: String? = null
    var type: Int? = 0
    var timeStamp: Long? = null
    var size: Int? = 0
    var title: String? = null
    var subTitle: String? = null
    var titleColor: String? = null
    var titleFont: String? = null
    var subTitleColor: String? = null
    var subTitleFont: String? = null
    var content: String? = null
    var bgColor: String? = null
    var borderColor: String? = null
    var borderImage: String? = null
    @JvmField
    var bgImage: String? = null
    var music: String? = null
    var alpha: Int? = 100
    @JvmField
    var contentLocalImage: String? = null
    var contentLocalImageHeight: Int? = 0
    var contentLocalImageWidth: Int? = 0
    var styleLocalImage: String? = null
    var selected: String? = null
    var knockCount: Int? = 0
    var screenShot: String? = null
    var temperture: Int? = 0
    /** "1" when switched on, "0" otherwise. */
    var isClick: String? = "0"
    @JvmField
    var loopTime: Long? = null
    @JvmField
    var imgList: MutableList<String>? = null
    @JvmField
    var optionList: List<String?>? = null
    var hotSearchInfo: WiEditInformationInfo? = null
    var onLineTime: String? = null
    var offLineTime: String? = null
    var itemSelectList: MutableList<String>? = null
    var timeRepeatIndex: Int? = 0
    var dateMillis: Long? = null
    var todoList: MutableList<WiEditToDoInfo>? = null
    var isDelete: Boolean = false
    var appName: String? = null
    var packageName: String? = null
    var openUrl: String? = null
    var powerStatus: Int? = 0
    var appList: MutableList<WiAppItemInfo>? = null
    var autoSize: Int? = 0
    var updateTime: String? = null
    var weatherInfo: WiEditWeatherInfo? = null

    fun setAppWidgetId(appWidgetId: Int?) {
        this.appWidgetId = appWidgetId
    }

    fun setBgImage(bgImage: String?) {
        this.bgImage = bgImage
    }

    fun setContentLocalImage(contentLocalImage: String?) {
        this.contentLocalImage = contentLocalImage
    }

    fun setLoopTime(loopTime: Long?) {
        this.loopTime = loopTime
    }

    fun setImgList(imgList: MutableList<String>?) {
        this.imgList = imgList
    }

    fun setOptionList(optionList: List<String?>?) {
        this.optionList = optionList
    }
}
