/*
 * Maps each grid position to a span count, taken from the itemType of the matching entry in the
 * list given to setList.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import androidx.recyclerview.widget.GridLayoutManager
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo

/**
 * 重写方法，获取之前处理好的每个item展示个数
 */
class WiSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    private var items: List<WiChildListInfo>? = null

    override fun getSpanSize(position: Int): Int {

        val size = items

        // If no list has been set yet, or the list is empty, every position gets 2 spans.
        if (size.isNullOrEmpty()) {
            return 2
        }

        // The position must be a valid index into the list. For example, type 1 takes 4 spans,
        // types 2 and 3 take 3, and type 0, null or any other type takes 2.
        val itemType = items?.get(position)?.itemType

        // item type -> number of grid spans
        return when (itemType) {
            0 -> {
                2
            }
            1 -> {
                4
            }
            3, 2 -> {
                3
            }
            else -> {
                2
            }
        }
    }

    fun setList(list: List<WiChildListInfo>) {
        items = list
    }

}
