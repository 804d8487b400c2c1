/*
 * Shows a read-only four-column grid of a theme's icons, with a caption giving the icon count.
 * setupViews builds the grid, its spacing decoration and the adapter kept in adapter3. bindItem
 * updates the caption and fills the adapter.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import app.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeIconBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiItemIconAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import me.charity.core.R

class WiThemeIconHolder(view: View, context: Context) :
    WiListBaseHolder<WiItemThemeInfo>(view, context) {
    private var binding: WiItemThemeIconBinding? = null
    private var adapter3: WiItemIconAdapter? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemThemeIconBinding::class.java)

        binding?.let { vb ->
            vb.recyclerView.layoutManager = GridLayoutManager(context, 4)
            // Cell width is computed as in the checkable grid: the screen width minus 134dp,
            // divided over four columns, with the remainder dropped by integer division.
            val itemImageSize: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(134F)) / 4
            // The decoration uses dp_30 for both spacing arguments, where the checkable grid uses
            // dp_30 and dp_15.
            vb.recyclerView.addItemDecoration(
                WiGridSpaceItemDecoration(
                    context, R.dimen.dp_30, R.dimen.dp_30, false
                )
            )
            val adapter = WiItemIconAdapter(
                itemImageSize,
                com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_icon
            )
            adapter3 = adapter
            vb.recyclerView.adapter = adapter
        }
    }

    override fun bindItem(bindingItem: Any?) {
        if (bindingItem == null) {
            return
        }
        if (bindingItem is WiItemThemeInfo) {
            // Without a cover theme the bind returns early, leaving the caption and icons from any
            // earlier bind in place.
            if (bindingItem.coverThemeInfo == null) {
                return
            }
            val icons = bindingItem.coverThemeInfo?.themeIcon
            binding?.let { vb ->
                vb.countText.text = "此主题包含${icons?.size}个图标"
                if (adapter3?.data != null && adapter3?.data!!.isNotEmpty()) {
                    // 已有数据时不重复设置
                } else {
                    adapter3?.setList(icons)
                }
            }
        }
    }
}
