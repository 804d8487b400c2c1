/*
 * Arranges children in wrapping rows, either left to right or mirrored from the right edge, with
 * optional equal-sized cells and folding to a maximum number of rows. onMeasure measures children,
 * forces equal cell sizes when enabled, counts rows and reports fold status; onLayout then places
 * each child from those measured sizes and stops at the same row limit when folded. The mFold,
 * foldLines and foldState fields are shared by both passes and by setFold, which either hides the
 * whole view or requests a new layout.
 */
package com.talnovex.androidacts.lib_biz.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.lib_biz.R

/**
 * 使用BizFlowListView,设置BaseDataAdapter
 */
open class BizFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val gravityStart = 0
    private val alignStart = 1
    private val alignEnd = 1
    private var defaultFold = false

    /**
     * Row limit while folded; 0 or less makes folding hide the whole view.
     */
    private var foldLines = 1
    /**
     * Only gravityStart (0) gives left-to-right rows; any other attribute value selects the
     * right-aligned branch in onLayout.
     */
    private var gravity = gravityStart
    var mFold = false//折叠
    /**
     * When true, every visible child gets the same cell size; the attribute default is true.
     */
    private var equallyDistributed = false//等距分布
    /**
     * A positive value fixes the column count; 0 derives it from the widest child.
     */
    private var equallyCount = 0//平铺数量

    //   水平+垂直间距
    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    //折叠的监听和回调状态
    private var foldState: Boolean? = null
    private var foldChangedListener: OnFoldChangedListener? = null

    /**
     * Largest measured width and largest measured height over visible children, taken
     * independently, or [0, 0] when none are visible.
     */
    private fun getMaxWidthHeight(): IntArray {
        val count = getChildCount()
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0..count - 1) {
            val view = getChildAt(i)
            if (view.getVisibility() != GONE) {
                maxWidth = Math.max(maxWidth, view.getMeasuredWidth())
                maxHeight = Math.max(maxHeight, view.getMeasuredHeight())
            }
        }
        return intArrayOf(maxWidth, maxHeight)
    }

    fun toggleFold() {
        setFold(!mFold)
    }

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        mFold = obtainStyledAttributes.getBoolean(
            R.styleable.FlowLayout_flow_fold,
            defaultFold
        )
        foldLines = obtainStyledAttributes.getInt(R.styleable.FlowLayout_flow_foldLines, 1)
        gravity = obtainStyledAttributes.getInt(R.styleable.FlowLayout_flow_gravity, gravityStart)
        equallyDistributed = obtainStyledAttributes.getBoolean(
            R.styleable.FlowLayout_flow_equally,
            true
        )
        equallyCount = obtainStyledAttributes.getInt(
            R.styleable.FlowLayout_flow_equally_count,
            0
        )
        // The default spacing is SizeUtils.dp2px(4f), used only when the attribute is absent.
        horizontalSpacing =
            obtainStyledAttributes.getDimensionPixelOffset(R.styleable.FlowLayout_flow_horizontalSpacing,
                SizeUtils.dp2px(4f))
        verticalSpacing = obtainStyledAttributes.getDimensionPixelOffset(
            R.styleable.FlowLayout_flow_verticalSpacing,
            SizeUtils.dp2px(4f)
        )
        obtainStyledAttributes.recycle()
    }


    /**
     * Reads measured sizes only, so it depends on onMeasure having run; with equal cells,
     * getMaxWidthHeight returns the cell size set there.
     */
    override fun onLayout(isChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
        if (maxWidth <= 0) return
        var line = getPaddingTop()
        val maxWidthHeight = getMaxWidthHeight()
        var first = true
        if (gravity == gravityStart) {
            var x = getPaddingLeft()//首点，从左上角开始排列
            var lineHeight = 0
            val count = getChildCount()
            var currentLine = 0
            for (i in 0..count - 1) {
                val view = getChildAt(i)
                if (view.getVisibility() == GONE) continue
                var measuredWidth = view.getMeasuredWidth()
                var measuredHeight = view.getMeasuredHeight()
                if (equallyDistributed) {
                    measuredWidth = maxWidthHeight.get(0)
                    measuredHeight = maxWidthHeight.get(1)
                }

                if (first) {
                    first = false
                    view.layout(x, line, x + measuredWidth, line + measuredHeight)
                    lineHeight = measuredHeight
                } else if (x + horizontalSpacing + measuredWidth > getPaddingLeft() + maxWidth) {
                    // Reached when the child would cross the right content edge: with padding 0,
                    // width 100, x at 60 and spacing 4, a 40-wide child needs 104 and wraps.
                    // currentLine counts wraps from 0, so with foldLines 1 the first wrap ends the
                    // loop and later children get no layout call in this pass.
                    currentLine++
                    if (mFold && currentLine >= (foldLines)) break
                    x = getPaddingLeft()
                    line += verticalSpacing + lineHeight
                    lineHeight = measuredHeight
                    view.layout(x, line, x + measuredWidth, line + measuredHeight)
                } else {
                    x += horizontalSpacing
                    lineHeight = Math.max(lineHeight, measuredHeight)
                    view.layout(x, line, x + measuredWidth, line + measuredHeight)
                }
                x += measuredWidth
            }
        } else {
            // Mirror of the branch above: x is the right edge for the next child and decreases as
            // children are placed.
            var x = getPaddingLeft() + maxWidth//首点，从右上角开始排列
            var lineHeight = 0
            val count = getChildCount()
            var currentLine = 0
            for (i in 0..count - 1) {
                val view = getChildAt(i)
                if (view.getVisibility() == GONE) continue
                var measuredWidth = view.getMeasuredWidth()
                var measuredHeight = view.getMeasuredHeight()
                if (equallyDistributed) {
                    measuredWidth = maxWidthHeight.get(0)
                    measuredHeight = maxWidthHeight.get(1)
                }

                if (first) {
                    first = false
                    view.layout(x - measuredWidth, line, x, line + measuredHeight)
                    lineHeight = measuredHeight
                } else if (x - measuredWidth - horizontalSpacing < getPaddingLeft()) {
                    // Wraps when the child's left edge would pass the left padding, with the same
                    // fold cutoff as the left-aligned branch.
                    currentLine++
                    if (mFold && currentLine >= (foldLines)) break
                    x = getPaddingLeft() + maxWidth
                    line += verticalSpacing + lineHeight
                    lineHeight = measuredHeight
                    view.layout(x - measuredWidth, line, x, line + measuredHeight)
                } else {
                    x -= horizontalSpacing
                    lineHeight = Math.max(lineHeight, measuredHeight)
                    view.layout(x - measuredWidth, line, x, line + measuredHeight)
                }
                x -= measuredWidth
            }
        }
    }

    /**
     * super.onMeasure sets a default size first, so the early returns below keep that size instead
     * of one computed from the rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mFold && (foldLines <= 0)) {
            setVisibility(GONE)
            notifyFoldChanged(true, true, 0, 0)
            return
        }
        var sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        var modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        var modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        var maxWidth = sizeWidth - getPaddingLeft() - getPaddingRight()//最大宽度
        if (maxWidth <= 0) return
        var width = getPaddingLeft() + getPaddingRight()
        var height = getPaddingTop() + getPaddingBottom()

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var lineWidth = 0
        var lineHeight = 0
        val count = getChildCount()
        var lineCount = 0
        var index = 0
        var maxWidthHeight: IntArray? = null
        var childWidthMeasureSpec = 0
        var childHeightMeasureSpec = 0
        var canvasWidth = sizeWidth//回调的宽度，折叠时为末行剩余宽度
        var atLimit = false
        var first = true
        // Index of the last visible child, or -1 when all are gone; it marks where the final row
        // is closed.
        val lastVisible = (count - 1 downTo 0).firstOrNull { getChildAt(it).getVisibility() != GONE } ?: -1
        for (i in 0..count - 1) {
            val view = getChildAt(i)
            if (view.getVisibility() == GONE) continue
            var measuredWidth = view.getMeasuredWidth()
            var measuredHeight = view.getMeasuredHeight()
            if (equallyDistributed) {
                if (maxWidthHeight == null) {
                    maxWidthHeight = getMaxWidthHeight()
                    // Columns that fit the widest child plus spacing: content width 300, spacing
                    // 10 and widest 90 give 310 / 100 = 3 columns, so each cell is (300 - 20) / 3
                    // = 93 wide and as tall as the tallest child.
                    var colNum = (maxWidth + horizontalSpacing) / (maxWidthHeight.get(0)
                            + horizontalSpacing)
                    if (equallyCount > 0) colNum = equallyCount//固定数量
                    val totalHorizontalSpacing = (colNum - 1) * horizontalSpacing
                    val childMaxWidth = (maxWidth - totalHorizontalSpacing) / colNum
                    maxWidthHeight[0] = childMaxWidth
                    childWidthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(maxWidthHeight[0], MeasureSpec.EXACTLY)
                    childHeightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(maxWidthHeight[1], MeasureSpec.EXACTLY)
                    // Every remaining visible child is measured at exactly the cell size, so later
                    // iterations and onLayout read the same width and height.
                    for (j in i until count) if (getChildAt(j).getVisibility() != GONE) getChildAt(j).measure(childWidthMeasureSpec, childHeightMeasureSpec)
                }
                measuredWidth = maxWidthHeight[0]
                measuredHeight = maxWidthHeight[1]
                getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }

            if (first) {
                first = false
                lineWidth = getPaddingLeft() + getPaddingRight()
                lineWidth += measuredWidth
                lineHeight = measuredHeight
            } else if (lineWidth + horizontalSpacing + measuredWidth > sizeWidth) {
                // lineWidth includes both paddings, so the overflow test compares against the full
                // spec width; lineCount counts rows completed so far.
                lineCount++
                width = Math.max(lineWidth, width)
                // At the fold limit the last kept row's height is added and lineCount is bumped
                // past foldLines so hasFold reports true; foldLines 2 stops at the second wrap
                // with lineCount 3.
                if (mFold && lineCount >= foldLines) {
                    // Space left on the last kept row after one more gap: width 300, row width 250
                    // and spacing 10 leave 40.
                    canvasWidth = sizeWidth - lineWidth - horizontalSpacing
                    height += lineHeight
                    lineCount++
                    atLimit = true
                    break
                }
                lineWidth = getPaddingLeft() + getPaddingRight()
                lineWidth += measuredWidth
                height += verticalSpacing + lineHeight
                lineHeight = measuredHeight
            } else {
                lineWidth += horizontalSpacing + measuredWidth
                lineHeight = Math.max(lineHeight, measuredHeight)
            }
            // Closes the final row; not reached after a fold break, which already added the last
            // kept row.
            if (i == lastVisible) {//尾
                lineCount++
                width = Math.max(width, lineWidth)
                height += lineHeight
            }
            // Ends as the last visible child that fitted; on a fold break the overflowing child is
            // not recorded, and it stays 0 with no visible children.
            index = i
        }

        val layoutWidth = if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width//绘制的宽度
        val layoutHeight = if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height//绘制的高度
        // Without an EXACTLY spec the computed size is used as is, even under AT_MOST; hasFold
        // below is true whenever there are more rows than foldLines, whether or not folding is on.
        setMeasuredDimension(layoutWidth, layoutHeight)
        //折叠的监听和回调
        notifyFoldChanged(lineCount > foldLines, atLimit, index, canvasWidth)
    }

    /**
     * With a positive foldLines the change takes effect through requestLayout, whose measure pass
     * notifies the listener; otherwise visibility is toggled directly.
     */
    fun setFold(fold: Boolean) {
        mFold = fold
        if (foldLines <= 0) {
            setVisibility(if (fold) View.GONE else View.VISIBLE)
            notifyFoldChanged(true, fold, 0, 0)
        } else requestLayout()
    }

    /**
     * canvasWidth is the full spec width unless the fold limit was hit, then the remaining width
     * of the last kept row.
     */
    interface OnFoldChangedListener {
        fun onFoldChanged(hasFold: Boolean, atLimit: Boolean, index: Int, canvasWidth: Int)
    }

    fun setOnFoldChangedListener(listener: OnFoldChangedListener) {
        this.foldChangedListener = listener
    }

    /**
     * Delivers only when nothing was reported yet or atLimit differs from the stored state; the
     * state is stored only when hasFold is true, so calls with hasFold false leave it unchanged
     * and can repeat.
     */
    fun notifyFoldChanged(hasFold: Boolean, atLimit: Boolean, index: Int, canvasWidth: Int) {
        if (foldState == null || foldState != atLimit) {
            if (hasFold) foldState = atLimit
            foldChangedListener?.onFoldChanged(hasFold, atLimit, index, canvasWidth)
        }
    }

    /**
     * Clears the stored state so the next notification is delivered even if atLimit is unchanged.
     */
    fun resetFoldState() {
        foldState = null
    }

}
