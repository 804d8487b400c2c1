/*
 * Shows a grid of square template images and lets the user pick one as a background. Each cell
 * loads itemValue through ImageLoader and gets a border when isSelect is true. Tapping a cell
 * flips the selected flags in the list given to setData, refreshes the grid, and passes the
 * image's local path to the EditorActions listener. Both fields start null, so setData must be
 * called before taps can change flags or reach the listener.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.content.Context
import androidx.annotation.LayoutRes
import app.adapter.EditorActions
import app.battery.FileDownloader
import app.route.ImageLoader
import app.settings.ImagePathHelper
import app.viewbinding.getBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemTemplateImgBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

class WiItemTemplateImgAdapter(
    @LayoutRes layoutResId: Int
    , var childWidth: Int
) : BaseQuickAdapter<WiEditItemProPertyInfo, BaseViewHolder>(layoutResId) {

    private var itemList: MutableList<out WiEditItemProPertyInfo?>? = null
    private var imageListener: EditorActions? = null

    /**
     * Both positions start at -1, meaning none. The click handler compares against -1 to decide
     * which earlier item to clear.
     */
    private var selectedPosition: Int? = -1  // 主动点击位置
    private var checkedPosition: Int? = -1  // 进来时选中位置

    override fun convert(holder: BaseViewHolder, item: WiEditItemProPertyInfo) {
        val binding: WiItemItemTemplateImgBinding =
            holder.itemView.getBinding(WiItemItemTemplateImgBinding::class.java)
        binding.clContainer.layoutParams.width = this.childWidth
        binding.clContainer.layoutParams.height = this.childWidth
        ImageLoader.load(
            binding.image,
            item.itemValue
        )
        if (item.isSelect) {  // 先默认
            // Recorded on bind so that the first tap can clear the item that was already selected
            // when the grid opened.
            this.checkedPosition = holder.bindingAdapterPosition
            binding.image.borderColor = ColorUtils.getColor(R.color.wi_737CFD)
        } else {
            binding.image.borderColor = ColorUtils.getColor(me.charity.core.R.color.transparent)
        }
        binding.image.setOnClickListener{
            // Example: the grid opens with cell 2 selected, so checkedPosition is 2. Tapping cell
            // 5 takes this branch, clears item 2, marks item 5 and sets selectedPosition to 5. A
            // later tap on cell 1 takes the else branch and clears item 5.
            if (this.selectedPosition == -1 || this.selectedPosition == holder.bindingAdapterPosition) {
                // 如果发现上次是主动点击的序号位置 是选中序号
                // 第一次或手动点击（选中一次，又点击）
                if (this.checkedPosition == -1) {  // 上次未选中
                    // No Action
                }
                else itemList?.get(this.checkedPosition!!)?.selected = "0"  // 前一次选中的置空
                itemList?.get(holder.bindingAdapterPosition)?.selected = "1"  // 点击那个置为选中
                this.selectedPosition = holder.bindingAdapterPosition
                loadImage(context, item)
                notifyDataSetChanged()
            } else {  // 上次主动点击的是其他位置
                itemList?.get(this.selectedPosition!!)?.selected = "0"  // 前一次选中的置空
                itemList?.get(holder.bindingAdapterPosition)?.selected = "1"  // 点击那个置为选中
                this.selectedPosition = holder.bindingAdapterPosition
                loadImage(context, item)
                notifyDataSetChanged()
            }
        }
    }


    fun setData(
        list: MutableList<out WiEditItemProPertyInfo?>?, listener: EditorActions?
    ) {
        itemList = list
        imageListener = listener
    }

    /**
     * Does nothing for a null or blank itemValue. Otherwise the listener gets the local path at
     * once when the file exists, or later from the download callback.
     */
    private fun loadImage(context: Context, info: WiEditItemProPertyInfo) {
        if (!info.itemValue.isNullOrBlank()) {
            val s = ImagePathHelper.instance.getImagePath(context, info.itemValue, "Widget")
            if (!FileUtils.isFileExists(s)) {
                FileDownloader.instance.download(
                    context, "Widget", info.itemValue
                ) { s -> imageListener?.onBgImageSelected(s) }
            } else {
                this.imageListener?.onBgImageSelected(s)
            }
        }
    }

}
