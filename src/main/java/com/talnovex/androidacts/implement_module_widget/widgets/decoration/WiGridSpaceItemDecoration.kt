/*
 * Computes per-item spacing for a RecyclerView laid out by a GridLayoutManager or
 * StaggeredGridLayoutManager, and gives header and footer positions no offsets. The constructors
 * fill the two spacing fields and the includeEdge switch. The header and footer setters must run
 * before layout, because getItemOffsets reads those counts on every call. Each call reads span
 * data from the layout manager, writes the effective span count and orientation into fields, then
 * splits the spacing across columns so each gap, and with includeEdge each outer edge, totals the
 * full spacing. For staggered grids firstEdgePosition is latched once and kept across later calls.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.route.ResourceLookup

/**
 * 桌面主题自定义RecyclerView的ItemDecoration，头部和尾部item不设置边距
 */
class WiGridSpaceItemDecoration: RecyclerView.ItemDecoration {

    /**
     * Effective column count used as the divisor. For GridLayoutManager it is the span count
     * divided by the item's span size, so it can change from item to item.
     */
    private var spanCount = 0
    private var headerCount = 0
    private var footerCount = 0
    /**
     * Position, counted from the first non-header item, of the first full-span staggered item
     * found among the first spanCount positions. It stays -1 until one is seen and is not reset
     * afterwards.
     */
    private var firstEdgePosition = -1
    /**
     * Overwritten from the layout manager on each grid call, and decides whether spacing is split
     * across columns horizontally or vertically.
     */
    private var orientation = RecyclerView.VERTICAL
    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    private var includeEdge = false//是否第一列和最后一列需要设置边距

    /**
     * Delegates with includeEdge true, so outer edges get spacing by default.
     */
    constructor(context: Context, @androidx.annotation.DimenRes hosSpacing: Int, @androidx.annotation.DimenRes verSpacing: Int)
            : this(context, hosSpacing, verSpacing, true)

    constructor(context: Context, @androidx.annotation.DimenRes horizontalSpacing: Int, @androidx.annotation.DimenRes verticalSpacing: Int, includeEdge: Boolean) {
        // Both spacings come from dimension resources through ResourceLookup.
        this.horizontalSpacing = ResourceLookup.getDimensionPixelSize(context, horizontalSpacing)
        this.verticalSpacing = ResourceLookup.getDimensionPixelSize(context, verticalSpacing)
        this.includeEdge = includeEdge
    }

    constructor(horizontalSpacing: Int, context: Context, @androidx.annotation.DimenRes verticalSpacing: Int, includeEdge: Boolean) {
        // The horizontal spacing is used as given here, and only the vertical one is looked up as
        // a resource.
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = ResourceLookup.getDimensionPixelSize(context, verticalSpacing)
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The state's itemCount includes headers and footers, which the footer check relies on.
        val itemCount = state.itemCount
        var position = parent.getChildAdapterPosition(view)

        // 所有头部view不需要处理 ，直接return
        if (position < headerCount) {
            // Headers get no offsets from this decoration.
            return
        }

        // 所有底部view不需要处理
        if (position > itemCount - footerCount - 1) {
            // Reached for the last footerCount positions; with itemCount 10 and footerCount 2,
            // positions 8 and 9 return here.
            return
        }

        var spanGroupIndex: Int

        var column = 0
        var column_total = 0
        var layoutParams: ViewGroup.LayoutParams
        var staggeredParams: StaggeredGridLayoutManager.LayoutParams
        var spanIndex = 0
        var isFullSpan = false

        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val lookup = manager.spanSizeLookup
            val spanSize = lookup.getSpanSize(position)
            column_total = manager.spanCount
            // The row index is shifted by headerCount, so with one header alone in group 0 the
            // first content row becomes group 0.
            spanGroupIndex = lookup.getSpanGroupIndex(position, column_total) - headerCount
            orientation = manager.orientation
            // With spanCount 4 and an item spanning 2, column is 2, and a span index of 2 maps to
            // column 1 on the spanIndex line below.
            column = column_total / spanSize
            this.spanCount = column
            spanIndex = lookup.getSpanIndex(position, column_total) / spanSize
        } else if (manager is StaggeredGridLayoutManager) {
            layoutParams = view.layoutParams
            // Children of a StaggeredGridLayoutManager carry its LayoutParams, which hold the span
            // index and the full-span flag.
            staggeredParams = layoutParams as StaggeredGridLayoutManager.LayoutParams
            spanGroupIndex = -1
            orientation = manager.orientation
            spanIndex = staggeredParams.spanIndex//获取列号
            isFullSpan = staggeredParams.isFullSpan//判断是不是占满全部列
            this.spanCount = manager.spanCount
        } else {
            // Other layout managers get spanIndex 0 and no full span, and keep the spanCount and
            // orientation left by earlier calls.
            spanGroupIndex = -1
        }

