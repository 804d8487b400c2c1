/*
 * Holder for the liked-history row: bindViews binds the like layout, but bindInfo ignores the
 * item, so the row shows only what the layout defines on its own.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMyWidgetLikeBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo

/**
 *desc   : 点赞的历史列表
 */
class WiMyLikeHolder(view: View, context: Context) :
    WiMyBaseHolder<WiMyListInfo>(view, context) {
    private var binding: WiItemMyWidgetLikeBinding? = null

    override fun bindInfo(info: WiMyListInfo?) {}

    override fun bindViews() {
        binding =
            ViewBindings.bind(
                itemView,
                WiItemMyWidgetLikeBinding::class.java
            )
    }

}
