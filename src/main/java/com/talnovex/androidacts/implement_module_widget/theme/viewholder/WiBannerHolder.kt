/*
 * Renders the theme banner row of a list: setupViews binds the item layout and installs a click
 * listener on the banner view, and bindItem hands a WiItemThemeInfo to that view. A banner click
 * serializes the clicked item to JSON with Gson and routes to the theme image screen, passing that
 * JSON and the clicked position in a bundle.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import app.route.navigateFromContext
import app.viewbinding.ViewBindings
import android.view.View
import android.content.Context
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeBannerBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.view.WiThemeBannerView
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder

class WiBannerHolder(view: View, context: Context) :
    WiListBaseHolder<WiItemThemeInfo>(view, context) {
    private var binding: WiItemThemeBannerBinding? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemThemeBannerBinding::class.java)
        binding?.themeBanner?.bannerClickListener = object : WiThemeBannerView.BannerClickListener {
            override fun onItemClick(t: WiItemThemeInfo, position: Int) {
                // The whole item travels as one JSON string under themeInfoJson rather than as
                // separate bundle fields.
                val themeInfoJson = GsonUtils.toJson(t)
                navigateFromContext(
                    context, "/widget/activity/WiThemeImageActivity", bundleOf(
                        "themeInfoJson" to themeInfoJson,
                        "position" to position
                    )
                )
            }
        }
    }

    override fun bindItem(bindingItem: Any?) {
        if (bindingItem == null) {
            return
        }
        if (bindingItem is WiItemThemeInfo) {
            val bannerCount: Int = binding?.themeBanner?.bannerView?.itemCount!!
            // The banner is filled only while it holds no items, so the first item bound stays in
            // place for this holder, and later binds with other data leave it unchanged.
            if (bannerCount < 1) {
                binding?.themeBanner?.setData(activity!!, bindingItem)
            }
        }
    }
}
