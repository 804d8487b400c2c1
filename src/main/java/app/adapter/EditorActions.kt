/*
 * Declares the callbacks that the widget editor's rows report back to their host. These cover
 * value changes for text, colors, sizes, times, lists, images and locations, restore requests for
 * border, background and text colors, and requests to open color and image pickers. Rows call
 * these methods, and the host implements them and applies the results.
 */
package app.adapter

import android.text.Editable
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

interface EditorActions {
    fun onOfflineTimeChanged(time: String)
    fun onAlphaChanged(alpha: Int)
    /**
     * The loop time is nullable, so implementations must handle null.
     */
    fun onLoopTimeSelected(loopTime: Long?)
    fun onTimeSelected(value: Long, type: Int)
    /** A picked date (millis) and its repeat mode, as the online row reports it. */
    fun onDateSelected(value: Long, type: Int) = onTimeSelected(value, type)
    fun restoreBorder()
    fun onListChanged(items: MutableList<String>)
    fun openTitleColorPicker()
    fun onPowerStatusSelected(status: Int)
    fun onStyleSelected(property: WiEditItemProPertyInfo?)
    fun onWorkdaysChanged(days: MutableList<String>)
    fun restoreTextColors()
    fun onTodosChanged(todos: MutableList<WiEditToDoInfo>)
    fun onTextSizeChanged(size: Int)
    fun onTitleColorSelected(color: String)
    fun onFontSelected(property: WiEditItemProPertyInfo?)
    fun onBgColorSelected(color: String)
    fun onSubtitleChanged(text: Editable?)
    fun onOptionsChanged(properties: MutableList<WiEditItemProPertyInfo>)
    fun onTimeRepeatSelected(type: Int, index: Int)
    fun onStart()
    /**
     * The requested image width and height travel with this request, while the background and
     * border image requests take no size.
     */
    fun pickContentImage(width: Int, height: Int)
    fun pickBackgroundImage()
    fun onMusicSelected(property: WiEditItemProPertyInfo?)
    fun pickBorderImage()
    fun onTitleTextChanged(text: Editable?)
    fun onBgImageSelected(path: String?)
    /** The paths of every image an image row holds, in order. */
    fun onImagesChanged(paths: MutableList<String>)
    fun onAppPicked(app: WiAppInfo)
    fun onTemperatureChanged(temperature: Int)
    /**
     * Only the area may be null; the current city is always supplied.
     */
    fun onLocationPicked(area: WiTypeInfo?, currentCity: WiCityInfo, dataId: Int)
    fun onBorderColorSelected(color: String)
    fun onOnlineTimeChanged(time: String)
    fun openBorderColorPicker()
    fun restoreBackground()
    fun openBgColorPicker()
}
