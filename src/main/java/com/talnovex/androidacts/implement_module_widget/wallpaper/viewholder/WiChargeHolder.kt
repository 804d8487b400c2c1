/*
 * Backs a list card that shows one charge-animation item: a video thumbnail, a badge on the title
 * that reflects the item's type, and the current battery level. The share, preview and start
 * buttons each go through VipActionGate, which either runs the action at once or asks for a
 * rewarded ad. The reward callback maps the ad's function id back to the same action. It then
 * records the ad and, on success, marks the item as unlocked and refreshes only its badge through
 * an "IS_ad" payload. setupViews must run first, because binding and adHelper are created there;
 * bindItem then supplies childItemInfo, which the click handlers read.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.battery.BatteryMonitor
import app.battery.MemberManager
import app.member.gate.VipActionGate
import app.floating.PermissionChecker
import app.route.navigateFromContext
import app.settings.AppSettings
import app.viewbinding.getBinding
import ad.config.AdRecordManager
import ad.config.RewardAdController
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemChargeVideoBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiWallPaperBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import com.talnovex.androidacts.lib_biz.widget.dialog.SuccessDialogFragment
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiWatchDogService
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import callback.LaunchCallback as MemberCallback
import entity.ItemEntity as ItemWrapper
import app.callback.ConfirmCallback as RewardFallbackCallback
import toast.ToastUtils2
import java.util.Locale

/**
 * 充电动画详情页布局
 */
