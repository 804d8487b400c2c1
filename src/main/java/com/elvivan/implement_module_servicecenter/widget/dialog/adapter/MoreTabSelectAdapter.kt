/*
 * A list adapter for tab labels that highlights one position at a time. A full bind through
 * convert(holder, item) sets the title and picks the colour and background by comparing the row
 * with selectedPosition. updateSelection sends only payload notifications, so the payload overload
 * of convert swaps the colour and background without touching the title. Both gradient drawables
 * are built lazily once and then shared by every row. Index 0 shows as selected until
 * updateSelection is first called.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog.adapter

import app.ui.binding.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ItemFaceMoreTabBinding
import com.noober.background.drawable.DrawableCreator
import app.route.getColorCompat
import app.route.getResColor
import app.route.getResDimen
import app.tab.TabInfo

/**
 *@description 更多标签选择适配器
 */
class MoreTabSelectAdapter :
    BaseQuickAdapter<TabInfo, BaseViewHolder>(R.layout.item_face_more_tab) {

    /**
     * Starts at the first row. It is only changed by updateSelection and is never checked against
     * the data size.
     */
    private var selectedPosition = 0
    /**
     * Uses a horizontal gradient (angle 0) from the start colour to the end colour with dp_22
     * corners. It is built on first access, and the one instance is reused for every selected row.
     */
    private val mSelectSolidDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(getResDimen(me.charity.core.R.dimen.dp_22))
            .setGradientColor(
                getResColor(com.elvivan.module.skin.R.color.c_tab_label_select_bg_start_color),
                context.getColorCompat(com.elvivan.module.skin.R.color.c_tab_label_select_bg_end_color)
            )
            .setGradientAngle(0)
            .build()
    }
    private val mUnSelectSolidDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(getResDimen(me.charity.core.R.dimen.dp_22))
            .setGradientColor(
                getResColor(com.elvivan.module.skin.R.color.c_tab_label_unselect_bg_start_color),
                context.getColorCompat(com.elvivan.module.skin.R.color.c_tab_label_unselect_bg_end_color)
            )
            .setGradientAngle(0)
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: TabInfo, payloads: List<Any>) {
        // Several payloads can arrive together and are applied in order, so the last one wins:
        // [UNSELECT_PAYLOAD, SELECT_PAYLOAD] leaves the row selected. Any other payload value is
        // ignored.
        payloads.forEach { payload ->
            if (payload == UNSELECT_PAYLOAD) {
                holder.viewBinding<ItemFaceMoreTabBinding>(ItemFaceMoreTabBinding::bind).tvTabTitle.apply {
                    background = mUnSelectSolidDrawable
                    setTextColor(context.getColorCompat(com.elvivan.module.skin.R.color.c_tab_label_unselect_text_color))
                }
            } else if (payload == SELECT_PAYLOAD) {
                holder.viewBinding<ItemFaceMoreTabBinding>(ItemFaceMoreTabBinding::bind).tvTabTitle.apply {
                    background = mSelectSolidDrawable
                    setTextColor(context.getColorCompat(com.elvivan.module.skin.R.color.c_tab_label_select_text_color))
                }
            }
        }
    }

    fun updateSelection(position: Int) {
        if (data.isEmpty()) return
        // The old row is cleared before the new one is marked. If position equals
        // selectedPosition, that row gets both payloads in this order and ends up selected.
        notifyItemChanged(selectedPosition, UNSELECT_PAYLOAD)
        notifyItemChanged(position, SELECT_PAYLOAD)
        // This is assigned only after both notifications, so the unselect payload above still
        // targets the previously selected index.
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: TabInfo) {
        // Full rebinds (scrolling, notifyDataSetChanged) rely on selectedPosition alone, so it
        // must match what updateSelection last set.
        val isSelected = selectedPosition == holder.layoutPosition
        holder.viewBinding<ItemFaceMoreTabBinding>(ItemFaceMoreTabBinding::bind).tvTabTitle.apply {
            text = item.getTabTitle()
            setTextColor(
                context.getColorCompat(
                    if (isSelected) {
                        com.elvivan.module.skin.R.color.c_tab_label_select_text_color
                    } else {
                        com.elvivan.module.skin.R.color.c_tab_label_unselect_text_color
                    }
                )
            )
            background = if (isSelected) {
                mSelectSolidDrawable
            } else {
                mUnSelectSolidDrawable
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other. The payload convert compares them by
         * equality.
         */
        const val SELECT_PAYLOAD = 101
        const val UNSELECT_PAYLOAD = 100
    }

}
