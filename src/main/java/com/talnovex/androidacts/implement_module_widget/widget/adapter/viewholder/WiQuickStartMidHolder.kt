/*
 * Drives one quick-start widget preview. initViews sizes the content area and sets up the grid for
 * one of two styles, and WiItemQuickStartAdapter renders the app items. bindEditInfo loads the
 * edit state into the adapter and restores the checked item, and the update callbacks then apply
 * single edits. Name, icon and title edits go to the item at selectedIndex, which a grid tap or
 * notifyCheckedItems sets, while color and font edits reach all items. Background, border and ad
 * edits go to imageLoader together with styleType and the bound views.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import viewext.setScrollable
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemQuickStartMidTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemQuickStartAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppItemInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import me.charity.core.R

/**
 * 快捷启动 Mid 样式 ViewHolder
 *
 * 作用：负责快捷启动组件网格的 RecyclerView 绑定与交互。
 * 功能：根据布局类型(双列/三列)初始化 GridLayoutManager、绑定应用列表、处理选中状态与标题/颜色/字体等实时编辑更新。
 * 依赖：WiItemQuickStartAdapter 负责网格项渲染，通过 addItemDecoration 添加网格间距。
 */
class WiQuickStartMidHolder(view: View, context: Context) : WiUpBaseHolder<WiEditUpInfo>(view, context) {
    /**
     * Null until initViews binds it, so every view access goes through a safe call.
     */
    var binding: WiItemQuickStartMidTabBinding? = null
    var itemWidth = 0
    var itemHeight = 0
    var adapter6: WiItemQuickStartAdapter? = null
    /**
     * Last non-null info passed to bindEditInfo; notifyCheckedItems reads its appList rather than
     * the adapter's data.
     */
    var editInfo: WiEditUpInfo? = null
    /**
     * Position in the adapter that updateAppName, updateAppIcon and updateInputTitle edit. It
     * starts at 0, so before any tap or checked item these edits go to the first item.
     */
    var selectedIndex = 0

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemQuickStartMidTabBinding::class.java)
        // Both styles set the same content size and split the height over two rows; only the
        // column count and the horizontal spacing allowance differ. For any other styleType no
        // layout manager is set, and itemWidth and itemHeight stay 0.
        val pos = styleType
        if (pos == WI_STYLE_QUICK_START_MID_STYLE6) {
            binding?.apply {
                contentLayout.layoutParams.width = WidgetLayout.WidgetSizes.size295
                contentLayout.layoutParams.height = WidgetLayout.WidgetSizes.size138c
                lastPageReached.layoutManager = GridLayoutManager(context2, WI_SPAN_COUNT_TWO)
                // Cell size is the content size minus a spacing allowance, divided by the grid
                // count. For example, a 600 px width with 33dp equal to 99 px gives (600 - 99) / 2
                // = 250 px per cell; integer division drops any remainder.
                itemWidth = (contentLayout.layoutParams.width - SizeUtils.dp2px(33f)) / WI_SPAN_COUNT_TWO
                itemHeight = (contentLayout.layoutParams.height - SizeUtils.dp2px(33f)) / WI_SPAN_COUNT_TWO
                lastPageReached.addItemDecoration(
                    WiGridSpaceItemDecoration(
                        context2,
                        R.dimen.dp_8,
                        R.dimen.dp_11, false
                    )
                )
            }
        } else if (pos == WI_STYLE_QUICK_START_MID_STYLE7) {
            binding?.apply {
                contentLayout.layoutParams.width = WidgetLayout.WidgetSizes.size295
                contentLayout.layoutParams.height = WidgetLayout.WidgetSizes.size138c
                lastPageReached.layoutManager = GridLayoutManager(context2, WI_SPAN_COUNT_THREE)
                // Three columns take a 44dp allowance instead of 33dp, while the height is still
                // split over two rows.
                itemWidth = (contentLayout.layoutParams.width - SizeUtils.dp2px(44f)) / WI_SPAN_COUNT_THREE
                itemHeight = (contentLayout.layoutParams.height - SizeUtils.dp2px(33f)) / WI_SPAN_COUNT_TWO
                lastPageReached.addItemDecoration(
                    WiGridSpaceItemDecoration(
                        context2,
                        R.dimen.dp_8,
                        R.dimen.dp_11, false
                    )
                )
            }
        }
        // Created only after the sizes are computed, because the adapter receives itemWidth and
        // itemHeight as fixed values.
        adapter6 = WiItemQuickStartAdapter(
            itemWidth,
            itemHeight,
            styleType,
            com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_quick_start
        )
        binding?.lastPageReached?.adapter = adapter6
        // Clears every item's selected flag first so only the tapped item ends up with "1"; the
        // full refresh then redraws both the old and the new selection. A tapped item that is not
        // a WiAppItemInfo still moves selectedIndex but fires no callback.
        adapter6?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            clearSelection()
            selectedIndex = position
            val data = adapter.getItem(position)
            if (data is WiAppItemInfo) {
                data.selected = "1"
                callback?.onItemSelected(position, data)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Null info is ignored and the previous state stays. An empty or null appList leaves the
     * adapter's current list and font untouched, but the checked item and the other views are
     * still refreshed.
     */
    override fun bindEditInfo(editInfo: WiEditUpInfo?) {
        editInfo?.let {
            this.editInfo = it
            binding?.apply {
                val appList = it.appList
                if (!appList.isNullOrEmpty()) {
                    adapter6?.setList(appList)
                    adapter6?.setFontName(it.titleFont)
                }
                notifyCheckedItems()
                imageLoader.updateAllViews(styleType,it,this)
            }
        }
    }

    /**
     * Scans every item. When more than one item is checked, each one fires onItemSelected and
     * selectedIndex ends on the last of them. Neither the selected flags nor the adapter are
     * touched.
     */
    fun notifyCheckedItems() {
        val innerList = editInfo?.appList
        if (!innerList.isNullOrEmpty()) {
            for (j in innerList.indices) {
                if (innerList[j].isChecked) {
                    selectedIndex = j
                    callback?.onItemSelected(j, innerList[j])
                }
            }
        }
    }

    /**
     * Only resets the flags, so the caller must refresh the adapter. Every adapter item must be a
     * WiAppItemInfo or the cast throws.
     */
    fun clearSelection() {
        val data = adapter6?.data
        if (data.isNullOrEmpty()) return
        for (i in data.indices) {
            (data[i] as WiAppItemInfo).selected = "0"
        }
    }

    /**
     * Copies the name, package and URL onto the item at selectedIndex, with both title and appName
     * set from appName. It then re-submits the adapter's data so the grid redraws. A null info
     * sets all four fields to null.
     */
    override fun updateAppName(info: WiEditUpInfo?) {
        val item = adapter6?.getItem(selectedIndex) as WiAppItemInfo?
        item?.let {
            it.title = info?.appName
            it.appName = info?.appName
            it.packageName = info?.packageName
            it.openUrl = info?.openUrl
        }
        adapter6?.setList(adapter6?.data)
    }

    override fun updateAppIcon(info: WiEditUpInfo?) {
        val item = adapter6?.getItem(selectedIndex) as WiAppItemInfo?
        if (item != null) {
            item.powerStatus = info?.powerStatus!!
        }
        adapter6?.setList(adapter6?.data)
    }

    override fun updateFont(info: WiEditUpInfo?) {
        adapter6?.setFontName(info?.titleFont)
    }

    /**
     * Unlike the name and title edits, color applies to every item; an empty list skips the
     * refresh.
     */
    override fun updateColor(info: WiEditUpInfo?) {
        val data = adapter6?.data
        if (!data.isNullOrEmpty()) {
            for (i in data.indices) {
                val item = data[i] as WiAppItemInfo
                item.titleColor = info?.titleColor
            }
            adapter6?.notifyDataSetChanged()
        }
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        val item = adapter6?.getItem(selectedIndex) as WiAppItemInfo?
        if (item != null) {
            item.title = info?.title
        }
        adapter6?.setList(adapter6?.data)
    }

    /**
     * Returns before touching any view when info is null. Otherwise it re-enables scrolling on the
     * grid and lets itemStyle restyle the bound views for this styleType.
     */
    override fun updateSelection(info: WiEditUpInfo?) {
        if (info == null) return
        binding?.apply {
            lastPageReached.setScrollable(true)
        }
        itemStyle.applyStyle(styleType, info, binding)
    }

    /**
     * This handler and the background, border and ad handlers below pass styleType, info and the
     * matching bound views straight to imageLoader; with no binding those views arrive as null.
     */
    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(styleType,info, binding?.backgroundView)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateIconImage(styleType,info, binding?.backgroundView)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(styleType,info, binding?.backgroundView)
    }

    /**
     * Uses the same imageLoader call as updateBackgroundImage.
     */
    override fun updateSelectImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(styleType,info, binding?.backgroundView)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(styleType,info, binding?.adView)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateBorderColor(styleType,info, binding?.backgroundView, binding?.borderView)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(styleType,info, binding?.backgroundView, binding?.borderView)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(styleType,info, binding?.backgroundView, binding?.borderView)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateBackground(styleType,info, binding?.backgroundView)
    }

    override fun updateSeekbarTemperature(info: WiEditUpInfo?) {
        // 无操作
    }

    companion object {
        /**
         * Compared with styleType in initViews to choose the two-column or the three-column grid.
         */
        private const val WI_STYLE_QUICK_START_MID_STYLE6 = 129
        private const val WI_STYLE_QUICK_START_MID_STYLE7 = 130
        private const val WI_SPAN_COUNT_TWO = 2
        private const val WI_SPAN_COUNT_THREE = 3
    }
}
