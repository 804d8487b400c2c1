/*
 * Each delegate handles one item type: it claims items, supplies a layout and binds data to it.
 */
package app.ui.delegate

import com.lxj.easyadapter.ViewHolder

/**
 * @Description: 每个条目类型的代理，该接口负责将 [data,position] 映射到 layout 上.
 */

interface ItemViewDelegate<T> {

    fun isForViewType(item: T, position: Int): Boolean

    fun getLayoutId(): Int

    fun convert(holder: ViewHolder, t: T, position: Int)

    /**
     * With payloads given, the default ignores them and does a full convert.
     */
    fun convertWithPayloads(holder: ViewHolder, t: T, position: Int, payloads: List<Any>) {
        convert(holder, t, position)
    }
}
