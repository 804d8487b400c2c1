/*
 * Fills the flow layout from a BaseDataAdapter: setAdapter registers this view as the adapter's
 * DataChangeListener, and each onChanged rebuilds all children.
 */
package com.talnovex.androidacts.lib_biz.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import ui.adapter.BaseDataAdapter

/**
 * 流式布局
 */
open class BizFlowListView<T> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BizFlowLayout(context, attributeSet),
    BaseDataAdapter.DataChangeListener {
    var flowAdapter: BaseDataAdapter<T>? = null

    fun setAdapter(tagAdapter: BaseDataAdapter<T>) {
        this.flowAdapter = tagAdapter
        tagAdapter.setOnDataChangedListener(this)
    }

    override fun onChanged() {
        populateViews()
    }

    /**
     * Discards every child, then creates, tags with its item, binds and adds one view per adapter
     * item; calling it without an adapter throws, and a null item fails at the non-null
     * assertions.
     */
    open fun populateViews() {
        removeAllViews()
        val tagAdapter = flowAdapter ?: throw RuntimeException("adapter cannot be empty")
        val count = tagAdapter.getCount()
        for (i in 0..count - 1) {
            val item = tagAdapter.getItem(i)
            var tagView = tagAdapter.onCreateItemView(this, item!!, i)
            tagView?.setTag(tagAdapter.getItem(i))
            tagAdapter.bindItemView(tagView, tagAdapter.getItem(i)!!, i)
            addView(tagView)
        }
    }
}
