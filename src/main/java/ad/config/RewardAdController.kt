/*
 * Runs a rewarded video ad behind a per-day free quota and reports a completed view through
 * RewardCallback. The constructor builds a GMRewardADManager tied to the activity lifecycle.
 * showRewardAd checks the quota and either loads an ad or offers membership in a bottom sheet.
 * After loading, onRewardVideoCached shows the ad, onRewardArrived records whether the reward was
 * earned, and onAdClose grants it and raises the day's count. The quota is a date stamp plus a
 * count kept in BizSettings, and every instance shares it.
 */
package ad.config

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvivan.gromore.GMRewardADManager
import com.talnovex.androidacts.implement_module_widget.wallpaper.dialog.WiBottomAdDialogFragment
import app.battery.BizConfigHolder
import app.battery.BizSettings
import app.battery.DateUtils2
import app.battery.MemberManager
import app.callback.ConfirmCallback
import app.settings.AppSettings
import text.StringUtils
import toast.ToastUtils2
import config.ConfigStore

/**
 * 激励视频广告控制器
 * 
 * 职责：
 * - 管理激励视频广告的初始化和显示
 * - 处理广告播放完成后的奖励发放
 * - 管理广告播放次数的限制
 */
class RewardAdController(
    mContext: Context,
    mActivity: FragmentActivity,
    mCallback: RewardCallback?,
    mFromType: Int = 0
) {
    companion object {
        const val FULL_REWARD_TYPE = 2
    }

    private var rewardAdManager: GMRewardADManager? = null
    var context: Context = mContext
    private var activity: FragmentActivity = mActivity
    private var callback: RewardCallback? = mCallback
    private var appContext: Context = mContext
    /**
     * Cleared by showRewardAd and set by onRewardArrived. onAdClose reads it to choose between granting the reward and
     * showing the "watch fully" toast.
     */
    private var rewardGranted = false
    /**
     * Stored from the last showRewardAd call and returned unchanged in onRewardGranted, so the
     * caller can tell which request the reward answers.
     */
    private var dialogType: Int = 0
    /**
     * Only FULL_REWARD_TYPE is told apart: on a granted reward it sets AppSettings.themeClicked to
     * true, and any other value sets it to false.
     */
    private var fromType: Int = mFromType

    init {
        initRewardAd()
    }

    /**
     * 获取激励视频免费次数
     */
    fun getFreeCountTime(): Int {
        val rewardedVideoAd = BizConfigHolder.getRewardedVideoAd()
        return if (rewardedVideoAd != null) {
            rewardedVideoAd.countTime()
        } else {
            2
        }
    }

    /**
     * 初始化激励视频广告
     */
    fun initRewardAd() {
        val manager = GMRewardADManager()
        manager.bindLifecycle(activity.lifecycle)
        manager.setUserInfo(
            MemberManager.getUserId(appContext).toString(),
            ConfigStore.getRewardExtra()
        )
        manager.setRewardListener(object : GMRewardADManager.RewardListener {
            override fun onAdClose() {
                if (rewardGranted) {
                    if (fromType == FULL_REWARD_TYPE) {
                        AppSettings.themeClicked = true
                    } else {
                        AppSettings.themeClicked = false
                    }
                    callback?.onRewardGranted(dialogType)
                    // The count rises only when the reward was earned, so closing early does not
                    // use up a free view.
                    updateDailyCount()
                } else {
                    ToastUtils2.show("亲~完整观看视频才能使用哦！")
                }
            }

            override fun onAdShow() {
                callback?.onAdShow()
            }

            override fun onError(code: Int, message: String?) {
                ToastUtils2.show("视频加载失败，请稍后重试！")
            }

            override fun onRewardArrived(rewarded: Boolean, rewardType: Int, extras: Bundle?) {
                // 关闭广告时根据此标记发放奖励
                rewardGranted = rewarded
            }

            // The ad plays as soon as it is cached, so one loadAd call is enough and callers need
            // no separate show step.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                manager.showAd(activity)
            }

            override fun onVideoError() {
                ToastUtils2.show("视频加载失败，请稍后重试！")
            }
        })
        rewardAdManager = manager
    }

    /**
     * 显示激励视频广告
     * @param activity 用于展示的Activity
     * @param freeCount 免费次数
     * @param onConfirm 确认回调
     * @param dialogType 对话框类型
     */
    fun showRewardAd(
        activity: FragmentActivity,
        freeCount: Int,
        onConfirm: ConfirmCallback?,
        dialogType: Int = 0
    ) {
        this.dialogType = dialogType
        // Reset before each load so that a reward from an earlier play cannot carry over to this
        // one.
        rewardGranted = false
        // A count stamped on an earlier day no longer holds: the day's free views start again.
        val stamp = BizSettings.getAdJiLiTime()
        if (!StringUtils.isEmpty(stamp) &&
            DateUtils2.daysBetween(DateUtils2.parseDate(DateUtils2.getTodayDate()), DateUtils2.parseDate(stamp)) != 0
        ) {
            BizSettings.setAdJiLiCount(0)
        }
        // Example with freeCount 2: a stored count of 1 today loads an ad, and a rewarded close
        // raises the count to 2, so the next call opens the membership sheet. If the stamp were
        // from yesterday, the count would first drop to 0 and the ad would load.
        if (BizSettings.getAdJiLiCount() < freeCount) {
            // Stamping today before the ad plays means updateDailyCount normally finds a same-day
            // stamp and increments the count rather than resetting it.
            BizSettings.setAdJiLiTime(DateUtils2.getTodayDate().toString())
            rewardAdManager?.loadAd(
                activity,
                "YOUR_REWARD_AD_UNIT_ID"
            )
        } else {
            // 已超过免费次数，显示升级会员弹窗
            val bottomSheet = WiBottomAdDialogFragment.newInstance().apply {
                title = "您当日观看广告可免费使用次数已用完~"
                buttonText = "开通会员并保存"
                body = "取消"
                setOnConfirmListener {
                    onConfirm?.onConfirm()
                    dismiss()
                }
                setOnCancelListener {
                    dismiss()
                }
            }
            bottomSheet.show(activity.supportFragmentManager, "dialog")
        }
    }

    /**
     * 更新每日广告观看次数
     */
    fun updateDailyCount() {
        val today = DateUtils2.getTodayDate()
        if (!StringUtils.isEmpty(BizSettings.getAdJiLiTime())) {
            val daysDiff = DateUtils2.daysBetween(
                DateUtils2.parseDate(today),
                DateUtils2.parseDate(BizSettings.getAdJiLiTime())
            )

            // If the day changed between loading and closing, the count goes back to 0 and this
            // view is not counted.
            if (daysDiff == 0) {
                BizSettings.setAdJiLiCount(BizSettings.getAdJiLiCount() + 1)
            } else {
                BizSettings.setAdJiLiCount(0)
            }
        } else {
            BizSettings.setAdJiLiTime(today.toString())
            BizSettings.setAdJiLiCount(BizSettings.getAdJiLiCount() + 1)
        }
    }

    /**
     * 激励视频回调接口
     */
    interface RewardCallback {
        /**
         * Both methods have empty defaults, so implementers override only the events they need.
         */
        fun onRewardGranted(dialogType: Int) {}
        fun onAdShow() {}
    }
}
