package com.talnovex.androidacts.implement_module_widget.wallpaper.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import listener.OnViewPagerListener

/**
 * A vertical list that snaps to one full-screen page at a time and reports page changes.
 */
class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null
    private var lastDy = 0
    private var selected = RecyclerView.NO_POSITION

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1 && selected == RecyclerView.NO_POSITION) {
                selected = getPosition(view)
                listener?.onInitComplete()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onPageRelease(lastDy >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(attachListener)
        recyclerView = null
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            if (position != selected) {
                selected = position
                listener?.onPageSelected(position, position == itemCount - 1)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDy = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
