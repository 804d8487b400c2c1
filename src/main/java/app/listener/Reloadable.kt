/*
 * Declares a single callback that asks an implementer to load itself again.
 */
package app.listener

/**
 * 设置可重新加载
 */
interface Reloadable {

    fun reload()
}
