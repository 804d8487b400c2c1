package adapter

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo

/** What an edit row reports to the editor screen besides the presenter. */
interface Callback {
    fun onSizeChanged(position: Int, index: Int)
    fun onAppChanged(appInfo: WiAppInfo)
}
