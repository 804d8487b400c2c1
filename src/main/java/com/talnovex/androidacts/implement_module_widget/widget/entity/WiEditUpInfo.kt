package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * Edit state of one widget, field for field the counterpart of lib_biz.bean.WidgetDBBean
 * (AppServices.copyEditInfo and WidgetListConverter.toEditUpInfo copy between the two).
 * Fields that callers also set through setX(...) are plain JVM fields with an explicit setter.
 */
class WiEditUpInfo {
    var id: Long? = null
    var componentId: Long = 0
    @JvmField
    var appWidgetId: Int = -1
    var componentName: String? = null
    var type: Int = 0
    var timeStamp: Long = 0
    var size: Int = 0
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
    var alpha: Int = 100
    @JvmField
    var contentLocalImage: String? = null
    var contentLocalImageHeight: Int = 0
    var contentLocalImageWidth: Int = 0
    var styleLocalImage: String? = null
    var selected: Boolean = false
    var knockCount: Int = 0
    var screenShot: String? = null
    var temperture: Int = 0
    /** "1" when switched on, "0" otherwise. */
    var isClick: String? = "0"
    /** The same flag under the name the panel previews use. */
    var click: String?
        @JvmName("getClickFlag") get() = isClick
        @JvmName("setClickFlag") set(value) { isClick = value }
    @JvmField
    var loopTime: Long = 0
    @JvmField
    var imgList: MutableList<String>? = null
    @JvmField
    var optionList: MutableList<String>? = null
    var hotSearchInfo: WiEditInformationInfo? = null
    var onLineTime: String? = null
    var offLineTime: String? = null
    var itemSelectList: MutableList<String>? = null
    var timeRepeatIndex: Int = 0
    var dateMillis: Long = 0
    var todoList: MutableList<WiEditToDoInfo>? = null
    var isDelete: Boolean = false
    var appName: String? = null
    var packageName: String? = null
    var openUrl: String? = null
    var powerStatus: Int = 1
    var appList: MutableList<WiAppItemInfo>? = null
    var autoSize: Int = 9
    var updateTime: Long = 0
    var weatherInfo: WiEditWeatherInfo? = null

    fun setAppWidgetId(appWidgetId: Int) {
        this.appWidgetId = appWidgetId
    }

    fun setBgImage(bgImage: String?) {
        this.bgImage = bgImage
    }

    fun setContentLocalImage(contentLocalImage: String?) {
        this.contentLocalImage = contentLocalImage
    }

    /** A null interval is stored as 0, the database default. */
    fun setLoopTime(loopTime: Long?) {
        this.loopTime = loopTime ?: 0
    }

    fun setImgList(imgList: MutableList<String>?) {
        this.imgList = imgList
    }

    /** Empty (null) options are left out. */
    fun setOptionList(optionList: List<String?>?) {
        this.optionList = optionList?.filterNotNull()?.toMutableList()
    }
}
