/*
 * Renders the user header of the mine list: the avatar, the nickname or mobile number, a login
 * button and a VIP badge. setupViews makes only the login view clickable, and a click opens login
 * through MemberManager. bindItem treats a non-blank mobile as signed in: it hides the login
 * button and shows the mobile in place of the nickname. For VIP users, the badge drawable is
 * shrunk to 80% of its intrinsic size and set as the nickname's right-side drawable.
 */
package com.talnovex.androidacts.implement_module_widget.mine.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.route.setGone
import app.route.setVisible
import app.battery.MemberManager
import app.viewbinding.getBinding as applyViewBinding
import com.elvivan.module.res.databinding.DyItemMineUserBinding
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMineInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder

class WiUserHolder(view: View, context: Context) : WiListBaseHolder<WiMineInfo>(view, context), View.OnClickListener {
    private var binding: DyItemMineUserBinding? = null
    override fun setupViews() {
        binding = itemView.applyViewBinding(DyItemMineUserBinding::class.java)
        binding?.login?.setOnClickListener(this)
    }

    // 计算缩放后的宽度
    fun getScaledWidth(drawable: Drawable): Int {
        // toInt truncates toward zero, so an intrinsic width of 47 gives 37.6 and returns 37. A
        // drawable with no intrinsic size reports -1, which gives 0.
        val scaleFactor = 0.8
        return (drawable.intrinsicWidth * scaleFactor).toInt()
    }

    // 计算缩放后的高度
    fun getScaledHeight(drawable: Drawable): Int {
        // Follows the same rule as the width: an intrinsic height of 60 gives 48.
        val scaleFactor = 0.8
        return (drawable.intrinsicHeight * scaleFactor).toInt()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        binding?.let {
            when (v) {
                it.login -> {
                    MemberManager.launchLogin(getContext2(), 2)
                }
            }
        }
    }

    override fun bindItem(item: Any?) {
        item ?: return

        if (item is WiMineInfo) {
            val itemInfo = item.itemUserInfo
            binding?.let {
                // The avatar is reset to the same fixed image on every bind.
                it.avatar.setImageResource(R.mipmap.wi_ic_photo)
                it.login.text = itemInfo?.loginStr
                val mobile = itemInfo?.mobile
                // showLogin is true only when mobile has non-whitespace text. It then hides the
                // login button and puts the mobile number in the nickname field.
                val showLogin = !mobile.isNullOrBlank()
                it.login.setVisible(!showLogin)
                // With no usable mobile, nickName is shown, and a null nickName leaves the field
                // empty.
                it.nickname.text = if (showLogin) itemInfo?.mobile else itemInfo?.nickName


                if (itemInfo?.isVip == true) {
                    it.icHead.setGone(false)
                    val drawable = ContextCompat.getDrawable(getContext2(), com.elvivan.module.res.R.mipmap.ic_dy_my_vip)!!
                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds must be set here first or the badge would not appear at the scaled
                    // size.
                    drawable.setBounds(0, 0, getScaledWidth(drawable), getScaledHeight(drawable))
                    it.nickname.setCompoundDrawables(null, null, drawable, null)
                } else {
                    it.icHead.setGone(true)
                    // Clearing all four compound drawables removes a badge left over from an
                    // earlier VIP bind of this recycled row.
                    it.nickname.setCompoundDrawables(null, null, null, null)
                }
            }

        }
    }
}
