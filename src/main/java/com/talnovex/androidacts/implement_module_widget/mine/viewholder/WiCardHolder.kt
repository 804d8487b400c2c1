/*
 * Fills the card row of the mine list with up to two titles and sends each of its two tap targets
 * to a fixed screen. setupViews gets the view binding and registers this holder as click listener
 * on both entries. Until that binding exists, onClick and bindItem do nothing. bindItem copies
 * titles from the item's card list, and each click navigates to its own route with no extras.
 */
package com.talnovex.androidacts.implement_module_widget.mine.viewholder

import android.content.Context
import android.view.View
import app.route.navigateFromContext
import app.viewbinding.getBinding as applyViewBinding
import com.elvivan.module.res.databinding.DyItemMineCardBinding
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemItemCardInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMineInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder

class WiCardHolder(view: View, context: Context) : WiListBaseHolder<WiMineInfo>(view, context), View.OnClickListener {
    private var binding: DyItemMineCardBinding? = null
    override fun setupViews() {
        binding = itemView.applyViewBinding(DyItemMineCardBinding::class.java)
        binding?.let {
            it.myWidgetItem.setOnClickListener(this)
            it.themeItem.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        binding?.let {
            // The views are matched against the binding's two entries, so a click from any other
            // view falls through and does nothing.
            when (v) {
                it.myWidgetItem -> {
                    val route = "/widget/activity/WiMyWidgetActivity"
                    navigateFromContext(getContext2(), route, null)
                }
                it.themeItem -> {
                    val route = "/widget/activity/WiThemeMineActivity"
                    navigateFromContext(getContext2(), route, null)
                }
            }
        }
    }

    override fun bindItem(item: Any?) {
        // A null item returns here, and a non-WiMineInfo item is skipped by the type check below.
        item ?: return

        if (item is WiMineInfo) {
            val cardInfo = item.itemCardInfo
            binding?.let { viewBinding ->
                cardInfo?.itemList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index: Int, element: Any? ->
                    val info = element as WiItemItemCardInfo
                    // Only the first two list positions are written. Later entries are walked but
                    // ignored. With a one-entry list, secondTitle keeps whatever text it already
                    // had.
                    when (index) {
                        0 -> {
                            viewBinding.firstTitle.text = info.title
                        }
                        1 -> {
                            viewBinding.secondTitle.text = info.title
                        }
                    }
                }
            }
        }
    }
}
