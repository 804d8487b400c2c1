package app.adapter

import android.text.Editable
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

/**
 * Editor callbacks. Handlers taking Editable?, WiAppInfo-free properties, ids or names as nullable
 * must handle null.
 */
interface EditorActions {
    fun onSearchQuery(query: String)
    fun onColorSelected(color: Int)
    /**
     * The id is nullable, so implementations must handle null.
     */
    fun onIdSelected(item: Long?)
    /**
     * type tells how value is to be read; both arrive together.
     */
    fun onTimeSelected(value: Long, type: Int)
    /** A picked date (millis) and its repeat mode, as the online row reports it. */
    fun onDateSelected(value: Long, type: Int) = onTimeSelected(value, type)
    fun onAddClicked()
    fun onListChanged(items: MutableList<String>)
    fun onCancel()
    fun onTabSelected(tab: Int)
    fun onPropertySelected(property: WiEditItemProPertyInfo?)
    fun onTagsChanged(tags: MutableList<String>)
    fun onFinish()
    fun onTodosChanged(todos: MutableList<WiEditToDoInfo>)
    fun onPositionChanged(position: Int)
    fun onNoteChanged(note: String)
    fun onPropertyEdited(property: WiEditItemProPertyInfo?)
    fun onTitleChanged(title: String)
    fun onInputChanged(text: Editable?)
    fun onPropertiesChanged(properties: MutableList<WiEditItemProPertyInfo>)
    fun onSizeChanged(width: Int, height: Int)
    fun onStart()
    fun onRangeChanged(start: Int, end: Int)
    fun onDone()
    fun onPropertyReset(property: WiEditItemProPertyInfo?)
    fun onClear()
    fun onEditorTextChanged(text: Editable?)
    fun onNameChanged(name: String?)
    /** The paths of every image an image row holds, in order. */
    fun onImagesChanged(paths: MutableList<String>)
    fun onAppPicked(app: WiAppInfo)
    fun onDeleteItem(position: Int)
    /**
     * area may be null while currentCity is always given, together with the item's dataId.
     */
    fun onLocationPicked(area: WiTypeInfo?, currentCity: WiCityInfo, dataId: Int)
    fun onLabelChanged(label: String)
    fun onUrlChanged(url: String)
    fun onRefresh()
    fun onReset()
    fun onLoad()
}
