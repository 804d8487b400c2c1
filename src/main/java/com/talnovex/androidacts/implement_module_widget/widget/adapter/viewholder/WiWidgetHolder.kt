/*
 * Sizes and fills one widget tile in a list. setupViews reads three widths from WidgetSizeHolder
 * and fixes the cover and image layout sizes by viewType. bindItem then writes the item's image,
 * title and the VIP and new tags into the same binding. It does nothing until setupViews has set
 * binding.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.getBinding
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemWidgetBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo
import com.talnovex.androidacts.lib_biz.R
import app.glide.loadImageSimple
import app.route.setGone
import app.service.WidgetSizeHolder

/**
 * item样式管理
 */
class WiWidgetHolder(view: View, context: Context) : WiListBaseHolder<WiChildListInfo>(view, context) {
    /**
     * Null until setupViews fills it from itemView; every binding write in this class is skipped
     * while it is null.
     */
    var binding: WiItemWidgetBinding? = null

    /**
     * Widths from WidgetSizeHolder, replaced in setupViews before the sizing code reads them with
     * !!.
     */
    private var defaultSize: Int? = 0
    private var mediumSize: Int? = 0
    private var largeSize: Int? = 0
    private var sizeType: Int? = 0

    override fun setupViews() {
        defaultSize = WidgetSizeHolder.create().thirdWidth()
        mediumSize = WidgetSizeHolder.create().remainderWidth()
        largeSize = WidgetSizeHolder.create().halfWidth()
        sizeType = WidgetSizeHolder.compactItemSize
        binding = getBinding<WiItemWidgetBinding?>(itemView,WiItemWidgetBinding::class.java)
        binding?.apply {
            // Only view types 0, 1 and 2 are sized here; any other type keeps the sizes from its
            // layout. Types 0 and 1 share one height and differ only in width.
            when(viewType){
                0-> {
                    // The cover adds dp2px(4f) to its height but the image adds only
                    // dp2px(1f), so the cover stays a little taller than the image.
                    cover.layoutParams.width = defaultSize!! + SizeUtils.dp2px(0f)
                    cover.layoutParams.height = defaultSize!! + SizeUtils.dp2px(4f)
                    image.layoutParams.width = defaultSize!! + SizeUtils.dp2px(0f)
                    image.layoutParams.height = defaultSize!! + SizeUtils.dp2px(1f)
                }
                1->{
                    cover.layoutParams.width = mediumSize!! + SizeUtils.dp2px(0f)
                    cover.layoutParams.height = defaultSize!! + SizeUtils.dp2px(4f)
                    image.layoutParams.width = mediumSize!! + SizeUtils.dp2px(0f)
                    image.layoutParams.height = defaultSize!! + SizeUtils.dp2px(1f)
                }
                2->{
                    cover.layoutParams.width = largeSize!! + SizeUtils.dp2px(0f)
                    // Height is scaled from the width: largeSize 200 gives (209.756).toInt() =
                    // 209, plus dp2px(4f) for the cover.
                    cover.layoutParams.height = (largeSize!! * 1.04878).toInt() + SizeUtils.dp2px(4f)
                    image.layoutParams.width = largeSize!! + SizeUtils.dp2px(0f)
                    image.layoutParams.height = (largeSize!! * 1.04878).toInt() + SizeUtils.dp2px(1f)
                }
            }
        }
    }

    /**
     * Returns without change for null data or data that is not a WiChildListInfo.
     */
    override fun bindItem(data: Any?) {
        if (data == null) return
        if (data is WiChildListInfo){
            binding?.apply {
                // A blank image or title clears that view.
                data.image.let { image->
                    if (!image.isNullOrBlank()){
                        this@apply.image.loadImageSimple(getContext2(), data.image!!)
                    } else {
                        this@apply.image.setImageDrawable(null)
                    }
                }
                data.title.let { title->
                    if (!title.isNullOrBlank()){
                        this@apply.title.text = data.title
                    } else {
                        this@apply.title.text = ""
                    }
                }
                // Each tag branch sets visibility both ways, so a later call on the same holder
                // replaces what an earlier item left. The VIP icon resource is set only when the
                // tag is shown.
                if (data.isComVip) {
                    vipTag.setImageResource(R.mipmap.biz_ic_vip)
                    vipTag.setGone(false)
                } else {
                    vipTag.setGone(true)
                }
                // The new tag appears whenever expTime holds any non-blank text; its value is not
                // read further.
                if (!data.expTime.isNullOrBlank()){
                    newTag.setGone(false)
                }else{
                    newTag.setGone(true)
                }
            }

        }
    }
}
