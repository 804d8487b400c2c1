package me.charity.core.base.mvp

/**
 * One page of a paged list as the server sends it.
 */
class BasePagingBean<T> {
    var list: List<T>? = null
    var hasnextpage: Boolean = false
    var hasprepage: Boolean = false
    var total: Int = 0
    var nothing: Boolean = false

    fun hasNextPage(): Boolean = hasnextpage
}
