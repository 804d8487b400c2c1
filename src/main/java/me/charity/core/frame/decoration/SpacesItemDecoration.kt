package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces of a linear list (orientation 0 horizontal, 1 vertical): one before the first item,
 * one between items and one after the last, each painted in a colour. The setters take resources;
 * a resource of 0 means no space there.
 */
class SpacesItemDecoration(private val context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startSpace = 0
    private var middleSpace = 0
    private var endSpace = 0

    fun setParam(@ColorRes colorRes: Int, @DimenRes startRes: Int, @DimenRes middleRes: Int, @DimenRes endRes: Int): SpacesItemDecoration {
        paint.color = ContextCompat.getColor(context, colorRes)
        startSpace = px(startRes)
        middleSpace = px(middleRes)
        endSpace = px(endRes)
        return this
    }

    fun setSpace(@ColorRes colorRes: Int, @DimenRes startRes: Int, @DimenRes middleRes: Int, @DimenRes endRes: Int) =
        setParam(colorRes, startRes, middleRes, endRes)

    /** Only the space between items. */
    fun setParams(@ColorRes colorRes: Int, @DimenRes middleRes: Int) = setParam(colorRes, 0, middleRes, 0)

    fun setDivider(@ColorRes colorRes: Int, @DimenRes middleRes: Int) = setParams(colorRes, middleRes)

    fun setDividerRes(@ColorRes colorRes: Int, @DimenRes middleRes: Int) = setParams(colorRes, middleRes)

    private fun px(@DimenRes res: Int) = if (res == 0) 0 else context.resources.getDimensionPixelSize(res)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val before = if (position == 0) startSpace else middleSpace
        val after = if (position == last) endSpace else 0
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = state.itemCount - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val before = if (position == 0) startSpace else middleSpace
            val after = if (position == last) endSpace else 0
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect((child.left - before).toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
                if (after > 0) c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + after).toFloat(), child.bottom.toFloat(), paint)
            } else {
                c.drawRect(child.left.toFloat(), (child.top - before).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
                if (after > 0) c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + after).toFloat(), paint)
            }
        }
    }
}
