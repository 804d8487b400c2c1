// A small replacement for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelpicker.widget), written for this project: a platform NumberPicker over a list.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.NumberPicker

class WheelView(context: Context) : NumberPicker(context) {
    private var items: List<Any?> = emptyList()

    fun setData(data: List<*>?) {
        items = data?.toList() ?: emptyList()
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        if (items.isNotEmpty()) displayedValues = items.map { it.toString() }.toTypedArray()
    }

    fun setDefaultPosition(position: Int) {
        if (position in items.indices) value = position
    }

    fun setCyclicEnabled(cyclic: Boolean) { wrapSelectorWheel = cyclic }

    val currentPosition: Int get() = value

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T? = items.getOrNull(value) as T?
}
