/*
 * Shows a theme's icons in a four-column grid where icons of installed apps can be toggled as
 * selected. setupViews builds the grid, its spacing decoration and the adapter, which is kept in
 * adapter2. bindItem fills that adapter once from the item's cover theme, and onIconUpdate redraws
 * it. Taps go to onIconItemClick, which flips the selection in place and notifies the changed row
 * with PAYLOAD_UPDATE_ITEM_ICON.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import app.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeIconCheckBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiItemIconCheckAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIconInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import me.charity.core.R

class WiThemeIconCheckHolder(view: View, context: Context) :
    WiListBaseHolder<WiItemThemeInfo>(view, context) {
    private var binding: WiItemThemeIconCheckBinding? = null
    private var adapter2: WiItemIconCheckAdapter? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemThemeIconCheckBinding::class.java)

        binding?.let { vb ->
            vb.recyclerView.layoutManager = GridLayoutManager(context, 4)
            // Each icon cell width is the screen width minus 134dp, split over the four columns
            // with integer division; for example, 1080px at density 3 gives (1080 - 402) / 4 =
            // 169px.
            val itemImageSize: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(134F)) / 4
            vb.recyclerView.addItemDecoration(
                WiGridSpaceItemDecoration(
                    context,
                    R.dimen.dp_30,
                    R.dimen.dp_15,
                    false
                )
            )
            val adapter = WiItemIconCheckAdapter(
                itemImageSize,
                com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_icon_check
            )
            adapter2 = adapter
            vb.recyclerView.adapter = adapter

            adapter.setOnItemClickListener(::onIconItemClick)
        }
    }

    override fun bindItem(bindingItem: Any?) {
        if (bindingItem == null) {
            return
        }
        if (bindingItem is WiItemThemeInfo) {
            if (bindingItem.coverThemeInfo == null) {
                return
            }
            val icons = bindingItem.coverThemeInfo?.themeIcon
            binding?.let { vb ->
                if (adapter2?.data != null && adapter2?.data!!.isNotEmpty()) {
                    // 已有数据时不重复设置
                } else {
                    adapter2?.setList(icons)
                }
            }
        }
    }

    override fun onIconUpdate(payload: Any?) {
        adapter2?.notifyDataSetChanged()
    }

    companion object {
        const val PAYLOAD_UPDATE_ITEM_ICON = "UPDATE_ITEM_ICON"

        private fun onIconItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast assumes the grid adapter holds WiThemeIconInfo items. An app that is not
            // installed only gets a short toast, and its selection stays unchanged.
            val data = adapter.getItem(position) as WiThemeIconInfo
            if (!data.isInstall) {
                ToastUtils.showShort("如要设置图标，请先安装该App")
                return
            }
            data.isSelected = !data.isSelected
            adapter.notifyItemChanged(position, PAYLOAD_UPDATE_ITEM_ICON)
        }
    }
}