class WiChargeHolder(view: View, context: Context) : WiWallPaperBaseHolder<WiChildItemInfo>(view, context),
    View.OnClickListener, TitleBarListener {
    /**
     * 壁纸数据实体类
     */
    private var childItemInfo: WiChildItemInfo? = null
    /**
     * Null until setupViews assigns it, which is why every use checks for null first.
     */
    private var binding: WiItemChargeVideoBinding? = null
    /**
     * Built once in setupViews around the reward callback and shared by the share, preview and
     * start flows.
     */
    private var adHelper: RewardAdController? = null

    /**
     * Inflates the binding, builds the reward callback and ad controller, and registers this
     * holder as the listener for every button and the title bar.
     */
    override fun setupViews() {
        binding = itemView.getBinding(WiItemChargeVideoBinding::class.java)
        val rewardCallback: RewardAdController.RewardCallback = object : RewardAdController.RewardCallback {
            override fun onRewardGranted(funcId: Int) {
                // The id is the last argument that onClick passes to showRewardAd: 0 for share, 1
                // for preview, 2 for start, so the granted reward runs the action the user asked
                // for. Any other id runs nothing but still records the ad.
                when (funcId) {
                    0 -> {
                        this@WiChargeHolder.openShare()
                    }
                    1 -> {
                        previewImage()
                    }
                    2 -> {
                        showSuccessDialog()
                    }
                }
                // Keeps the item the reward was earned for, so the later asynchronous success can
                // tell whether this holder has been rebound to another item in the meantime.
                val rewardedItem = childItemInfo
                // The member type comes from wallpaperType: null or blank gives 0, otherwise the
                // string is parsed, so "2" gives 2 and "3" gives 3.
                AdRecordManager.submitAdRecord(view!!, AdBean.Builder()
                    .setMemberType(if (!childItemInfo?.wallpaperType.isNullOrBlank()) childItemInfo?.wallpaperType!!.toInt() else 0)
                    .setItemId(childItemInfo?.id)
                    .setTypeFunction(2), object : AdRecordManager.ResultCallback {
                    override fun onSuccess() {
                        val data = adapter?.data
                        // The item is looked up at the holder's current position and changed only
                        // while this card still shows the item the reward was granted for. Each
                        // entry in the adapter data is expected to be an ItemWrapper.
                        val position = bindingAdapterPosition
                        // A negative position (for example -1 once the holder is no longer bound)
                        // gives a null item, so nothing is changed.
                        val item = if (position < 0) null else data?.get(position)
                        val entity = item as ItemWrapper?
                        val itemData = entity?.itemData
                        // This is a reference comparison, so an item that is equal but is a
                        // different instance is left untouched.
                        if (itemData is WiChildItemInfo && itemData === rewardedItem) {
                            // "1" matches neither badge case in updateTypeIcon, so the ad or VIP
                            // badge is removed.
                            itemData.wallpaperType = "1"
                            // The payload makes the adapter call dispatchPayloads, which redraws
                            // only the title badge instead of rebinding the whole card.
                            bindingAdapter?.notifyItemChanged(position, "IS_ad")
                        }
                    }
                })
            }
        }
        // Needs the holder to be attached to an activity when it is set up; a null activity throws
        // here.
        adHelper = RewardAdController(context, activity!!, rewardCallback)

        binding?.run {
            ivBack.setOnClickListener(this@WiChargeHolder)
            tvStart.setOnClickListener(this@WiChargeHolder)
            llActionLayout.ivChargeSetting.setOnClickListener(this@WiChargeHolder)
            llActionLayout.ivShare.setOnClickListener(this@WiChargeHolder)
            llActionLayout.ivPreview.setOnClickListener(this@WiChargeHolder)
            // 设置标题栏的监听器为当前对象
            titleBar.setOnTitleBarListener(this@WiChargeHolder)
            bindingAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only the first payload is checked, and only "IS_ad" is handled; any other payload leaves the
     * views as they are.
     */
    override fun dispatchPayloads(item: WiChildItemInfo?, payloads: List<Any>) {
        if (binding!=null&&payloads[0]=="IS_ad"){
            // 更新壁纸类型图标
            updateTypeIcon(binding!!,item!!)
        }
    }

    /**
     * 更新壁纸类型水印图标
     * @param binding 布局绑定对象
     * @param item 壁纸数据
     */
    fun updateTypeIcon(binding: WiItemChargeVideoBinding, item: WiChildItemInfo) {
        // "2" shows the ad badge and "3" shows the VIP badge. Any other value, including null and
        // the "1" set after a reward, clears the title's left drawable.
        when (item.wallpaperType) {
            "2" -> {
                val drawable = ContextCompat.getDrawable(context, R.mipmap.wi_ic_advertis_detail)!!
                // setCompoundDrawables draws the drawable within its bounds, so the bounds are set
                // to the intrinsic size first; otherwise the icon would have zero size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvTitle.setCompoundDrawables(drawable, null, null, null)
            }
            "3" -> {
                val drawable = ContextCompat.getDrawable(context, R.mipmap.wi_ic_vip)!!
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvTitle.setCompoundDrawables(drawable, null, null, null)
            }
            else -> {
                binding.tvTitle.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * 奖励提示可见时将其隐藏
     * @return 是否隐藏了奖励提示
     */
    fun hideRewardTips(): Boolean {
        // INVISIBLE hides the tips but keeps their layout space. onRightClick is what makes them
        // visible.
        if (binding?.clRewardTips?.visibility == View.VISIBLE) {
            binding?.clRewardTips?.visibility = View.INVISIBLE
            return true
        }
        return false
    }

    /**
     * 点击事件处理方法
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        super.onClick(v)
        // While the reward tips are showing, any click only dismisses them and the button's action
        // does not run.
        if (hideRewardTips()) {
            return
        }

        // 如果布局绑定对象不为空
        if (binding != null) {
            // 如果被点击的是充电设置按钮
            if (v == binding!!.llActionLayout.ivChargeSetting) {
                // 打开充电设置页面
                navigateFromContext(context, "/widget/activity/WiChargeSettingActivity")
            } else if (v == binding!!.llActionLayout.ivShare) { // 如果被点击的是分享按钮
                // Share flow: onProceed shares directly. onResult(true) shows a rewarded ad with
                // function id 0, and onResult(false) shares directly. If the ad controller's
                // fallback is confirmed, the member page opens, and a successful result also
                // shares.
                VipActionGate.openWithAdCheck(
                    mView = view!!, activity = activity!!,
                    adType = childItemInfo?.wallpaperType,
                    startActivityLauncher = dataInfo!!,
                    object : VipActionGate.ActionCallback {
                        override fun onProceed() {
                            this@WiChargeHolder.openShare()
                        }

                        override fun onResult(freeEnough: Boolean) {
                            if (freeEnough) {
                                // Both `!!` here need adHelper to be non-null, which holds once
                                // setupViews has run. The trailing 0 comes back as funcId in
                                // onRewardGranted.
                                adHelper?.showRewardAd(
                                    activity = activity!!,
                                    freeCount = adHelper?.getFreeCountTime()!!,
                                    onConfirm = object : RewardFallbackCallback {
                                        override fun onConfirm() {
                                            // Uses a different order source from the gate's own
                                            // builder below, so a member purchase from the
                                            // ad-limit popup is told apart from one made through
                                            // the direct entry.
                                            MemberManager.openMemberPage(
                                                activity = activity!!,
                                                startActivityLauncher = dataInfo!!,
                                                callback = object : MemberCallback {
                                                    override fun onResult(success: Boolean) {
                                                        if (success) {
                                                            this@WiChargeHolder.openShare()
                                                        }
                                                    }
                                                },
                                                builder = BizMemberBean.Builder()
                                                    .setFunctionPage("充电动画详情页")
                                                    .setOrderFrom("充电动画详情-激励广告次数限制弹窗")
                                                    .setFunction("充电动画详情页")
                                                    .setFunctionId(1306L)
                                                    .build()
                                            )
                                        }
                                    }, 0
                                )
                            } else {
                                this@WiChargeHolder.openShare()
                            }
                        }
                    },

                    builder = BizMemberBean.Builder()
                        .setFunctionPage("充电动画详情页")
                        .setOrderFrom("充电动画详情-设为微信QQ皮肤")
                        .setFunction("充电动画详情页")
                        .setFunctionId(1306L)
                        .build()
                )
            } else if (v == binding!!.llActionLayout.ivPreview) { // 如果被点击的是预览按钮
                // Same flow as share, but the action is previewImage and the reward function id is
                // 1.
                VipActionGate.openWithAdCheck(
                    mView = view!!, activity = activity!!,
                    adType = childItemInfo?.wallpaperType,
                    startActivityLauncher = dataInfo!!,
                    object : VipActionGate.ActionCallback {
                        override fun onProceed() {
                            this@WiChargeHolder.previewImage()
                        }

                        override fun onResult(freeEnough: Boolean) {
                            if (freeEnough) {
                                adHelper?.showRewardAd(
                                    activity = activity!!,
                                    freeCount = adHelper?.getFreeCountTime()!!,
                                    object : RewardFallbackCallback {
                                        override fun onConfirm() {
                                            MemberManager.openMemberPage(
                                                activity = activity!!,
                                                startActivityLauncher = dataInfo!!,
                                                object : MemberCallback {
                                                    override fun onResult(success: Boolean) {
                                                        if (success) {
                                                            this@WiChargeHolder.previewImage()
                                                        }
                                                    }
                                                }, builder = BizMemberBean.Builder()
                                                    .setFunctionPage("充电动画详情页")
                                                    .setOrderFrom("充电动画详情-激励广告次数限制弹窗")
                                                    .setFunction("充电动画详情页")
                                                    .setFunctionId(1306L)
                                                    .build())
                                        }
                                    }, 1
                                )
                            } else
                                this@WiChargeHolder.previewImage()
                        }
                    },

                    builder = BizMemberBean.Builder()
                        .setFunctionPage("充电动画详情页")
                        .setOrderFrom("充电动画详情-设为壁纸")
                        .setFunction("充电动画详情页")
                        .setFunctionId(1306L)
                        .build()
                )
            } else if (v == binding!!.tvStart) {
                // The start flow needs the overlay permission before the gate is consulted at all.
                // Without it, the user is sent to the charge settings page instead.
                if (PermissionChecker.hasOverlayPermission(context)) {
                    // Same gate flow as share and preview; the action is showSuccessDialog and the
                    // reward function id is 2.
                    VipActionGate.openWithAdCheck(
                        mView = view!!, activity = activity!!,
                        adType = childItemInfo?.wallpaperType,
                        startActivityLauncher = dataInfo!!,
                        object : VipActionGate.ActionCallback {
                            override fun onProceed() {
                                this@WiChargeHolder.showSuccessDialog()
                            }

                            override fun onResult(freeEnough: Boolean) {
                                if (freeEnough) {
                                    adHelper?.showRewardAd(
                                        activity = activity!!,
                                        freeCount = adHelper?.getFreeCountTime()!!,
                                        object : RewardFallbackCallback {
                                            override fun onConfirm() {
                                                MemberManager.openMemberPage(
                                                    activity = activity!!,
                                                    startActivityLauncher = dataInfo!!,
                                                    object : MemberCallback {
                                                        override fun onResult(success: Boolean) {
                                                            if (success) {
                                                                this@WiChargeHolder.showSuccessDialog()
                                                            }
                                                        }
                                                    }, builder = BizMemberBean.Builder()
                                                        .setFunctionPage("充电动画详情页")
                                                        .setOrderFrom("充电动画详情-激励广告次数限制弹窗")
                                                        .setFunction("充电动画详情页")
                                                        .setFunctionId(1306L)
                                                        .build())
                                            }
                                        }, 2
                                    )
                                } else
                                    this@WiChargeHolder.showSuccessDialog()
                            }
                        },

                        builder = BizMemberBean.Builder()
                            .setFunctionPage("充电动画详情页")
                            .setOrderFrom("充电动画详情-设为动画")
                            .setFunction("充电动画详情页")
                            .setFunctionId(1306L)
                            .build()
                    )
                } else {
                    // Tells the user to turn on the floating-window permission from the charge
                    // animation settings page, which the next line opens.
                    ToastUtils2.show("请打开充电动画设置页开启悬浮权限")
                    navigateFromContext(context, "/widget/activity/WiChargeSettingActivity")
                }
            }
        }
    }

    /**
     * The first back tap only hides visible reward tips; a second tap asks the callback to finish
     * the page.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        // 左侧图标的点击事件处理方法
        if (hideRewardTips()) {
            return
        }
        callback?.finish()
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        // 标题的点击事件处理方法
        super.onTitleClick(titleBar)
    }

    /**
     * Reveals the reward tips. The next click on a button or the back icon hides them again,
     * without running that action.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        // 右侧图标的点击事件处理方法
        binding?.clRewardTips?.visibility = View.VISIBLE
    }

    /**
     * Opens the skin setting dialog for the current item's imagePic through the host callback.
     * Nothing happens when no callback is set.
     */
    fun openShare() {
        if (callback != null) {
            callback!!.showSkinSettingDialog(context, activity?.supportFragmentManager, childItemInfo?.imagePic)
        }
    }

    /**
     * Asks the host callback to show the wallpaper dialog for the current item's imagePic.
     */
    fun previewImage() {
        callback?.showWallpaperDialog(childItemInfo?.imagePic, activity?.supportFragmentManager)
    }

    /**
     * A null item returns early, so the previous childItemInfo and views stay as they were.
     */
    override fun bindItem(info: WiChildItemInfo?) {
        val itemInfo = info ?: return
        childItemInfo = itemInfo
        // Thumbnail choice: "Anim.MP4" with a first-frame image uses that frame (the extension
        // check ignores case), an mp4 without one uses the video URL itself, and a blank imagePic
        // gives an empty thumbnail.
        binding?.let { vb ->
            if (!itemInfo.imagePic.isNullOrBlank() && itemInfo.imagePic!!.lowercase(Locale.getDefault()).endsWith(".mp4")
                && !itemInfo.firstFrameImage.isNullOrBlank()
            ) {
                vb.videoView.setThumb(itemInfo.firstFrameImage!!)
            } else if (!itemInfo.imagePic.isNullOrBlank()) {
                vb.videoView.setThumb(itemInfo.imagePic!!)
            }else{
                vb.videoView.setThumb("")
            }

            updateTypeIcon(vb, itemInfo)

            // The level is converted to Int and used both for the progress bar and for the label,
            // for example 87 gives "87%". It is read only when the card is bound.
            val level = BatteryMonitor.getBatteryLevel(context).toInt()
            vb.progressBar.progress = level
            vb.tvBatteryLevel.text = "$level%"

        }
    }

    /**
     * Turns on the charge animation, saves the chosen URL and shows a success dialog. imagePic and
     * the activity's fragment manager must be non-null, or the `!!` throws.
     */
    fun showSuccessDialog() {
        AppSettings.setIsChargeAnim(true)
        AppSettings.setChargeUrl(childItemInfo?.imagePic!!)
        // The running check keeps the watchdog service from being started again when it is already
        // up.
        if (!WiWatchDogService.isRunning) WiWatchDogService.start(context)
        val manager = activity?.supportFragmentManager!!
        val fragment = SuccessDialogFragment.newInstance()
        fragment.setIconResId(com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_success)
        fragment.setTitle(context.getString(R.string.wi_set_success))
        fragment.setMessage(context.getString(R.string.wi_add_charge_to_see))
        // The dialog is added under the tag "dialog" on the activity's fragment manager.
        fragment.show(manager, "dialog")
    }


}
