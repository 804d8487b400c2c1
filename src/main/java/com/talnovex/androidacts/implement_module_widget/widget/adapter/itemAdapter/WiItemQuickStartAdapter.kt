/*
 * Binds app shortcut cells. Each WiAppItemInfo sets a container sized childWidth by childHeight, a
 * title with an optional per-item colour and a font shared by all cells, an icon resolved from
 * appName with its power status, and a checked or unchecked rounded background. setFontName stores
 * that shared font and redraws the whole list. The title's layout colours are captured once and
 * reused to undo custom colours on recycled rows.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.route.setPowerStatus
import app.settings.BgImageResolver
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemQuickStartBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppItemInfo

/**
 * App Widget
 */
class WiItemQuickStartAdapter(
    var childWidth: Int,
    var childHeight: Int,
    var viewType: Int,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<WiAppItemInfo, BaseViewHolder>(layoutResId) {
    /**
     * Holds only the binding of the row bound most recently, because every convert call overwrites
     * it.
     */
    private var binding: WiItemItemQuickStartBinding? = null
    private var fontName: String? = ""
    /**
     * Filled from the first title bound, so that a row recycled from a custom-coloured item can be
     * reset to the layout's colours.
     */
    private var defaultTitleColors: ColorStateList? = null

    fun setFontName(fontName: String?) {
        this.fontName = fontName
        // A full refresh is needed because every visible row reads fontName only while it is being
        // bound.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WiAppItemInfo) {
        binding = holder.itemView.getBinding(WiItemItemQuickStartBinding::class.java)
        binding!!.clContainer.layoutParams.width = childWidth
        binding!!.clContainer.layoutParams.height = childHeight
        binding!!.tvTitle.text = item.title
        val titleDefaults = defaultTitleColors ?: binding!!.tvTitle.textColors.also { defaultTitleColors = it }
        // A null or blank colour restores the layout's default text colour. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!item.titleColor.isNullOrBlank()) {
            binding!!.tvTitle.setTextColor(Color.parseColor(item.titleColor))
        } else {
            binding!!.tvTitle.setTextColor(titleDefaults)
        }
        val typeface = FontLoader.loadTypeface(context, fontName)
        TypefaceUtils.getInstance().applyToView(binding!!.tvTitle, typeface)
        binding!!.imgIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                BgImageResolver.platformIconRes(item.appName)
            )
        )
        binding!!.imgIcon.setPowerStatus(item.isPowerStatus)
        // Both branches set a background, so a recycled row never keeps the other state's
        // drawable.
        if (item.isChecked) {
            binding!!.clContainer.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.wi_shape_radius8_colorededed_stroke_colorffffff
                )
            )
        } else {
            binding!!.clContainer.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.wi_shape_radius8_colorededed
                )
            )
        }
    }
}
