/*
 * Row in the hot search list. setupViews gets the view binding. bindItem casts the item to
 * WiSearchHotInfo and either hides the title and clears the icon or shows the name with its icon
 * resource.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.route.setVisible
import app.viewbinding.getBinding as bindingOf
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemHotSearchBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo

class WiHotSearchItemHolder constructor(view: View, context: Context) :
    WiListBaseHolder<WiSearchHotInfo>(view, context) {

    private var binding: WiItemHotSearchBinding? = null

    override fun setupViews() {
        binding = bindingOf(itemView, WiItemHotSearchBinding::class.java)
    }

    /**
     * Null items leave the row unchanged.
     */
    override fun bindItem(item: Any?) {
        if (item == null) return
        // Any other item type throws a ClassCastException here.
        item as WiSearchHotInfo
        if (binding != null) {
            // A null or blank name hides the row's title and icon.
            if (item.name.isNullOrBlank()) {
                binding?.tvHotTitle?.setVisible(false)
                // Resource id 0 removes the image, so a recycled row does not keep the previous
                // item's icon.
                binding?.ivHot?.setImageResource(0)
            } else {
                binding?.tvHotTitle?.text = item.name
                binding?.tvHotTitle?.setVisible(true)
                // The icon is shown only when a name is present, using the item's resId.
                binding?.ivHot?.setImageResource(item.resId)
            }
        }
    }
}
