package callback

import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

/** Answer of a widget-table list query: the rows, or a failure. */
interface ListCallback {
    fun onSuccess(widgets: List<WidgetDBBean>?)

    fun onError() {}
}
