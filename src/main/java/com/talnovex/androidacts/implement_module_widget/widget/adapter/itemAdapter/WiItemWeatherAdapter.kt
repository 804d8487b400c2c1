/*
 * Binds weather entries for a widget editor list. The full bind fills the day label, condition
 * text and icon, then applies the font and color held by the adapter. setColor and setFontName
 * only store values. Existing rows change only when rebound, either fully or through a partial
 * bind carrying UPDATE_COLOR or UPDATE_FONT, which reapplies just that one style.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.LayoutRes
import app.route.setVisible
import app.service.ResourceHelper
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemWeatherBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherItemInfo

class WiItemWeatherAdapter(
    viewType: Int,
    @LayoutRes layoutResId: Int,
) : BaseQuickAdapter<WiEditWeatherItemInfo, BaseViewHolder>(layoutResId) {

    var viewType = viewType
    /**
     * A null color selects the fallback in updateColor. fontName starts blank, which selects the
     * default typeface.
     */
    private var color: String? = null
    private var fontName: String? = ""

    fun setColor(color: String?) {
        this.color = color
    }

    fun setFontName(fontName: String?) {
        this.fontName = fontName
    }


    /**
     * Payload keys a caller passes when notifying item changes, so a row can be restyled without
     * rebinding its text and icon.
     */
    companion object {
        const val UPDATE_COLOR = "updateColor"
        const val UPDATE_FONT = "updateFont"
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WiEditWeatherItemInfo,
        payloads: List<Any>
    ) {
        val binding = ViewBindings.bind(holder.itemView, WiItemItemWeatherBinding::class.java)

        // Only the first payload is read, and a value matching neither key changes nothing.
        val payload = payloads[0]
        if (payload == UPDATE_COLOR) {
            updateColor(binding)
        } else if (payload == UPDATE_FONT) {
            updateFont(binding)
        }
    }

    fun updateFont(binding: WiItemItemWeatherBinding) {

        // A null or blank name falls back to Typeface.DEFAULT rather than loading a font by name.
        if (fontName.isNullOrBlank()) {
            TypefaceUtils.getInstance().applyToView(binding.title, Typeface.DEFAULT)
            TypefaceUtils.getInstance().applyToView(binding.content, Typeface.DEFAULT)
        } else {
            val typeface = FontLoader.getTypeface(context, fontName)
            TypefaceUtils.getInstance().applyToView(binding.title, typeface)
            TypefaceUtils.getInstance().applyToView(binding.content, typeface)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WiEditWeatherItemInfo,
    ) {
        val binding = ViewBindings.bind(holder.itemView, WiItemItemWeatherBinding::class.java)

        // 标题
        if (item.week.isNullOrBlank()) {
            binding.title.setVisible(false)
        } else {
            binding.title.text = item.week
            binding.title.setVisible(true)
        }
        //内容
        binding.content.text = item.currentWeatherSection

        //图标
        val resId = ResourceHelper.Provider.getInstance().getIconResId(context, item.iconDay)

        // A resource id of 0 is treated as no icon and hides the image view.
        if (resId != 0) {
            binding.ivImage.setImageResource(resId)
            binding.ivImage.setVisible(true)
        } else {
            binding.ivImage.setVisible(false)
        }

        // 需要多次刷新的数据
        updateFont(binding)
        updateColor(binding)


    }

    fun updateColor(binding: WiItemItemWeatherBinding) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a valid color string or null.
        binding.title.setTextColor(Color.parseColor(color ?: "#6E4BA6"))
        binding.content.setTextColor(Color.parseColor(color ?: "#6E4BA6"))
    }
}
