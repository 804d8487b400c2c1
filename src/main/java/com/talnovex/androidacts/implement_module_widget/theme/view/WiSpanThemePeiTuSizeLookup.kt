/*
 * Picks a grid span of 1 or 2 per position. An empty list or position list.size gives 2; otherwise
 * a type-0 item gives 1 and any other type gives 2.
 */
package com.talnovex.androidacts.implement_module_widget.theme.view

import androidx.recyclerview.widget.GridLayoutManager
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIllustratingInfo

class WiSpanThemePeiTuSizeLookup(var list: List<WiThemeIllustratingInfo>) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when {
            list.isEmpty() -> {
                2
            }
            (position == list.size) -> {
                2
            }
            else -> {
                // Example: with three items, position 1 of type 0 spans 1, position 1 of type 3
                // spans 2, and position 3 (equal to list.size) spans 2.
                if (list[position].type == 0) {
                    1
                } else {
                    2
                }
            }
        }
    }
}
