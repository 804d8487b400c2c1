package callback

import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

/**
 * Answers of the widget-table operations of WidgetDbHelper. A loaded bean reaches onBean and, by
 * default, every per-bean spelling the callers override; a loaded list reaches onList(list) and
 * onWidgetList. onList() alone means "done" with nothing to hand over.
 */
interface WidgetListCallback {
    fun onList() {}

    fun onList(list: List<WidgetDBBean>?) {
        onWidgetList(list?.toMutableList() ?: mutableListOf())
        onWidgetsLoaded(list ?: emptyList())
    }

    fun onWidgetsLoaded(list: List<WidgetDBBean>) {}

    fun onWidgetList(dataList: MutableList<WidgetDBBean>) {}

    fun onBean(bean: WidgetDBBean?) {
        onWidget(bean)
        onBeanLoaded(bean)
        onResult(bean)
        onWidgetLoaded(bean)
    }

    fun onWidgetLoaded(bean: WidgetDBBean?) {}

    fun onWidget(bean: WidgetDBBean?) {}

    fun onBeanLoaded(bean: WidgetDBBean?) {}

    fun onResult(bean: WidgetDBBean?) {}
}
