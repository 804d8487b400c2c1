package app.listener

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

/** Told by WiEditUpPresenter which page changed and under which UPDATE_* key. */
interface DataListener {
    fun notifyChanged(position: Int, key: String)
    fun onLocationChanged(slot: WiTypeInfo?, info: WiCityInfo, menu: Int)
}
