/*
 * Builds the charge-animation settings screen: two switches tied to AppSettings flags, and a list
 * of permission rows that show whether each permission is granted. initView sets up the title bar
 * and switches, then calls populatePermissionViews. That method takes fresh entries from
 * buildInfoList, inflates one row per entry through createItemView and adds the visible rows to
 * the container. Tapping a row passes its list index to onPermissionItemClick, which opens the
 * matching system settings page. Once onPause has set paused, each onResume rebuilds the rows, so
 * statuses changed in system settings show up on return.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseBindingFragment

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.floating.PermissionChecker
import app.floating.PopupPermissionChecker
import app.settings.AppSettings
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import app.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentChargeSettingBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemChargeSettingPermissionBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChargeSettingInfo
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/widget/fragment/WiChargeSettingFragment")
@AndroidEntryPoint(BaseBindingFragment::class)
class WiChargeSettingFragment() : Hilt_WiChargeSettingFragment<WiFragmentChargeSettingBinding>(), TitleBarListener, View.OnClickListener {

    /**
     * Set by onPause and read by onResume; nothing here resets it, so after the first pause every
     * resume rebuilds the permission rows.
     */
    var paused = false

    override fun onClick(v: View) {
        super.onClick(v)

    }

    override fun onLeftClick(titleBar: TitleBar?) {
        //返回
        activity?.finish()
    }

    override fun initView() {
        val titleBar = mBinding.titleBar
        titleBar.setTitle("充电动画设置")
        titleBar.setOnTitleBarListener(this)

        // The switch starts from the stored AppSettings.isChargeAnim value and writes each toggle
        // straight back, so there is no separate save step.
        mBinding.preloadScrollListener.apply {
            isChecked = AppSettings.isChargeAnim
            setOnCheckedChangeListener { buttonView, isChecked ->
                setChecked(isChecked)
                AppSettings.isChargeAnim = isChecked
            }
        }
        // Same pattern as the animation switch, bound to AppSettings.isChargeVoice.
        mBinding.chargeVoiceSwitch.apply {
            isChecked = AppSettings.isChargeVoice
            setOnCheckedChangeListener { buttonView, isChecked ->
                setChecked(isChecked)
                AppSettings.isChargeVoice = isChecked
            }
        }

        populatePermissionViews()
    }

    /**
     * 填充权限相关控件
     */
    fun populatePermissionViews(): Boolean {
        // Built fresh on every call so each row's status reflects the permission state at that
        // moment.
        val chargeSettingInfoList = buildInfoList()

        // Returns true only when there are no entries, and then leaves any existing rows
        // untouched; otherwise it redraws and returns false.
        if (chargeSettingInfoList.isEmpty()) return true
        // Cleared first so that repeated calls from onResume replace the rows instead of appending
        // duplicates.
        mBinding.lastPageReached.removeAllViews()

        // The index is the position in the full list, counting entries skipped because visable is
        // not true, so it stays aligned with the branches in onPermissionItemClick.
        chargeSettingInfoList.forEachIndexed { index, info ->
            val view = createItemView(index, info)
            if (info.visable == true) mBinding.lastPageReached.addView(view)
        }
        return false
    }

    /**
     * 构建权限相关条目数据
     */
    fun buildInfoList(): MutableList<WiChargeSettingInfo> {
        val infoList = mutableListOf<WiChargeSettingInfo>()
        // Order matters: index 0 is overlay, 1 is background popup and 2 is lock screen, matching
        // onPermissionItemClick; each entry is marked visible and carries the live check result as
        // its status.
        infoList.add(
            WiChargeSettingInfo(
                "开启悬浮窗权限", "开启后充电动画才能正常显示", true,
                PermissionChecker.hasOverlayPermission(requireContext())
            )
        )
        infoList.add(
            WiChargeSettingInfo(
                "后台弹窗权限", "开启后充电动画才能正常显示", true,
                PopupPermissionChecker.hasPopupPermission(requireContext())
            )
        )
        infoList.add(
            WiChargeSettingInfo(
                "锁屏显示权限", "开启后充电动画才能正常显示", true,
                PopupPermissionChecker.hasLockScreenPermission(requireContext())
            )
        )
        return infoList
    }

    //创建条目视图
    fun createItemView(index: Int, item: WiChargeSettingInfo): View {
        // Inflated without a parent; populatePermissionViews attaches it to the container.
        val itemView = LayoutInflater.from(context).inflate(R.layout.wi_item_charge_setting_permission, null)
        val itemBinding = ViewBindings.bindView(itemView, WiItemChargeSettingPermissionBinding::class.java)

        // A null or blank title or subtitle leaves the layout's default text in place.
        if (item.title.isNullOrBlank().not()) itemBinding.lastPageReached.text = item.title
        if (item.subTitle.isNullOrBlank().not()) itemBinding.lastVisiblePosition.text = item.subTitle
        // A status of true shows "已开启" in wi_999999; false or null shows "未开启" in wi_ff827a.
        itemBinding.lastRequestedPage.text = if (item.status == true) "已开启" else "未开启"
        if (item.status == true) itemBinding.lastRequestedPage.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.wi_999999
            )
        )
        else itemBinding.lastRequestedPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.wi_ff827a))

        // The listener captures this row's index, which selects the settings action on tap.
        itemBinding.hasLoaded.setOnClickListener {
            onPermissionItemClick(index, this, it)
        }
        return itemView
    }

    //从onPause恢复时更新状态
    override fun onResume() {
        super.onResume()
        // Skips the first resume, because initView has already built the rows.
        if (paused) {
            populatePermissionViews()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    companion object {
        fun newInstance(bundle: Bundle?): WiChargeSettingFragment = WiChargeSettingFragment().apply { arguments = bundle }

        private fun onPermissionItemClick(index: Int, baseFragment: WiChargeSettingFragment, view: View) {
            // Index 0 opens the overlay-permission screen; 1 and 2 both open the app details page;
            // any other index does nothing.
            when (index) {
                0 -> {
                    val context = baseFragment.requireContext()
                    PermissionChecker.openSettingsAction(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                }

                1 -> {
                    PermissionUtils.launchAppDetailsSettings()
                }

                2 -> {
                    PermissionUtils.launchAppDetailsSettings()
                }
            }
        }
    }
}
