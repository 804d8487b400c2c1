/*
 * A list row holder for one wallpaper page that binds a thumbnail, a type icon and the shared
 * preview state, and turns button clicks into three actions: saving, setting as wallpaper and
 * opening the skin dialog. Each action button goes through VipActionGate.openWithAdCheck.
 * Depending on which gate callback fires, the action either runs at once or waits behind a reward
 * ad started with type 0, 1 or 2, and the ad controller's callback maps that type back to the same
 * action. After a reward, an ad record is submitted; on success the item's wallpaperType becomes
 * "1" and the row is redrawn with the "IS_ad" payload. setupViews must run before bindItem and any
 * click, since it creates binding and adLoader.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder

import ad.config.AdRecordManager
import ad.config.RewardAdController
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.battery.MemberManager
import app.member.gate.VipActionGate
import app.viewbinding.ViewBindings
import callback.LaunchCallback as BoolResultCallback
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemWallpaperVideoBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiWallPaperBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import entity.ItemEntity
import java.util.Locale
import app.callback.ConfirmCallback as LimitCallback
import com.hjq.bar.OnTitleBarListener as TitleBarListener

/**
 * Acts as its own click and title bar listener, so every button and the title bar end up in
 * onClick, onLeftClick or onRightClick.
 */
class WiVideoHolder(
    view: View,
    context: Context
) : WiWallPaperBaseHolder<WiChildItemInfo>(view, context), View.OnClickListener,
    TitleBarListener {
    /**
     * Last non-null bean given to bindItem. It stays null until then, and the three actions pass
     * its imagePic (or null) on to callback.
     */
    private var item: WiChildItemInfo? = null
    /**
     * Created in setupViews. While it is null, bindItem, dispatchPayloads and onClick return
     * early.
     */
    private var binding: WiItemWallpaperVideoBinding? = null
    /**
     * Shared by all three action branches in onClick. Each branch passes its own reward type,
     * which comes back in onRewardGranted.
     */
    private var adLoader: RewardAdController? = null
    override fun setupViews() {
        binding =
            ViewBindings.bind(itemView, WiItemWallpaperVideoBinding::class.java)
        // The reward type is the last argument of showRewardAd in onClick: 0 for download, 1 for
        // set wallpaper and 2 for skin. Any other value runs no action but still submits the ad
        // record.
        adLoader =
            RewardAdController(getContext2(), activity!!, object : RewardAdController.RewardCallback {
                override fun onRewardGranted(rewardType: Int) {
                    when (rewardType) {
                        0 -> playVideo()
                        1 -> setWallpaper()
                        2 -> showDetailDialog()
                    }
                    // Captured when the reward is granted, so onSuccess can tell by identity
                    // whether the holder was rebound to another item meanwhile.
                    val rewardedItem = item
                    // The member type is 0 when wallpaperType is null or blank and otherwise
                    // parsed with toInt, for example "2" becomes 2. A non-numeric value makes
                    // toInt throw here.
                    AdRecordManager.submitAdRecord(
                        view!!,
                        AdBean.Builder().setMemberType(
                            if (item?.wallpaperType.isNullOrBlank()) 0 else item?.wallpaperType!!.toInt()
                        ).setItemId(
                            item?.id
                        ).setTypeFunction(4),
                        object : AdRecordManager.ResultCallback {
                            override fun onSuccess() {
                                // The position is read when the record call returns and is used
                                // only while this holder still shows the item held when the
                                // reward was granted.
                                val position = getBindingAdapterPosition()
                                // A negative position means the holder has no adapter position, so
                                // no list lookup is done.
                                val itemEntity: ItemEntity? =
                                    if (position < 0) null else adapter?.data?.get(position) as ItemEntity?
                                val itemInfo = itemEntity?.itemData
                                // Reference equality, not equals, so a different item with equal
                                // fields at the same position is left unchanged.
                                if (itemInfo is WiChildItemInfo && itemInfo === rewardedItem) {
                                    // "1" is neither "2" nor "3", so the "IS_ad" redraw in
                                    // updateAdIcon clears the type icon.
                                    itemInfo.wallpaperType = "1"
                                    getBindingAdapter()?.notifyItemChanged(
                                        position,
                                        "IS_ad"
                                    )
                                }
                            }

                        })
                }
            })
        // If binding is null, no listeners are attached and no refresh is requested.
        with(binding ?: return) {
            previewPanel.setOnClickListener(this@WiVideoHolder)
            setWallpaperButton.setOnClickListener(this@WiVideoHolder)
            bottomBar.previewButton.setOnClickListener(this@WiVideoHolder)
            bottomBar.lastVisiblePosition.setOnClickListener(this@WiVideoHolder)
            bottomBar.downloadButton.setOnClickListener(this@WiVideoHolder)
            titleBar.setOnTitleBarListener(this@WiVideoHolder)
            // 手动进行数据更新
            getBindingAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Only the first payload is read. An empty list makes payloads[0] throw, and any value other
     * than the two strings is ignored.
     */
    override fun dispatchPayloads(item: WiChildItemInfo?, payloads: List<Any>) {
        if (binding == null) return
        when (payloads[0]) {
            "IS_PREVIEW" -> {
                updatePlayAnimation(binding!!)
            }

            "IS_ad" -> {
                updateAdIcon(binding!!, item?.wallpaperType)
            }
        }

    }

    /**
     * "2" shows the ad icon, "3" the member icon, and any other value, null included, removes the
     * icon. setBounds is needed because setCompoundDrawables draws with the drawable's existing
     * bounds, which are empty when it is freshly loaded.
     */
    private fun updateAdIcon(
        binding: WiItemWallpaperVideoBinding,
        wallpaperType: String?
    ) {
        if (wallpaperType == "2") {// 如果是广告，设置前面广告图标
            var drawable: Drawable =
                ContextCompat.getDrawable(getContext2(), R.mipmap.wi_ic_advertis_detail)!!
            drawable!!.setBounds(
                0,
                0,
                drawable!!.getIntrinsicWidth(),
                drawable!!.getIntrinsicHeight()
            )
            binding.typeLabel.setCompoundDrawables(drawable, null, null, null);
        } else if (wallpaperType == "3") {// 如果是会员
            var drawable: Drawable =
                ContextCompat.getDrawable(getContext2(), R.mipmap.wi_ic_vip)!!
            drawable!!.setBounds(
                0,
                0,
                drawable!!.getIntrinsicWidth(),
                drawable!!.getIntrinsicHeight()
            )
            binding.typeLabel.setCompoundDrawables(drawable, null, null, null);
        } else {
            binding.typeLabel.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Preview state lives in callback, not in the holder. When it is on, the panel goes to its end
     * state and the toggle to its start state, and the reverse when it is off; onClick applies the
     * same pair by hand.
     */
    private fun updatePlayAnimation(
        binding: WiItemWallpaperVideoBinding
    ) {
        if (callback?.isPreview() == true) {
            binding.previewPanel.transitionToEnd()
            binding.previewToggle.lastVisiblePosition.transitionToStart()
        } else {
            binding.previewPanel.transitionToStart()
            binding.previewToggle.lastVisiblePosition.transitionToEnd()
        }
    }

    /**
     * Returns true only when the overlay was visible and has just been hidden. Callers then treat
     * that click as consumed, so the first tap after onRightClick only dismisses the overlay.
     */
    private fun hideOverlayIfVisible(): Boolean {
        val overlay = binding?.lastVisiblePosition ?: return false
        if (overlay.visibility != View.VISIBLE) return false
        overlay.visibility = View.INVISIBLE
        return true
    }

    /**
     * super.onClick always runs first, even when the overlay check then swallows the click.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (hideOverlayIfVisible()) {
            return
        }
        if (binding == null) return
        when (v) {
            binding?.previewPanel,
            binding?.bottomBar?.previewButton -> {
                // Flips the stored preview flag, animates this row at once, asks every row to
                // redraw with "IS_PREVIEW", then stores the new flag. Payload binds run in a later
                // layout pass, so other rows read the stored value there.
                val next = !callback!!.isPreview()
                if (next) {
                    binding!!.previewPanel.transitionToEnd()
                    binding!!.previewToggle.lastVisiblePosition.transitionToStart()
                } else {
                    binding!!.previewPanel.transitionToStart()
                    binding!!.previewToggle.lastVisiblePosition.transitionToEnd()
                }
                // The range covers all rows from 0 to itemCount, so every visible row redraws with
                // the new preview state.
                getBindingAdapter()
                    ?.notifyItemRangeChanged(
                        0,
                        getBindingAdapter()?.itemCount!!,
                        "IS_PREVIEW"
                    )
                callback?.setPreview(next)
            }
            // 下载壁纸
            binding?.bottomBar?.downloadButton -> {
                // Download branch: onProceed runs playVideo directly, and onResult(false) does the
                // same. onResult(true) shows a reward ad of type 0, after which onRewardGranted
                // calls playVideo.
                VipActionGate.openWithAdCheck(
                    view!!,
                    activity!!,
                    item?.wallpaperType,
                    dataInfo!!,
                    object : VipActionGate.ActionCallback {
                        override fun onProceed() {
                            playVideo()
                        }

                        override fun onResult(isVip: Boolean) {
                            if (isVip) {
                                // The limit callback's onConfirm opens the member page instead. A
                                // successful result there also leads to playVideo.
                                adLoader?.showRewardAd(
                                    activity!!,
                                    adLoader?.getFreeCountTime()!!,
                                    object : LimitCallback {
                                        override fun onConfirm() {
                                            // Any module other than "static_wallpaper", null
                                            // included, picks the second order-source label.
                                            val functionPage = "壁纸详情页"
                                            val orderFrom =
                                                if ("static_wallpaper" == item?.module)
                                                    "静态壁纸详情-激励广告次数限制弹窗"
                                                else
                                                    "动态壁纸详情-激励广告次数限制弹窗"
                                            MemberManager.openMemberPage(
                                                activity!!,
                                                dataInfo!!,
                                                object : BoolResultCallback {
                                                    override fun onResult(success: Boolean) {
                                                        if (success) {
                                                            playVideo()
                                                        }
                                                    }
                                                },
                                                BizMemberBean.Builder()
                                                    .setFunctionPage(functionPage)
                                                    .setOrderFrom(orderFrom)
                                                    .setFunction(functionPage)
                                                    .setFunctionId(1304L)
                                                    .build()
                                            )
                                        }
                                    },
                                    0
                                )
                            } else {
                                playVideo()
                            }
                        }
                    },
                    BizMemberBean.Builder()
                        .setFunctionPage("壁纸详情页")
                        .setOrderFrom(
                            if ("static_wallpaper" == item?.module)
                                "静态壁纸详情-下载壁纸"
                            else
                                "动态壁纸详情-下载壁纸"
                        ).setFunction("壁纸详情页")
                        .setFunctionId(1304L)
                        .build()
                )
            }
            // 设置壁纸
            binding?.setWallpaperButton -> {
                // Same flow as the download branch, with reward type 1 and setWallpaper as the
                // action on every path.
                VipActionGate.openWithAdCheck(
                    view!!,
                    activity!!,
                    item?.wallpaperType,
                    dataInfo!!,
                    object : VipActionGate.ActionCallback {
                        override fun onProceed() {
                            setWallpaper()
                        }

                        override fun onResult(isVip: Boolean) {
                            if (isVip) {
                                adLoader?.showRewardAd(
                                    activity!!,
                                    adLoader?.getFreeCountTime()!!,
                                    object : LimitCallback {
                                        override fun onConfirm() {
                                            val functionPage = "壁纸详情页"
                                            val orderFrom =
                                                if ("static_wallpaper" == item?.module)
                                                    "静态壁纸详情-激励广告次数限制弹窗"
                                                else
                                                    "动态壁纸详情-激励广告次数限制弹窗"
                                            MemberManager.openMemberPage(
                                                activity!!,
                                                dataInfo!!,
                                                object : BoolResultCallback {
                                                    override fun onResult(success: Boolean) {
                                                        if (success) {
                                                            setWallpaper()
                                                        }
                                                    }
                                                },
                                                BizMemberBean.Builder()
                                                    .setFunctionPage(functionPage)
                                                    .setOrderFrom(orderFrom)
                                                    .setFunction(functionPage)
                                                    .setFunctionId(1304L)
                                                    .build()
                                            )
                                        }
                                    },
                                    1
                                )
                            } else {
                                setWallpaper()
                            }
                        }
                    },
                    BizMemberBean.Builder()
                        .setFunctionPage("壁纸详情页")
                        .setOrderFrom(
                            if ("static_wallpaper" == item?.module)
                                "静态壁纸详情-设为壁纸"
                            else
                                "动态壁纸详情-设为壁纸"
                        ).setFunction("壁纸详情页")
                        .setFunctionId(1304L)
                        .build()
                )
            }
            // 设为皮肤
            binding?.bottomBar?.lastVisiblePosition -> {
                // Same flow again for the bottom bar's lastVisiblePosition button, with reward
                // type 2 and showDetailDialog as the action.
                VipActionGate.openWithAdCheck(
                    view!!,
                    activity!!,
                    item?.wallpaperType,
                    dataInfo!!,
                    object : VipActionGate.ActionCallback {
                        override fun onProceed() {
                            showDetailDialog()
                        }

                        override fun onResult(isVip: Boolean) {
                            if (isVip) {
                                adLoader?.showRewardAd(
                                    activity!!,
                                    adLoader?.getFreeCountTime()!!,
                                    object : LimitCallback {
                                        override fun onConfirm() {
                                            val functionPage = "壁纸详情页"
                                            val orderFrom =
                                                if ("static_wallpaper" == item?.module)
                                                    "静态壁纸详情-微信QQ皮肤-激励广告次数限制"
                                                else
                                                    "动态壁纸详情-微信QQ皮肤-激励广告次数限制"
                                            MemberManager.openMemberPage(
                                                activity!!,
                                                dataInfo!!,
                                                object : BoolResultCallback {
                                                    override fun onResult(success: Boolean) {
                                                        if (success) {
                                                            showDetailDialog()
                                                        }
                                                    }
                                                },
                                                BizMemberBean.Builder()
                                                    .setFunctionPage(functionPage)
                                                    .setOrderFrom(orderFrom)
                                                    .setFunction(functionPage)
                                                    .setFunctionId(1304L)
                                                    .build()
                                            )
                                        }
                                    },
                                    2
                                )
                            } else {
                                showDetailDialog()
                            }
                        }
                    },
                    BizMemberBean.Builder()
                        .setFunctionPage("壁纸详情页")
                        .setOrderFrom(
                            if ("static_wallpaper" == item?.module)
                                "静态壁纸详情-设为皮肤"
                            else
                                "动态壁纸详情-设为皮肤"
                        ).setFunction("壁纸详情页")
                        .setFunctionId(1304L)
                        .build()
                )
            }
        }
    }

    /**
     * A null bean is ignored and leaves the previous item in place. item is stored before the
     * binding check, so clicks still use it even if no views are updated.
     */
    override fun bindItem(bean: WiChildItemInfo?) {
        if (bean == null) return
        this.item = bean
        if (binding == null) return
        updatePlayAnimation(binding!!)
        // The ".mp4" check is case-insensitive because imagePic is lowercased first. For example,
        // "Clip.MP4" counts as a video, and its firstFrameImage is then preferred as the
        // thumbnail.
        if (!bean!!.imagePic.isNullOrBlank() && bean!!.imagePic!!.lowercase(
                Locale.getDefault()
            )
                .contains(".mp4")
        ) {
            val firstFrameImage = bean.firstFrameImage
            if (!firstFrameImage.isNullOrBlank()) {
                // firstFrameImage is used only for video items. Image items always use imagePic,
                // or "" when it is blank.
                binding!!.videoView.setThumb(bean.firstFrameImage!!)
            } else if (!bean.imagePic.isNullOrBlank()) {
                binding!!.videoView.setThumb(bean.imagePic!!)
            } else {
                binding!!.videoView.setThumb("")
            }
        } else if (!bean.imagePic.isNullOrBlank()) {
            binding!!.videoView.setThumb(bean.imagePic!!)
        } else {
            binding!!.videoView.setThumb("")
        }
        // Runs on every bind, so a recycled holder never keeps the icon of the item it showed
        // before.
        updateAdIcon(binding!!, bean.wallpaperType)
    }

    /**
     * Back first dismisses a visible overlay; only when none is shown does it ask callback to
     * finish.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        if (hideOverlayIfVisible()) {
            return
        }
        callback?.finish()
    }

    /**
     * Shows the overlay that hideOverlayIfVisible later hides on the next click or back press.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        binding?.lastVisiblePosition?.visibility = View.VISIBLE
    }

    /**
     * Type 0 marks a video and 1 anything else. "a.mp4" gives 0, while "a.jpg", a blank path or a
     * null item gives 1.
     */
    private fun playVideo() {
        var type = 1;
        if (!item?.imagePic.isNullOrBlank() && item?.imagePic!!.lowercase(Locale.getDefault())
                .contains(".mp4")
        ) {
            // 动态
            type = 0;
        }
        callback?.saveAsVideo(
            item?.imagePic,
            type
        )
    }

    /**
     * Passes the holder's fragmentManager, while showDetailDialog uses the activity's
     * supportFragmentManager, which is null when activity is null.
     */
    private fun setWallpaper() {
        callback?.showWallpaperDialog(item?.imagePic, fragmentManager)
    }

    private fun showDetailDialog() {
        callback?.showSkinSettingDialog(getContext2(), activity?.supportFragmentManager, item?.imagePic)
    }
}
