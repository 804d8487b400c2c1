/*
 * Shows the empty-result row of a search list. setupViews binds the layout and routes taps on
 * actionView to onEmptyClick, and bindItem fills the two text views from a WiSearchEmptyInfo.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.battery.MemberManager
import app.viewbinding.ViewBindings
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSearchEmptyBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchEmptyInfo

class WiSearchEmptyHolder(view: View, context: Context) : WiListBaseHolder<WiChildItemInfo>(view, context) {
    var binding: WiItemSearchEmptyBinding? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemSearchEmptyBinding::class.java)
        binding?.actionView?.setOnClickListener { onEmptyClick() }
    }

    /**
     * Items that are not a WiSearchEmptyInfo, null included, leave the text unchanged. A null
     * content falls back to the built-in hint, and a null bottomTitle clears the lower text.
     */
    override fun bindItem(item: Any?) {
        if (item is WiSearchEmptyInfo) {
            binding?.apply {
                lastPageReached.text = item.content ?: "没有找到相关内容，可以换个关键词试试"
                lastVisiblePosition.text = item.bottomTitle ?: ""
            }
        }
    }

    private fun onEmptyClick() {
        MemberManager.logoutUser(context2)
    }
}
