/*
 * Click callback receiving the position, its item and the whole list.
 */
package app.widget.edit2

import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

interface WidgetListCallback {

    fun onItemClick(position: Int, item: WidgetDBBean, list: MutableList<WidgetDBBean>)
}
