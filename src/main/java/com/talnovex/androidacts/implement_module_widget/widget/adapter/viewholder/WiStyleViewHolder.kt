/*
 * Shows one editable style row: a title above a horizontal list of style options, where a tap
 * leaves only that option selected and reports it to the presenter. initView has to run before
 * bindData. It creates the binding and picks the option adapter from the row's item type, and both
 * bindData and the click listener dereference that adapter with !!. bindData keeps the row data in
 * dataInfo, and the click listener later changes that data in place by setting each item's
 * selected flag to "1" or "0".
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditStyleBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemMuYuStyleAdapter
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemWorkerStyleAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import app.viewbinding.ViewBindings

class WiStyleViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view, context) {
    var binding: WiItemEditStyleBinding? = null
    /**
     * Assigned in initView only for item types "11_001" and "11_002". Any other type leaves it
     * null.
     */
    var styleAdapter: BaseQuickAdapter<WiEditItemProPertyInfo, BaseViewHolder>? = null
    /**
     * The row bound most recently. The click listener reads its property list, so a tap always
     * acts on the current row's items.
     */
    var dataInfo: WiEditDataListInfo? = null

    override fun bindData(data: WiEditDataListInfo?, typeInfo: WiTypeInfo) {
        if (data == null) {
            return
        }
        dataInfo = data
         binding?.run {
            nameText.text = data.name
        }
        // The list is filled only while the adapter is empty. A later rebind keeps the items
        // already shown.
        if (!data.propertyList.isNullOrEmpty()) {
            if (styleAdapter!!.data.isEmpty()) {
                styleAdapter!!.setList(data.propertyList)
            }
        }
    }

    override fun initView(typeInfo: WiTypeInfo) {
        binding = ViewBindings.bind(itemView, WiItemEditStyleBinding::class.java)
        when (typeInfo.itemType) {
            "11_001" -> styleAdapter =
                WiItemWorkerStyleAdapter(R.layout.wi_item_item_worker_style)
            "11_002" -> styleAdapter =
                WiItemMuYuStyleAdapter(R.layout.wi_item_item_option_style)
        }

         binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = styleAdapter
        }
        // Example: with three options and a tap on position 2, items 0 and 1 become "0" and item 2
        // becomes "1". The list redraws and item 2 goes to the presenter.
        styleAdapter!!.setOnItemClickListener { _, _, position ->
            // Only the clicked style stays selected
            for (i in dataInfo?.propertyList?.indices!!) {
                dataInfo?.propertyList?.get(i)?.selected = "0"
            }
            dataInfo?.propertyList?.get(position)?.selected = "1"
            // Redraws the whole list because the previously selected position is not tracked.
            styleAdapter?.notifyDataSetChanged()
            presenter?.onStyleSelected(dataInfo?.propertyList?.get(position))
        }
    }

    override fun handleClick(v: View, typeInfo: WiTypeInfo) {
    }
}
