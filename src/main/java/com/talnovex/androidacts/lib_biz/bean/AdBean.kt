package com.talnovex.androidacts.lib_biz.bean

/** An ad shown for an item: built with [Builder], saved as an [AdDBBean]. */
class AdBean private constructor(builder: Builder) {
    val itemId: String? = builder.itemId
    val updateTime: String? = builder.updateTime
    val memberType: Int = builder.memberType
    val typeFunction: Int = builder.typeFunction

    class Builder {
        @JvmField var itemId: String? = null
        @JvmField var updateTime: String? = null
        @JvmField var memberType: Int = 0
        @JvmField var typeFunction: Int = 0

        fun setItemId(itemId: String?) = apply { this.itemId = itemId }
        fun setUpdateTime(updateTime: String?) = apply { this.updateTime = updateTime }
        fun setMemberType(memberType: Int) = apply { this.memberType = memberType }
        fun setTypeFunction(typeFunction: Int) = apply { this.typeFunction = typeFunction }
        fun build() = AdBean(this)
    }
}
