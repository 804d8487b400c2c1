package app.callback

import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

/** Told once a widget row has been updated. */
interface WidgetUpdateCallback {
    fun onSuccess(bean: WidgetDBBean?)
}
