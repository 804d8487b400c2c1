/*
 * Picks a grid span of 1 or 2 per position from each child theme's itemType. An empty list or
 * position list.size gives 1.
 */
package com.talnovex.androidacts.implement_module_widget.theme.view

import androidx.recyclerview.widget.GridLayoutManager
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo

class WiSpanThemeSizeLookup(var list: List<WiChildThemeInfo>) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when {
            list.isEmpty() -> {
                1
            }
            (position == list.size) -> {
                1
            }
            else -> {
                // Only itemType 1, 2 or 3 spans 2; every other value, such as 0 or 4, falls to 1.
                // Example: with four items, position 4 equals list.size and spans 1 without
                // reading the list.
                when (list[position].itemType) {
                    1,
                    2,
                    3 -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }
}
