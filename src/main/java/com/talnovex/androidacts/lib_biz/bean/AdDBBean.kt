package com.talnovex.androidacts.lib_biz.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of AD_TABLE: when an ad for an item was last seen. */
@Entity(tableName = "AD_TABLE")
class AdDBBean {
    @PrimaryKey
    var itemId: String = ""
    var typeFunction: Int = 0
    var updateTime: String? = null
    var adType: Int = 0
}
