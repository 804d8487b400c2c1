package me.charity.core.base.mvp

/**
 * One page of a paged list as the gateway sends it.
 */
open class BasePagingBean<T> {
    var list: MutableList<T>? = null
    var hasprepage: Boolean = false
    var hasnextpage: Boolean = false
    var total: Int = 0
    var nothing: Boolean = false

    fun hasNextPage(): Boolean = hasnextpage
}
