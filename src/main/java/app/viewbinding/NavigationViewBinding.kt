/*
 * Runs a block with the binding of the NavigationView header at the given index as receiver, found
 * through findViewBinding, and returns null when there is no header view.
 */
package app.viewbinding

import android.view.View
import com.google.android.material.navigation.NavigationView

/**
 * NavigationView 扩展：获取 Header 的类型安全 binding
 */

inline fun <reified VB : androidx.viewbinding.ViewBinding> NavigationView.bindHeader(
    index: Int = 0,
    crossinline block: VB.() -> Unit
): Unit? {
    // 从 headerView 获取对应的 binding
    val headerView: View? = getHeaderView(index)
    if (headerView != null) {
        val binding = findViewBinding(headerView, VB::class.java)
        return binding?.block()
    }
    return null
}
