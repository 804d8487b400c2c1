package util

/**
 * List helpers.
 */
object ListHelper {
    /**
     * A new list with the items of the given one, so that later changes to the source do not reach
     * the copy.
     */
    fun <T> toItemList(items: List<T>?): MutableList<T> = items?.toMutableList() ?: mutableListOf()
}
