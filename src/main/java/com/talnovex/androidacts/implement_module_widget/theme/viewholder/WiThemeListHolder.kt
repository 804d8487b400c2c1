/*
 * Binds one WiChildThemeInfo into a theme list cell: a type tag, a thumbnail, name, author,
 * avatar, use count, a new tag and a checked indicator. setupViews attaches the view binding once.
 * bindItem stores the item and sets every view from it. onEditUpdate is a lighter refresh that
 * touches only the checked indicator, using the same rule as the end of bindItem.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeListBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import app.glide.loadImage
import app.glide.loadImageSimple
import app.route.setVisible
import app.route.setVisibleOrInvisible
import app.transform.CircleCropWithPadding
import app.viewbinding.getBinding as binding

class WiThemeListHolder(view: View, context: Context) :
    WiListBaseHolder<WiChildThemeInfo>(view, context) {

    var binding: WiItemThemeListBinding? = null
    /**
     * Last item passed to bindItem; onEditUpdate does not change it.
     */
    var childInfo: WiChildThemeInfo? = null

    override fun setupViews() {
        binding = itemView.binding(WiItemThemeListBinding::class.java)
    }

    /**
     * Must stay in step with the ivChecked block at the end of bindItem, since either path may be
     * the last to set the indicator.
     */
    override fun onEditUpdate(item: Any?) {

        if (item !is WiChildThemeInfo) {
            return
        }

        val binding = this.binding
        if (binding == null) {
            return
        }

        // ivChecked gets setVisible false while isEdited is true, and true otherwise.
        if (item.isEdited) {
            setVisible(binding.ivChecked, false)
        } else {
            setVisible(binding.ivChecked, true)
        }

        // Assigned on every call so a recycled view never keeps the previous item's selection.
        binding.ivChecked.isSelected = item.isSelected

    }

    override fun bindItem(item: Any?) {

        if (item == null) {
            return
        }
        if (item !is WiChildThemeInfo) {
            return
        }
        this.childInfo = item
        // The type is compared as a string: "2" and any unmatched value take the same
        // setVisible(tag, true) path; "3" sets the VIP drawable and then calls setVisible(tag,
        // false).
        val type: String? = item.wallpaperType
        val binding = this.binding
        if (binding != null) {
            if (type == "2") {
                setVisible(binding.tag, true)
            } else if (type == "3") {
                binding.tag.setImageDrawable(AppCompatResources.getDrawable(getContext2(), R.mipmap.wi_ic_vip))
                setVisible(binding.tag, false)
            } else {
                setVisible(binding.tag, true)
            }
            // An empty thumbnail hides the ImageView without clearing it, so an old image from a
            // recycled view stays loaded but is not shown.
            if (item.thumbnailImage != null && item.thumbnailImage!!.isNotEmpty()) {
                binding.image.visibility = View.VISIBLE
                binding.image.loadImageSimple(getContext2(), item.thumbnailImage!!)
            } else {
                binding.image.visibility =
                    View.GONE
            }
            if (item.name != null && item.name!!.isNotEmpty()) {
                binding.name.text = item.name
                binding.name.visibility = View.VISIBLE
            } else {
                binding.name.visibility = View.GONE
            }
            if (item.authorName != null && item.authorName!!.isNotEmpty()) {
                binding.authorName.text = item.authorName
                binding.authorName.visibility = View.VISIBLE
            } else {
                binding.authorName.visibility = View.GONE
            }
            // Text fields use isNotEmpty, but avatar, use count and expTime use isNullOrBlank, so
            // a name of "  " is shown while an avatar URL of "  " hides the avatar.
            if (!item.authorAvatar.isNullOrBlank()) {

                setVisibleOrInvisible(binding.avatar, true)
                binding.avatar.loadImage(
                    getContext2(),
                    item.authorAvatar!!, 0, 0, CircleCropWithPadding(0.0f),
                )

            } else {
                setVisibleOrInvisible(binding.avatar, false)
            }
            // Icon and count are toggled together so the icon never appears without a number.
            if (!item.useNum.isNullOrBlank()) {
                binding.likeCount.text = item.useNum
                setVisibleOrInvisible(binding.likeIcon, true)
                setVisibleOrInvisible(binding.likeCount, true)
            } else {
                setVisibleOrInvisible(binding.likeIcon, false)
                setVisibleOrInvisible(binding.likeCount, false)
            }
            // newTag gets setVisible true only when expTime is null or blank.
            if (!item.expTime.isNullOrBlank()) {
                setVisible(binding.newTag, false)
            } else {
                setVisible(binding.newTag, true)
            }
            if (item.isEdited) {
                setVisible(binding.ivChecked, false)
            } else {
                setVisible(binding.ivChecked, true)
            }
            binding.ivChecked.isSelected = item.isSelected
        }
    }
}
