/*
 * Gives grid span sizes for wallpaper items: itemType 2 fills two spans and every other type fills
 * one.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.view

import androidx.recyclerview.widget.GridLayoutManager
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo

class WiSpanWallPaperSizeLookup(var items: List<WiChildItemInfo>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (items.isEmpty()) {
            return 1
        }
        // Position items.size is one past the last item, so it takes one span instead of indexing
        // out of range.
        if (position == items.size) {
            return 1
        }
        return if (items[position].itemType == 2) {
            2
        } else {
            1
        }
    }

}
