/*
 * Binds the rows of a font picker. Position 0 is a clear tile with a delete icon. Every other row
 * shows the font's material image, white on a dark background when selected and black otherwise,
 * plus a VIP tag and a looping download animation while a selected font is not yet downloaded. A
 * tap updates the selected flags in the list passed to setData, records the position and calls
 * downloadFont, which finds or fetches the font file and reports the item to onFontSelected.
 * setData must run before any tap for those flags to change.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.annotation.LayoutRes
import app.adapter.EditorActions
import app.battery.FileDownloader
import app.glide.loadImageSimple
import app.route.gone
import app.settings.ImagePathHelper
import app.settings.ViewUtils
import app.viewbinding.getBinding
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemFontBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

class WiIItemFontAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<WiEditItemProPertyInfo, BaseViewHolder>(layoutResId) {
    var items: MutableList<WiEditItemProPertyInfo>? = null
    var listener: EditorActions? = null
    /**
     * Last tapped position, with -1 meaning none yet. The click handler unwraps it with !!, so it
     * must never be set to null.
     */
    var currentPosition: Int? = -1
    /**
     * Position of the row that convert most recently bound as selected, with -1 meaning none. It
     * is used when there is no earlier tap to clear.
     */
    var selectedPosition: Int? = -1
    /**
     * Binding from the latest convert call. showDownloadAnimation and hideDownloadAnimation act on
     * this row, which is whichever row was bound last.
     */
    var binding: WiItemItemFontBinding? = null
    fun setData(items: MutableList<WiEditItemProPertyInfo>?, listener: EditorActions?) {
        this.items = items
        this.listener = listener
    }

    /**
     * Sets every item in the setData list to unselected. It does not redraw and does not reset
     * currentPosition.
     */
    fun clearSelection() {
        items?.forEach {
            it.selected = "0"
        }
    }

    override fun convert(holder: BaseViewHolder, item: WiEditItemProPertyInfo) {

        val binding = holder.itemView.getBinding(WiItemItemFontBinding::class.java)
        this.binding = binding

        // The position decides the layout: 0 is the clear tile, and every other position is a
        // font.
        when (holder.bindingAdapterPosition) {
            0 -> {
                binding.container.setPadding(SizeUtils.dp2px(16.0f), 0, SizeUtils.dp2px(16.0f), 0)
                binding.imgDel.gone = false
                binding.content.gone = true
                binding.vipTag.gone = true
                hideDownloadAnimation()

            }
            else -> {
                binding.container.setPadding(0, 0, SizeUtils.dp2px(16.0f), 0)
                binding.imgDel.gone = true
                binding.content.gone = false
                binding.content.loadImageSimple(context, item.materialImage ?: "")
                binding.content.isSelected = item.isSelect
                if (binding.content.isSelected) {
                    selectedPosition = holder.bindingAdapterPosition
                    binding.content.setBackgroundResource(R.drawable.wi_shape_radius15_solid_color2e2e2e)
                    binding.content.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                } else {
                    binding.content.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                    binding.content.setBackgroundResource(0)
                }
                // The animation plays only for a selected font that is not yet downloaded. Any
                // other font, or an unselected one, stops it.
                if (!item.isDownLoad && binding.content.isSelected) {
                    showDownloadAnimation()
                } else {
                    hideDownloadAnimation()
                }
                if (item.isVip)
                    binding.vipTag.gone = false
                else
                    binding.vipTag.gone = true

            }
        }

        binding.content.setOnClickListener {
            // The tap is ignored when ViewUtils.isFastDoubleClick(800) reports a quick repeat.
            if (!ViewUtils.isFastDoubleClick(800)) {
                // This branch runs when a different row was tapped earlier. It clears that row,
                // selects this one and returns early. Example: the earlier tap was on row 2 and
                // row 5 is tapped now, so item 2 becomes "0", item 5 becomes "1" and
                // currentPosition becomes 5.
                if (currentPosition != -1 && currentPosition != holder.bindingAdapterPosition) {
                    items?.get(currentPosition!!)?.selected = "0"
                    items?.get(holder.bindingAdapterPosition)?.selected = "1"
                    currentPosition = holder.bindingAdapterPosition
                    downloadFont(item.fontPackAddress, item)
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
                // This path covers the first tap, or a repeat tap on the same row. With no earlier
                // tap, the row seen selected during binding is cleared instead.
                if (selectedPosition != -1) {
                    items?.get(selectedPosition!!)?.selected = "0"

                }
                items?.get(holder.bindingAdapterPosition)?.selected = "1"
                currentPosition = holder.bindingAdapterPosition
                downloadFont(item.fontPackAddress, item)
                notifyDataSetChanged()
            }
        }
        // The clear tile unselects every font, redraws, and reports the tile's own item to
        // onFontSelected.
        binding.imgDel.setOnClickListener {

            clearSelection()
            notifyDataSetChanged()
            listener?.onFontSelected(item)

        }
    }

    fun showDownloadAnimation() {
        binding?.let {
            it.lottieView.gone = false
            // Loads the "download.json" animation and loops it until hideDownloadAnimation cancels
            // it.
            it.lottieView.setAnimation("download.json")
            it.lottieView.repeatCount = LottieDrawable.INFINITE
            it.lottieView.playAnimation()
        }
    }


    fun hideDownloadAnimation() {
        binding?.let {
            it.lottieView.gone = true
            it.lottieView.cancelAnimation()
        }
    }

    /**
     * A null or blank URL does nothing. The case-sensitive prefix check also skips values that do
     * not start with "http". A cached file is used when present; otherwise FileDownloader fetches
     * the font into the "font" folder.
     */
    fun downloadFont(url: String?, item: WiEditItemProPertyInfo?) {
        if (url.isNullOrBlank())
            return
        item?.let {
            // 检查 URL 是否是网络地址
            if (url.startsWith(
                    "http",
                    false,
                ) || url.startsWith(
                    "https",
                    false,
                )
            ) {

                // 获取缓存路径
                val fileName = ImagePathHelper.getCachePath(
                    context,
                    url,
                    "font"
                )

                // 如果文件已存在，则直接设置路径并返回
                if (FileUtils.isFileExists(fileName)) {
                    // A cached font is marked downloaded, its path is stored in itemValue, and it
                    // is reported at once.
                    item.download = "1"
                    notifyDataSetChanged()
                    item.itemValue = fileName
                    listener?.onFontSelected(item)
                    return@let
                }

                // 如果文件不存在，则开始下载操作
                FileDownloader.download(
                    context,
                    "font",
                    url
                ) { path ->
                    // 下载完成后，执行此回调
                    item.download = "1"
                    notifyDataSetChanged()
                    item.itemValue = path
                    // By the time the download finishes the user may have picked another row. The
                    // item is reported only if it is still selected, but its path is stored either
                    // way.
                    if (item.isSelect)
                        listener?.onFontSelected(item)
                }
            }
        }
    }
}
