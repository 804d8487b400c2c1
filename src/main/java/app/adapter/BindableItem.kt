package app.adapter

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppItemInfo

/** Edit results pushed into the down list's rows (EditDownController). */
interface BindableItem {
    fun onCurrentAppChanged(index: Int, item: WiAppItemInfo)
    /** The quick-start preview's name for a tapped or checked app. */
    fun onItemSelected(index: Int, item: WiAppItemInfo) = onCurrentAppChanged(index, item)
    fun onLocationUpdated(value: String?, currentLocationStr: String?)
    fun onOnlineModeChanged(itemType: Int, onlineMode: Int)
    fun onAppSelected(info: WiAppInfo)
}
