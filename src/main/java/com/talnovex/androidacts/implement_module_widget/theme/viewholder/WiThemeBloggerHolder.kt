/*
 * Shows a theme author's card. setupViews binds the layout and attaches a blur over the root view.
 * bindItem fills the avatar, background image, name and description from the item's userInfo. On
 * every bind of a WiChildThemeInfo, each of the four views is shown or hidden by its own field, so
 * a recycled holder does not keep the previous author's visibility.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import app.glide.loadImageSimple
import app.route.setVisible
import app.transform.CircleCropWithPadding
import app.viewbinding.ViewBindings
import android.content.Context
import android.os.Build
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeBloggerBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import eightbitlab.com.blurview.RenderScriptBlur
import eightbitlab.com.blurview.RenderEffectBlur

class WiThemeBloggerHolder(view: View, context: Context) :
    WiListBaseHolder<WiChildThemeInfo>(view, context) {
    private var binding: WiItemThemeBloggerBinding? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemThemeBloggerBinding::class.java)

        binding?.let { vb ->
            vb.blurView.let {
                // RenderEffectBlur is chosen on Android 12 (API 31, S) and later; older versions
                // fall back to RenderScriptBlur, built with the holder's context.
                it.setupWith(
                    vb.rootView,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(context)
                )
                it.setBlurRadius(20f)
            }
        }
    }

    override fun bindItem(bindingItem: Any?) {
        if (bindingItem == null) {
            return
        }
        if (bindingItem is WiChildThemeInfo) {
            // With no userInfo the author views are hidden.
            val data = bindingItem.userInfo ?: run {
                binding?.let { vb ->
                    setVisible(vb.avatar, false)
                    setVisible(vb.bgImg2, false)
                    vb.name.visibility = View.GONE
                    vb.desc.visibility = View.GONE
                }
                return
            }
            binding?.let { vb ->
                if (data.authorAvatar.isNullOrBlank()) {
                    setVisible(vb.avatar, false)
                } else {
                    setVisible(vb.avatar, true)
                    vb.avatar.loadImageSimple(
                        context,
                        url = data.authorAvatar,
                        0,
                        0,
                        transform = CircleCropWithPadding(0f)
                    )
                }

                // The background image reuses the same avatar URL, so it is always shown or hidden
                // together with the avatar.
                if (data.authorAvatar.isNullOrBlank()) {
                    setVisible(vb.bgImg2, false)
                } else {
                    setVisible(vb.bgImg2, true)
                    vb.bgImg2.loadImageSimple(context, url = data.authorAvatar)
                }

                // Name and description use isNotEmpty rather than isNullOrBlank, so a
                // whitespace-only value is still shown, unlike the avatar.
                if (data.authorName?.isNotEmpty() == true) {
                    vb.name.text = data.authorName
                    vb.name.visibility = View.VISIBLE
                } else {
                    vb.name.visibility = View.GONE
                }

                if (data.authorDesc?.isNotEmpty() == true) {
                    vb.desc.text = data.authorDesc
                    vb.desc.visibility = View.VISIBLE
                } else {
                    vb.desc.visibility = View.GONE
                }
            }
        }
    }
}