        // From here on, position counts from the first non-header item, matching firstEdgePosition
        // and the first-row checks.
        position -= headerCount
        //左右边距平分原则，宽度不一致的时候则取消平分
        if (includeEdge) {
            // Full-span items get no side offsets. Others split the spacing: with spacing 30 and 3
            // columns, left/right are 30/10, 20/20 and 10/30, so each outer edge and each gap
            // totals 30.
            if (isFullSpan) {
                //占满全部列，left和right都不设置边距
                outRect.left = 0
                outRect.right = 0
            } else {
                //非全满状态
                if (orientation == RecyclerView.VERTICAL) {
                    //竖直状态，则根据全局设置的水平距离，平分我们的宽度
                    //居左自然对其
                    outRect.left = horizontalSpacing - spanIndex * horizontalSpacing / this.spanCount
                    //居右自然对其
                    outRect.right = (spanIndex + 1) * horizontalSpacing / this.spanCount
                } else {
                    //水平状态，则根据全局设置的垂直距离，平分我们的高度
                    //居上自然对其
                    outRect.top = verticalSpacing - spanIndex * verticalSpacing / this.spanCount
                    //居下自然对其
                    outRect.bottom = (spanIndex + 1) * verticalSpacing / this.spanCount
                }
            }


            // A grid item gets leading spacing only in the first content row. In horizontal
            // orientation that edge is left instead of top.
            if (spanGroupIndex > -1) {
                if (spanGroupIndex < 1 && position < this.spanCount) {
                    // top edge
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = verticalSpacing
                    } else {
                        outRect.left = horizontalSpacing
                    }
                }
            } else {
                //只有firstEdgePosition为-1且在第一排找到全满列时才会赋值为position
                if (firstEdgePosition == -1 && position < this.spanCount && isFullSpan) {
                    // The first full-span item among the first spanCount positions marks where the
                    // first row ends in a staggered layout.
                    firstEdgePosition = position
                }
                // Only items before that marker get leading spacing, or all of the first spanCount
                // items if no marker was found.
                if ((firstEdgePosition == -1 || position < firstEdgePosition)
                        && position < this.spanCount) {
                    // top edge
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = verticalSpacing
                    } else {
                        outRect.left = horizontalSpacing
                    }
                }
            }
            // Every item gets trailing spacing on its main axis, so consecutive rows are separated
            // by the full spacing.
            if (orientation == RecyclerView.VERTICAL) {
                // item bottom edge
                outRect.bottom = verticalSpacing
            } else {
                // item right edge
                outRect.right = horizontalSpacing
            }

        } else {
            //半边距原则，宽度不一致则取消半边距
            if (isFullSpan) {
                // Full-span items again get no side offsets.
                outRect.left = 0
                outRect.right = 0
            } else {
                // Without includeEdge, spacing 30 over 3 columns gives left/right of 0/20, 10/10
                // and 20/0, so the outer edges stay flush while each gap totals 30.
                if (orientation == RecyclerView.VERTICAL) {
                    //居左自然对其
                    outRect.left = spanIndex * horizontalSpacing / this.spanCount //列号 * (间隙 ÷ 列总数)
                    //居右自然对其
                    outRect.right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / this.spanCount
                } else {
                    //居上自然对其
                    outRect.top = spanIndex * verticalSpacing / this.spanCount
                    //居下自然对其
                    outRect.bottom = verticalSpacing - (spanIndex + 1) * verticalSpacing / this.spanCount
                }
            }

            if (spanGroupIndex > -1) {
                // Grid rows after the first get leading spacing, so only the gaps between rows are
                // spaced.
                if (spanGroupIndex >= 1) {
                    // top edge
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = verticalSpacing
                    } else {
                        outRect.left = horizontalSpacing
                    }
                }
            } else {
                if (firstEdgePosition == -1 && position < this.spanCount && isFullSpan) {
                    firstEdgePosition = position
                }
                // top edge 注意多全满item情况
                if (position >= this.spanCount || isFullSpan && position != 0
                        || firstEdgePosition != -1 && position != 0) {
                    // Leading spacing goes to items past the first spanCount, to full-span items
                    // other than position 0, and, once a full-span item has been latched, to every
                    // item except position 0.
                    if (orientation == RecyclerView.VERTICAL) {
                        // 非第一排 top edge
                        outRect.top = verticalSpacing
                    } else {
                        outRect.left = horizontalSpacing
                    }
                }
            }
        }
    }

    /**
     * Both counts default to 0 and must be set before layout, since every offset call reads them.
     */
    fun setHeaderCount(headerCount: Int) {
        this.headerCount = headerCount
    }

    fun setFooterCount(footerCount: Int) {
        this.footerCount = footerCount
    }

    fun setHeaderAndFooterCount(headerCount: Int, footerCount: Int) {
        this.headerCount = headerCount
        this.footerCount = footerCount
    }
}
