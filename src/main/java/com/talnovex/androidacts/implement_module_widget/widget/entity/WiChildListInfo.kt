package com.talnovex.androidacts.implement_module_widget.widget.entity

import entity.ItemEntity
import com.google.gson.annotations.SerializedName

/**
 * A widget of a category list or of search results.
 */
class WiChildListInfo : ItemEntity {
    override var itemType: Int = 0
    var id: Long? = null
    var type: String? = null
    var flag: Int? = 0
    var title: String? = null
    var image: String? = null
    var expTime: String? = null

    /** Sent as 0/1. */
    @SerializedName("isComVip")
    var comVip: Int? = 0

    val isComVip: Boolean
        get() = comVip == 1
}
