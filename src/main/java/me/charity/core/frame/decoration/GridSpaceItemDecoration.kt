package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Equal spacing between the cells of a grid, in both directions. With includeEdge the outer
 * cells get the same space on their outer sides. The span count comes from the layout manager
 * unless setSpanCount fixed it.
 */
class GridSpaceItemDecoration @JvmOverloads constructor(
    context: Context,
    @DimenRes spacingRes: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingRes)
    private var fixedSpanCount = 0

    fun setSpanCount(spanCount: Int) {
        fixedSpanCount = spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        val spanCount = when {
            fixedSpanCount > 0 -> fixedSpanCount
            manager is GridLayoutManager -> manager.spanCount
            manager is StaggeredGridLayoutManager -> manager.spanCount
            else -> 1
        }
        val column = when (val params = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> params.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            else -> position % spanCount
        } % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
