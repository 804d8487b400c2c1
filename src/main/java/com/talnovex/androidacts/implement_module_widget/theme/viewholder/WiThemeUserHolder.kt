package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeUserBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiCopyRightDialogFragment
import app.glide.loadImage
import app.route.navigateFromContext
import app.route.setVisibleOrInvisible
import app.settings.ViewUtils
import app.transform.CircleCropWithPadding
import app.viewbinding.getBinding as binding

class WiThemeUserHolder(view: View, context: Context) :
    WiListBaseHolder<WiItemThemeInfo>(view, context) {

    var binding: WiItemThemeUserBinding? = null

    /**
     * Written by bindItem and read by openBloggerPage.
     */
    var userInfo: WiItemUserInfo? = null

    override fun setupViews() {

        binding = itemView.binding(WiItemThemeUserBinding::class.java)
        binding?.apply {
            // Registered once; since the handlers read userInfo when clicked, rebinding changes
            // the target without re-registering.
            avatar.setOnClickListener(::onAvatarClick)
            authorName.setOnClickListener(::onNameClick)
            copyright?.setOnClickListener { v -> onCopyrightClick(v) }
        }
    }

    override fun bindItem(item: Any?) {

        if (item == null) {
            return
        }
        if (item !is WiItemThemeInfo) {
            return
        }
        val coverThemeInfo = item.coverThemeInfo
        if (coverThemeInfo == null) {
            return
        }
        // Returning here skips the assignment below, so the field keeps the previously bound user
        // and the views keep their old content.
        val userInfo = coverThemeInfo.userInfo
        if (userInfo == null) {
            return
        }
        this.userInfo = userInfo

        binding?.apply {
            if (userInfo.name != null && userInfo.name!!.isNotEmpty()) {
                name.text = userInfo.name
                name.visibility = View.VISIBLE
            } else {
                // A missing name keeps its space with INVISIBLE, while a missing author name or
                // description collapses with GONE.
                name.visibility = View.INVISIBLE
            }
            if (userInfo.authorName != null && userInfo.authorName!!.isNotEmpty()) {
                authorName.text = userInfo.authorName
                authorName.visibility = View.VISIBLE
            } else {
                authorName.visibility = View.GONE
            }
            if (!userInfo.authorAvatar.isNullOrBlank()) {

                setVisibleOrInvisible(avatar, true)
                avatar.loadImage(
                    getContext2(),
                    userInfo.authorAvatar!!, 0, 0, CircleCropWithPadding(0.0f)
                )

            } else {
                setVisibleOrInvisible(avatar, false)
            }
            if (!userInfo.useNum.isNullOrBlank()) {
                likeCount.text = userInfo.useNum
                setVisibleOrInvisible(likeIcon, true)
                setVisibleOrInvisible(likeCount, true)
            } else {
                setVisibleOrInvisible(likeIcon, false)
                setVisibleOrInvisible(likeCount, false)
            }
            if (userInfo.description != null && userInfo.description!!.isNotEmpty()) {
                description.text = userInfo.description
                description.visibility = View.VISIBLE
            } else {
                description.visibility = View.GONE
            }
        }
    }

    private fun onAvatarClick(view: View) {
        openBloggerPage()
    }

    private fun onNameClick(view: View) {
        openBloggerPage()
    }

    fun openBloggerPage() {
        // A second tap within 1000 ms of the last one is ignored, so a double tap cannot push the
        // page twice.
        if (ViewUtils.isFastDoubleClick(1000)) {
            return
        }
        userInfo?.let {
            // The user is passed as a JSON string made by GsonUtils under the key "userInfo", not
            // as a Parcelable.
            navigateFromContext(
                getContext2(),
                "/widget/activity/WiThemeBloggerActivity",
                bundleOf("userInfo" to GsonUtils.toJson(it))

            )
        }
    }

    private fun onCopyrightClick(view: View) {

        val FRAGMENT_TAG = "dialog"
        // Shown on the hosting activity's support fragment manager under the tag "dialog".
        val fm = activity?.supportFragmentManager!!
        val fragment = WiCopyRightDialogFragment.newInstance()
        // Title and content are set on the fragment instance before show.
        fragment.title = "版权声明"
        fragment.content = "好的"
        fragment.show(fm, FRAGMENT_TAG)
    }
}
