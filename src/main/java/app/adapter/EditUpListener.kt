/*
 * Declares the callbacks of the upper editing list. They report a change, a click or a range
 * change at a position along with its WiEditUpInfo, build a holder for an item inside a
 * WiScaleLayout at a given scale, and deliver a whole updated WiMyListInfo.
 */
package app.adapter

import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiUpBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.WiScaleLayout

interface EditUpListener {
    fun onUpItemChanged(position: Int, itemInfo: WiEditUpInfo?)
    fun onUpItemClick(position: Int, itemInfo: WiEditUpInfo?)
    /**
     * May return null, so callers must handle a missing holder.
     */
    fun createUpHolder(rootView: WiScaleLayout?, editUpInfo: WiEditUpInfo?, scaleValue: Float): WiUpBaseHolder<*>?
    fun onUpItemRangeChanged(positionStart: Int, itemCount: Int, itemInfo: WiEditUpInfo?)
    fun onListUpdated(listInfo: WiMyListInfo)
}
