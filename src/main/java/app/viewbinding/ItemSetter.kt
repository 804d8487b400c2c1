package app.viewbinding

/** 接收条目数据及其位置的一方 */
interface ItemSetter<T> {
    fun setItem(item: T, position: Int)
}
