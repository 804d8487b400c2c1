/*
 * Finds the list row that matches the pager's current page and renders one view of that row to a
 * bitmap, but only for component type 100 backed by a WiMuYuHolder. The page index is also used as
 * the RecyclerView adapter position, so both views must list pages in the same order.
 */
package app.service

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.getBinding
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMuyuTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMuYuHolder

/**
 * Captures a bitmap of the currently selected page when it is visible in the widget list.
 */
object WidgetScreenshotHelper {
    fun captureVisibleItem(
        rv_widget: RecyclerView?,
        vp: ViewPager2?,
        componentType: Int,
    ): Bitmap? {
        val lm = rv_widget?.layoutManager
        if (rv_widget == null || lm !is LinearLayoutManager) return null

        val startPosition = lm.findFirstVisibleItemPosition()
        val endPosition = lm.findLastVisibleItemPosition()
        // If there is no pager, page 0 is used.
        val pageIndex = vp?.currentItem ?: 0

        // A row outside the visible range has no view to draw. For example, a visible range of
        // 2..4 with page 5 returns null.
        if (startPosition > pageIndex || pageIndex > endPosition) return null

        val itemView = lm.findViewByPosition(pageIndex) ?: return null
        val holder = rv_widget.getChildViewHolder(itemView)

        return when {
            // Type 100 is the muyu widget
            componentType == 100 && holder is WiMuYuHolder -> {
                val binding = holder.itemView.getBinding(WiItemMuyuTabBinding::class.java)
                ImageUtils.view2Bitmap(binding.lastVisiblePosition)
            }

            else -> null
        }
    }
}
