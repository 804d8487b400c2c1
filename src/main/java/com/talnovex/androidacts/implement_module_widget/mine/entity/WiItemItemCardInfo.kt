package com.talnovex.androidacts.implement_module_widget.mine.entity

/**
 * One card of the card row (icon and title).
 */
class WiItemItemCardInfo(var resId: Int = 0, var title: String? = null)
