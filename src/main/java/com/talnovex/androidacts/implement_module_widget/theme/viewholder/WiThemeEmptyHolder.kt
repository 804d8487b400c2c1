/*
 * Shows the empty state of a theme list, with the item's message and button label. Its button
 * posts an event carrying the theme tab title and then closes the hosting activity.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import app.route.sendEvent
import app.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMyWidgetEmptyBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import me.charity.core.bean.EventBusMessageEvent

class WiThemeEmptyHolder(view: View, context: Context) : WiListBaseHolder<WiChildThemeInfo>(view, context) {
    private var binding: WiItemMyWidgetEmptyBinding? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemMyWidgetEmptyBinding::class.java)
        binding?.let { vb ->
            val params = vb.container.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = SizeUtils.dp2px(79F)
            vb.container.layoutParams = params

            vb.button.setOnClickListener(::onEmptyButtonClick)
        }
    }

    private fun onEmptyButtonClick(v: View) {
        // The event is sent before finish, while the activity is still alive; with no activity,
        // neither step runs.
        activity?.let {
            it.sendEvent(EventBusMessageEvent("biz_1003", context.resources.getString(R.string.wi_tab_theme)))
        }
        activity?.finish()
    }

    override fun bindItem(bindingItem: Any?) {
        if (bindingItem == null) return
        if (bindingItem is WiChildThemeInfo) {
            binding?.let { vb ->
                vb.contentText.text = bindingItem.emptyContent
                vb.button.text = bindingItem.emptyBtnDesc
            }
        }
    }
}
