/*
 * Sizes and loads illustration images, where each WiThemeIllustratingInfo's item type decides the
 * image's shape. Type 0 gets a square cell. Types 1 to 3 get a wide cell whose height follows the
 * content. All four types share one layout, and both sizes are worked out once from the screen
 * width when the adapter is built. After sizing, each bind either loads the path cropped with
 * rounded corners or clears the image.
 */
package com.talnovex.androidacts.implement_module_widget.theme.adapter

import android.view.ViewGroup
import app.glide.loadCropImage
import app.transform.RoundedCorners
import app.viewbinding.bindView
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemPeituBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIllustratingInfo
import javax.inject.Inject
import text.StringUtils

class WiThemePeiTuAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<WiThemeIllustratingInfo, BaseViewHolder>() {

    private var itemSize: Int? = 0
    var wideItemWidth: Int? = 0

    /**
     * BaseMultiItemQuickAdapter picks the layout from each item's itemType, so only types 0 to 3
     * have a registered layout.
     */
    init {
        addItemType(0, R.layout.wi_item_item_peitu)
        addItemType(1, R.layout.wi_item_item_peitu)
        addItemType(2, R.layout.wi_item_item_peitu)
        addItemType(3, R.layout.wi_item_item_peitu)
        // On a 1080 px wide screen at density 3, dp2px(71f) is 213, so the square side is (1080 -
        // 213) / 2 = 433 after integer division. The wide width is 1080 - 150 = 930.
        itemSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(71f)) / 2
        wideItemWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)
    }

    override fun convert(holder: BaseViewHolder, item: WiThemeIllustratingInfo) {
        val binding = holder.itemView.bindView<WiItemItemPeituBinding>()
        // Each branch sets both width and height, so a recycled view never keeps the size from its
        // previous type.
        when(holder.itemViewType) {
            0 -> {
                binding.apply {
                    ivImage.layoutParams.width = itemSize!!
                    ivImage.layoutParams.height = itemSize!!
                }
            }
            1 -> {
                binding.apply {
                    ivImage.layoutParams.width = wideItemWidth!!
                    ivImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            2 -> {
                binding.apply {
                    ivImage.layoutParams.width = wideItemWidth!!
                    ivImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            3 -> {
                binding.apply {
                    ivImage.layoutParams.width = wideItemWidth!!
                    ivImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        // A null or empty path skips loading and clears the image, and any load still pending,
        // that the view held before.
        val path = item.path
        if (path == null || StringUtils.isEmpty(path)) {
            Glide.with(context).clear(binding.ivImage)
        }
        // An image is loaded only when the path is non-null and non-empty. It is cropped and given
        // a RoundedCorners(16f) transform.
        item.path?.let {
            if (!StringUtils.isEmpty(it)){
                binding.ivImage.loadCropImage(
                    context,
                    item.path,
                    transform = RoundedCorners(16f)
                )
            }
        }
    }

}
