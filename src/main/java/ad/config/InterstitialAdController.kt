/*
 * Loads and shows interstitial full-screen ads for one activity. The constructor builds a
 * GMInterstitialFullADManager whose listener shows the ad once it is cached, and forwards close,
 * completion and skip events to the optional callback. The show entry points check a scene config
 * and then call showByMode. showByMode limits loads per calendar day to the config's times value,
 * using persisted count and date pairs in BizSettings, one pair per mode. shouldShow and
 * pendingShow link showPreShowAd, showIfEligible and updateDisplayCount, so the order of calls
 * decides whether the pre-show count moves.
 */
package ad.config

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.battery.BizSettings
import app.battery.DateUtils2
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.gromore.GMInterstitialFullADManager
import text.StringUtils
import toast.ToastUtils2

class InterstitialAdController(
    mContext: Context,
    mActivity: FragmentActivity,
    mCallback: AdCallback?
) {

    /**
     * Each method has an empty default body, so an implementer overrides only the events it needs.
     */
    interface AdCallback {
        fun onSkippedVideo() {}
        fun onVideoComplete() {}
        fun onAdClosed() {}
    }

    private var adManager: GMInterstitialFullADManager? = null
    /**
     * Set by showPreShowAd and cleared by showPostShowAd and at the end of showIfEligible, so that
     * check runs at most once after each showPreShowAd.
     */
    private var shouldShow = true
    /**
     * True only from showPreShowAd until the next showPostShowAd or showIfEligible;
     * updateDisplayCount counts only while it is set.
     */
    private var pendingShow = false

    var appContext: Context = mContext
    private val context = mContext
    private val activity = mActivity
    private val callback = mCallback

    init {
        loadAd()
    }

    /** 加载插屏全屏广告 */
    fun loadAd() {
        val adManager = GMInterstitialFullADManager()
        adManager.bindLifecycle(activity.lifecycle)

        adManager.setAdListener(object : GMInterstitialFullADManager.AdListener {
            override fun onError(code: Int, message: String?) {
                ToastUtils2.show("视频加载失败，请稍后重试！")
            }

            // A loadAd call from showByMode ends here, and the ad is shown on the constructor's
            // activity, not on the one given to showByMode.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                // 缓存完成后展示广告
                adManager.showAd(activity)
            }

            override fun onAdClose() {
                callback?.onAdClosed()
            }

            override fun onVideoComplete() {
                callback?.onVideoComplete()
            }

            override fun onSkippedVideo() {
                callback?.onSkippedVideo()
            }
        })

        this.adManager = adManager
    }

    // ==================== 插屏广告 ====================

    /** 展示前置插屏 */
    fun showPreShowAd(activity: FragmentActivity) {
        pendingShow = true
        shouldShow = true
        val aDSenceConfigBean = AdConfigHelper.loadAdConfig("gromoreInterFull", "spashCodeLaunchAPP")
        val times = AdConfigHelper.getTimes(aDSenceConfigBean)
        if (AdConfigHelper.isEnabled(aDSenceConfigBean)) {
            showByMode(MODE_PRE_SHOW, activity, times)
        }
    }

    /** 展示后置插屏 */
    fun showPostShowAd(aDSenceConfigBean: ADSenceConfigBean?, activity: FragmentActivity) {
        pendingShow = false
        shouldShow = false
        if (AdConfigHelper.isEnabled(aDSenceConfigBean)) {
            showByMode(MODE_POST_SHOW, activity, AdConfigHelper.getTimes(aDSenceConfigBean))
        }
    }

    /** 初始插屏展示逻辑 */
    fun showIfEligible(isForeground: Boolean, isKeyguardLocked: Boolean) {
        pendingShow = false
        if (!shouldShow) return

        val aDSenceConfigBean = AdConfigHelper.loadAdConfig("gromoreInterFull", "spashCodeLaunchAPP")
        val times = AdConfigHelper.getTimes(aDSenceConfigBean)

        if (AdConfigHelper.isEnabled(aDSenceConfigBean)) {
            if (isForeground && !isKeyguardLocked) {
                // 没有可用的展示 eCPM 时直接返回
                val ecpm = adManager?.getFullScreenAd()?.mediationManager?.showEcpm?.ecpm
                // This return skips the final shouldShow = false, so a later call can try again.
                if (ecpm == null || StringUtils.isBlank(ecpm)) return
                val interval = AdConfigHelper.getProviderInterval()
                if (ecpm.toDouble().toInt() > interval) {
                    showByMode(MODE_PRE_SHOW, activity, times)
                }
            }
        }
        shouldShow = false
    }

    /** 更新插屏展示计数（前置） */
    fun updateDisplayCount() {
        // A stored date equal to today increments the count; any other stored date resets the
        // count to 0 without storing today; with no stored date it increments and records today.
        if (pendingShow) {
            val todayDate = DateUtils2.getTodayDate()
            if (!StringUtils.isBlank(BizSettings.getAdChaPingColderTime())) {
                if (DateUtils2.daysBetween(DateUtils2.parseDate(BizSettings.getAdChaPingColderTime()),
                        DateUtils2.parseDate(todayDate)) == 0) {
                    BizSettings.setAdChaPingColderCount(BizSettings.getAdChaPingColderCount() + 1)
                } else {
                    BizSettings.setAdChaPingColderCount(0)
                }
            } else {
                BizSettings.setAdChaPingColderCount(BizSettings.getAdChaPingColderCount() + 1)
                BizSettings.setAdChaPingColderTime(todayDate.toString())
            }
        }
    }

    /** 更新插屏展示计数（后置） */
    fun updateShowCount() {
        // Same rules as updateDisplayCount for the post-show pair, with no pendingShow check.
        val todayDate = DateUtils2.getTodayDate()
        if (!StringUtils.isBlank(BizSettings.getAdChaPingHotTime())) {
            if (DateUtils2.daysBetween(DateUtils2.parseDate(BizSettings.getAdChaPingHotTime()),
                    DateUtils2.parseDate(todayDate)) == 0) {
                BizSettings.setAdChaPingHotCount(BizSettings.getAdChaPingHotCount() + 1)
            } else {
                BizSettings.setAdChaPingHotCount(0)
            }
        } else {
            BizSettings.setAdChaPingHotCount(BizSettings.getAdChaPingHotCount() + 1)
            BizSettings.setAdChaPingHotTime(todayDate.toString())
        }
    }

    /**
     * 按模式展示插屏
     * @param mode 模式：1=前置，2=后置
     */
    fun showByMode(mode: Int, activity: FragmentActivity, times: Int) {
        // Each mode zeroes its count when the stored date is not today, loads only while the count
        // is below times, then runs its count update whether or not it loaded. With times 3 (and
        // pendingShow set for mode 1), counts 0, 1 and 2 each load and end at 1, 2 and 3; a
        // further same-day call loads nothing but still raises the count to 4. Any other mode
        // value does nothing.
        when (mode) {
            MODE_PRE_SHOW -> {
                val colderTime = BizSettings.getAdChaPingColderTime()
                if (!StringUtils.isBlank(colderTime) && DateUtils2.daysBetween(DateUtils2.parseDate(colderTime),
                        DateUtils2.parseDate(DateUtils2.getTodayDate())) != 0) {
                    BizSettings.setAdChaPingColderCount(0)
                }
                if (BizSettings.getAdChaPingColderCount() < times) {
                    // Storing today before the load makes the count update that follows see the
                    // same day, so it increments rather than resets.
                    BizSettings.setAdChaPingColderTime(DateUtils2.getTodayDate().toString())
                    adManager?.loadAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                updateDisplayCount()
            }
            MODE_POST_SHOW -> {
                val hotTime = BizSettings.getAdChaPingHotTime()
                if (!StringUtils.isBlank(hotTime) && DateUtils2.daysBetween(DateUtils2.parseDate(hotTime),
                        DateUtils2.parseDate(DateUtils2.getTodayDate())) != 0) {
                    BizSettings.setAdChaPingHotCount(0)
                }
                if (BizSettings.getAdChaPingHotCount() < times) {
                    BizSettings.setAdChaPingHotTime(DateUtils2.getTodayDate().toString())
                    adManager?.loadAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                updateShowCount()
            }
        }
    }

    companion object {
        /** 插屏模式：前置 */
        const val MODE_PRE_SHOW = 1
        /** 插屏模式：后置 */
        const val MODE_POST_SHOW = 2

    }
}
