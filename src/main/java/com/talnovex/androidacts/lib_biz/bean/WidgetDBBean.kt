package com.talnovex.androidacts.lib_biz.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * One placed or saved widget (WIDGET_TABLE). Mirrors the edit form's WiEditUpInfo field by field;
 * the to-do list, app list, hot-search and weather parts are stored as JSON text.
 */
@Entity(tableName = "WIDGET_TABLE")
@TypeConverters(WidgetDBBean.StringListConverter::class)
class WidgetDBBean : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var componentId: Long = 0
    @ColumnInfo(name = "appwidget_id")
    var appWidgetId: Int = -1
    var componentName: String? = null
    var type: Int = 0
    @ColumnInfo(name = "time_stamp")
    var timeStamp: Long = 0
    var size: Int = 0
    var title: String? = null
    var subTitle: String? = null
    var titleColor: String? = null
    var titleFont: String? = null
    var content: String? = null
    var bgColor: String? = null
    var borderColor: String? = null
    var borderImage: String? = null
    var bgImage: String? = null
    var music: String? = null
    var alpha: Int = 100
    var contentLocalImage: String? = null
    var styleLocalImage: String? = null
    var selected: Boolean = false
    var knockCount: Int = 0
    var screenShot: String? = null
    var temperture: Int = 0
    /** "1" on, "0" off. */
    @JvmField
    var isClick: String? = null
    var loopTime: Long = 0
    var imgList: MutableList<String>? = null
    var optionList: MutableList<String>? = null
    var ziXunJson: String? = null
    var onLineTime: String? = null
    var offLineTime: String? = null
    var itemSelectList: MutableList<String>? = null
    var timeRepeatIndex: Int = 0
    var dateMillis: Long = 0
    var toDoJson: String? = null
    var packageName: String? = null
    var appName: String? = null
    var openUrl: String? = null
    var appList: String? = null
    var powerStatus: Int = 1
    var autoSize: Int = 9
    var updateLoopTime: Long = 0
    var contentLocalImageWidth: Int = 0
    var contentLocalImageHeight: Int = 0
    var weatherInfo: String? = null

    val isClicked: Boolean
        get() = isClick == "1"

    /** Passed to the alarm service as an intent extra ("DB_DATA"): the bean travels as its JSON. */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils.toJson(this))

    companion object CREATOR : Parcelable.Creator<WidgetDBBean> {
        override fun createFromParcel(source: Parcel): WidgetDBBean = GsonUtils.fromJson(source.readString(), WidgetDBBean::class.java)

        override fun newArray(size: Int): Array<WidgetDBBean?> = arrayOfNulls(size)
    }

    class StringListConverter {
        @TypeConverter
        fun fromList(list: MutableList<String>?): String? = list?.let { GsonUtils.toJson(it) }

        @TypeConverter
        fun toList(json: String?): MutableList<String>? =
            json?.let { GsonUtils.fromJson<MutableList<String>>(it, object : TypeToken<MutableList<String>>() {}.type) }
    }
}

/** The same flag as [WidgetDBBean.isClick], under the name the save code uses. */
var WidgetDBBean.click: String?
    get() = isClick
    set(value) { isClick = value }
