package com.talnovex.androidacts.implement_module_widget.mine.entity

/**
 * Data of the card row (row type 2).
 */
class WiItemCardInfo(var itemList: MutableList<WiItemItemCardInfo>? = null)
