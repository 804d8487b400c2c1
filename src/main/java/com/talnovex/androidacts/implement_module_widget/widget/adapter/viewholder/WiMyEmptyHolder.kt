/*
 * Holder for the empty-list row: it binds the empty layout, shows the item's empty-message text
 * and sends a button tap to the listener's onListUpdated with the same info.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMyWidgetEmptyBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo

/**
 *
 *desc   : 全部数据为空
 */
class WiMyEmptyHolder(view: View, context: Context) :
    WiMyBaseHolder<WiMyListInfo>(view, context) {
    private var binding: WiItemMyWidgetEmptyBinding? = null
    override fun bindViews() {
        binding =
            ViewBindings.bind(
                itemView,
                WiItemMyWidgetEmptyBinding::class.java
            )
    }

    override fun bindInfo(info: WiMyListInfo?) {
        // Null info leaves the earlier text and click handler in place.
        if (info == null) return

        binding?.let {
            it.content.text = info.itemEmptyInfo?.content
            // listener is read at tap time, so one attached after binding still receives the tap.
            it.button.setOnClickListener { listener?.onListUpdated(info) }
        }
    }
}
