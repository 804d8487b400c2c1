/*
 * Builds a horizontal row of tabs from a list of WiItemTabInfo. The selected tab is shown larger,
 * bold and darker than the rest. populateTabs clears the hasLoaded container and inflates one
 * child view per item. Clicking a tab runs selectTab, which rewrites every item's isSelect flag in
 * place and rebuilds the whole row, and then notifies the OnSkinClickListener. The caller's list
 * therefore holds the selection state between rebuilds.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSkinTabBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiSkinTabBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import kotlin.jvm.JvmOverloads

class WiSkinTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStr: String? = null
) :
    LinearLayoutCompat(context, attrs) {
    private var binding: WiSkinTabBinding? = null
    private var onSkinClickListener: OnSkinClickListener? = null

    init {
        // Passing this as the root attaches the inflated layout directly as children of this view.
        val tabView = LayoutInflater.from(context).inflate(R.layout.wi_skin_tab, this)
        binding = ViewBindings.bind(tabView, WiSkinTabBinding::class.java)
    }

    /**
     * Only the item at index ends up selected. For example, with three items and index 1, the
     * flags become false, true, false. An index outside the list clears every flag. The row is
     * then rebuilt with selectFirst false so these flags are kept.
     */
    fun selectTab(itemList: List<WiItemTabInfo>, index: Int) {
        for (i in itemList.indices) {
            itemList[i].isSelect = (i == index)
        }
        populateTabs(false, itemList)
    }

    /**
     * When selectFirst is true, the stored flags are overwritten so only item 0 is selected.
     * Otherwise the existing isSelect values decide the styling.
     */
    fun populateTabs(selectFirst: Boolean, list: List<WiItemTabInfo>?) {
        // Clearing happens before the empty check, so a null or empty list leaves the row blank.
        binding?.hasLoaded?.removeAllViews()
        if (list.isNullOrEmpty()) {
            return
        }
        for (i in list.indices) {
            val item = list[i]
            if (selectFirst) {
                item.isSelect = (i == 0)
            }
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.wi_item_skin_tab, null)
            val viewItem = itemView?.let { ViewBindings.bind(it, WiItemSkinTabBinding::class.java) }
            // The handler captures this list and index. selectTab rebuilds the row before the
            // listener runs, so the listener sees the updated flags.
            itemView.setOnClickListener {
                selectTab(list, i)
                onSkinClickListener?.onSkinClick(i, item)
            }
            // A tab without id or name ends the list
            if (item.id.isNullOrBlank()) {
                // The view already inflated for this item is dropped without being added to the
                // row.
                break
            }
            if (item.name.isNullOrBlank()) {
                break
            }
            viewItem?.let {
                it.title.text = item.name
                if (item.isSelect) {
                    it.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wi_333333
                        )
                    )
                    it.title.setTextSize(20f)
                    it.title.typeface = Typeface.DEFAULT_BOLD
                } else {
                    it.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wi_73333333
                        )
                    )
                    it.title.setTextSize(16f)
                    it.title.typeface = Typeface.DEFAULT
                }
                // Only tabs after the first get a 14dp start padding, which spaces them apart. The
                // first tab sits flush with the start.
                if (i != 0) {
                    itemView.setPadding(
                        SizeUtils.dp2px(14f),
                        0,
                        0,
                        0
                    )
                } else {
                    itemView.setPadding(
                        SizeUtils.dp2px(0f),
                        0,
                        0,
                        0
                    )
                }
            }
            // The view is added even when binding it failed, in which case it keeps its unstyled
            // layout.
            binding?.hasLoaded?.addView(itemView)
        }
    }

    interface OnSkinClickListener {
        fun onSkinClick(index: Int, item: WiItemTabInfo)
    }

    fun getOnSkinClickListener(): OnSkinClickListener? {
        return onSkinClickListener
    }

    fun setOnSkinClickListener(onSkinClickListener: OnSkinClickListener?) {
        this.onSkinClickListener = onSkinClickListener
    }
}
