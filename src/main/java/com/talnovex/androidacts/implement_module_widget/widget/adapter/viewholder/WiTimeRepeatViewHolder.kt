/*
 * Shows a repeat-interval row as a tab strip with one tab per property item, titled with that
 * item's value. The chosen tab index is stored in the row data as timeRepeatIndex so a rebind can
 * restore it. initView registers this holder as the strip's listener. bindData sets the titles,
 * the VIP tag and the current tab. Each selection then moves the item selected flags and saves the
 * index. For tabs 0 to 3 it also reports this row's positionIndex to the callback and the
 * presenter.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditTimeRepeatBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import app.tab.TabSelectListener
import app.viewbinding.ViewBindings
import app.route.setVisible

class WiTimeRepeatViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view, context), TabSelectListener {

    var dataInfo: WiEditDataListInfo? = null
    var binding: WiItemEditTimeRepeatBinding? = null

    override fun onTabSelected(position: Int) {
        // Tabs above 3 only update the flags and the stored index. They are not reported.
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            callback?.onSizeChanged(positionIndex, position)
            presenter?.onTimeRepeatSelected(positionIndex, position)
        }
        // Tab index equals item index because bindData builds exactly one tab title per property
        // item.
        selectItem(dataInfo?.propertyList, position)
        // Saved into the row data so the next bindData reselects this tab.
        dataInfo?.timeRepeatIndex = position
    }

    override fun onTabUnselected(position: Int) {
    }

    /**
     * 选中Item，未选中其他
     */
    fun selectItem(itemList: List<WiEditItemProPertyInfo>?, position: Int) {
        if (itemList.isNullOrEmpty()) {
            return
        }
        // Example: with four items and position 1, items 0, 2 and 3 become "0" and item 1 becomes
        // "1". The position must be below the list size.
        val size = itemList.size
        for (i in 0 until size) {
            itemList[i].selected = "0"
        }
        itemList[position].selected = "1"
    }

    /**
     * 判断数组中是含有vip
     */
    fun hasVipItem(itemList: List<WiEditItemProPertyInfo>?): Boolean {
        // An empty or null list counts as having no VIP item.
        if (itemList.isNullOrEmpty()) {
            return false
        }
        val size = itemList.size
        for (i in 0 until size) {
            if (itemList[i].isVip) {
                return true
            }
        }
        return false
    }

    override fun bindData(data: WiEditDataListInfo?, typeInfo: WiTypeInfo) {
        if (data == null) {
            return
        }
        dataInfo = data
        binding?.run {
            nameText.text = data.name
            if (!data.propertyList.isNullOrEmpty()) {
                val newData: MutableList<String> = ArrayList()
                data.propertyList!!.forEach {
                    // A null value becomes an empty title, so the tab count still matches the item
                    // count.
                    newData.addAll(listOf(it.itemValue.orEmpty()))
                }
                if (newData.isNotEmpty()) {
                    tabLayout.setTabData(newData.toTypedArray())
                }
            }
            val hasVip = hasVipItem(data.propertyList)
            // Passes the inverse of hasVip, so the tag's visibility is tied to whether no item is
            // VIP.
            vipTag.setVisible(!hasVip)
            tabLayout.currentTab = data.timeRepeatIndex

        }

    }

    override fun initView(typeInfo: WiTypeInfo) {
        binding = ViewBindings.bind(itemView, WiItemEditTimeRepeatBinding::class.java)
        binding?.run {
            // This holder receives every tab selection through onTabSelected.
            tabLayout.setOnTabSelectListener(this@WiTimeRepeatViewHolder)
        }
    }

    override fun handleClick(v: View, typeInfo: WiTypeInfo) {
    }
}
