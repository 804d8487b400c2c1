/*
 * Row that lets the user pick a font from a horizontal list. initView gets the binding, creates
 * the font adapter only for item type "13_001", and attaches it with a horizontal layout manager.
 * bindData shows the row name and fills the adapter, with the presenter, only the first time.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.getBinding as bindingOf
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditFontBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiIItemFontAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

class WiFontViewHolder(
    view: View,
    context: Context
) : WiDownBaseViewHolder<WiEditDataListInfo>(
    view,
    context
) {
    private var binding: WiItemEditFontBinding? = null
    private var adapter4: WiIItemFontAdapter? = null
    private var dataInfo: WiEditDataListInfo? = null

    override fun bindData(item: WiEditDataListInfo?, type: WiTypeInfo) {
        this.dataInfo = item
        binding?.tvName?.text = item?.name
        // The adapter is filled only while its data is empty. For example, a first bind loads N
        // entries; a later bind sees N entries already present and only updates the name.
        // adapter4!! requires initView to have created it.
        if (adapter4!!.data.isEmpty()) {
            adapter4!!.setList(dataInfo?.propertyList)
            // setList supplies the rows, and setData also hands the presenter to the adapter.
            adapter4!!.setData(dataInfo?.propertyList, presenter)
        }
    }

    override fun initView(typeInfo: WiTypeInfo) {
        binding = bindingOf(itemView, WiItemEditFontBinding::class.java)
        // Any other itemType leaves adapter4 null, so the list gets no adapter.
        when (typeInfo.itemType) {
            "13_001" -> {
                adapter4 = WiIItemFontAdapter(R.layout.wi_item_item_font)
            }
        }
        binding?.rvFont?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvFont?.adapter = adapter4
    }

    /**
     * Clicks on this row do nothing here.
     */
    override fun handleClick(v: View, type: WiTypeInfo) {
    }
}
