/*
 * Runs the splash screen: it holds start-up behind a privacy agreement popup, then moves through a
 * chain of presenter calls that choose between guide pages, a VIP offer page, a splash ad or the
 * home screen. After agreement, or at once if already agreed, initData on the base presenter
 * starts the flow. An event-bus message triggers onAdConfigReady, and the overridden view
 * callbacks (showShortcuts, onTrialAuthResult, showBannerMaterials, showVipOfferMaterials) each
 * make the next presenter call. The splash ad is loaded through GMSplashADManager under a timeout
 * timer; its callbacks and the timers go home only while RESUMED, and onResume catches up on cases
 * missed while paused.
 */
package com.elvivan.module.basepage.activity

import agreement.AgreementFlag
import android.annotation.SuppressLint
import android.content.pm.ShortcutInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import aop.SingleClick
import callback.PopupCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountTimer
import com.elvivan.lib_common_new.util.timer.OnCountDownListener as CountTimerListener
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup
import com.elvivan.module.basepage.widget.dialog.UserRetainXPopup
import com.lxj.xpopup.core.BasePopupView
import app.contract.ShortcutContract
import javax.inject.Inject
import app.login.openLogin
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent
import mvp.BasePresenter
import mvp.BaseView
import com.lxj.xpopup.XPopup as Popups
import adpreload.AdPreloader
import app.splash.presenter.SplashPresenter
import privacy.PrivacyInitializeManager
import com.google.gson.reflect.TypeToken as GenericTypeHolder
import app.route.navigateTo
import app.servicecenter2.getMobClickAgentService
import app.servicecenter2.getServiceCenter
import app.servicecenter2.startWidgetModule
import app.media.ShortcutHelper
import app.media.SwitchConfigManager
import toast.ToastUtils2
import app.route.setVisible
import app.user.UserInfoManager

/**
 * Base class for splash activities; subclasses supply the two containers and the injected
 * presenter type P, while the base MVP class is fixed to SplashPresenter.
 */
abstract class BaseSplashMvpActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseMvpActivity<VB, ShortcutContract.ShortcutView, SplashPresenter>(),
    ShortcutContract.ShortcutView {
    /**
     * Built with 10000L and 1000L and started in requestSplashAd just before the ad load. Its
     * onFinish sends the user home if resumed, which caps how long a slow ad can hold the splash.
     * The ad show, render, fail and close callbacks cancel it. Being lazy, the state checks in
     * onPause and onResume create it even when no ad was ever requested.
     */
    private val timeoutTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            setListener(SplashTimeoutListener(this@BaseSplashMvpActivity))
        }
    }
    /**
     * Built with 5000L and 1000L and started only from onResume after an ad has rendered. When the
     * activity comes back while the ad is showing, this gives a bounded wait before going home.
     */
    private val fallbackTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 5000L, 1000L).apply {
            setListener(FallbackTimerListener(this@BaseSplashMvpActivity))
        }
    }
    /**
     * Created on first use in requestSplashAd. Its listener keeps a reference to this activity so
     * the callbacks can read and set the flags below.
     */
    private val splashAdManager: GMSplashADManager by lazy {
        GMSplashADManager().apply {
            setSplashAdListener(SplashAdListener(this@BaseSplashMvpActivity))
        }
    }
    /**
     * Set by render or load failure; onResume reads it to go home when the failure happened while
     * the activity was not resumed.
     */
    private var splashRenderFailed = false
    /**
     * Set once the ad view has been put into the ad container; onResume then hides the splash
     * container and starts the fallback timer.
     */
    private var splashAdRendered = false
    private var agreementPopupShown = false
    private var hasPendingAd = false
    private var hasPendingJump = false

    @Inject
    lateinit var mSplashPresenter: P

    /**
     * Starts true, so onResume's no-ad branch stays off until requestSplashAd has really decided
     * that there is no ad.
     */
    private var hasSplashAd = true
    /**
     * Set before leaving for a guide or offer page, so that on return with no ad onResume goes
     * home.
     */
    private var navigatedAway = false

    abstract fun getSplashContainer(): ViewGroup?
    abstract fun getSplashAdContainer(): ViewGroup?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is attached as the view of the injected presenter; the cast to V is
        // unchecked, so subclasses must implement V.
        mSplashPresenter.attachView(this as V)
        // Users who have already agreed skip the agreement popup and go straight to the
        // start-up chain.
        if (AgreementFlag.isAgreed()) {
            mvpPresenter.initData()
        } else {
            startCountdownSplash()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The injected presenter is detached here; the base-class presenter behind mvpPresenter is
        // not touched in this method.
        mSplashPresenter.detachView()
    }

    private var exitGuardEnabled = true
    private var lastBackPressTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the guard off, back presses are consumed with no toast and no exit.
            if (!exitGuardEnabled) return true
            val now = System.currentTimeMillis()
            // A second back press within 2000 ms makes the exit call, and the first press only
            // shows the toast. Back always returns true, so it never closes this activity
            // directly. Once onAdConfigReady clears the guard, back is swallowed.
            if (now - lastBackPressTime > 2000L) {
                lastBackPressTime = now
                ToastUtils2.show("再按一次退出应用")
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The timeout timer is paused only when getState() returns 1, and onResume resumes it only
        // on 2, so time spent in the background does not count toward the ad timeout.
        if (timeoutTimer.getState() == 1) {
            timeoutTimer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The splash container is hidden again on every resume after the ad rendered, undoing the
        // re-show done in onSplashRenderSuccess when rendering happened off-screen.
        if (splashAdRendered) {
            LogUtils.e("baseSpalshMvp", "onResume")
            fallbackTimer.start()
            getSplashContainer()?.let { setVisible(it, false) }
        }
        if (timeoutTimer.getState() == 2) {
            timeoutTimer.resume()
        }
        // Example: the ad load fails while another page is on top, so onSplashLoadFail skips
        // navigation; on return this branch waits 1000 ms and goes home if the activity is still
        // RESUMED.
        val shouldLaunch = splashRenderFailed || (!hasSplashAd && navigatedAway)
        if (shouldLaunch) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    startActivityAndPreloadAds()
                }
            }, 1000L)
        }
    }

    fun isAgreedPrivacy(): Boolean = AgreementFlag.isAgreed()

    /**
     * 计时弹出用户协议弹窗，已弹出则取消计时
     */
    private fun startCountdownSplash() {
        // Ticks keep asking for the popup until its onShow callback sets agreementPopupShown; the
        // next tick after that cancels the timer.
        val countTimer = CountTimer(lifecycle, 2000L)
        countTimer.setListener(object : CountTimerListener {
            override fun onTick(l: Long) {
                if (agreementPopupShown) {
                    countTimer.cancel()
                } else {
                    showUserAgreementPopup() // 弹个人信息与隐私保护指引窗口
                }
            }

            override fun onFinish(l: Long) = showUserAgreementPopup()
        })
        countTimer.start()
    }

    // 个人信息与隐私保护指引弹框
    open fun showUserAgreementPopup() {
        // The click callback's boolean picks the path: true takes the agree path, false opens the
        // retain popup. Agreement links open AgreementActivity with the link's type.
        val popup = UserAgreementXPopup(this).apply {
            setOnAgreementClickListener { startAgreementActivity(it) }
            setOnXPopupClickListener {
                if (it) initSdksAndContinue()
                else showUserRetainPopup()
            }
        }
        // Back and outside touches cannot dismiss it, so the user has to press one of the popup's
        // buttons to move on.
        Popups.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(object : PopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                    agreementPopupShown = true
                }
            })
            .asCustom(popup).show()
    }

    // 引导挽留窗口
    private fun showUserRetainPopup() {
        val popup = UserRetainXPopup(this).apply {
            // The only listener set here leads to initSdksAndContinue, the same path as agreeing
            // in the first popup.
            setOnAgreementClickListener { initSdksAndContinue() }
        }
        Popups.Builder(this)
            .isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup).show()
    }

    // 打开协议页面
    @SingleClick
    private fun startAgreementActivity(type: Int) {
        navigateTo(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    /**
     * 同意协议后初始化并继续
     */
    open fun initSdksAndContinue() {
        // The flag is saved before the SDKs start, and only then does initData run, which leads
        // to showVipOfferMaterials.
        AgreementFlag.setAgreed(true)
        getServiceCenter(this)?.initMainProcess(application)
        startWidgetModule(application)
        mvpPresenter.initData()
    }

    override fun showVipOfferMaterials(banners: List<ReloadingBean>?) {
        // The ad request is made before the banner checks, so when an ad is enabled the ad
        // callbacks, not this method, decide when to go home for members.
        requestSplashAd()
        if (banners.isNullOrEmpty()) {
            if (!hasSplashAd) {
                startActivityAndPreloadAds()
            }
            return
        }
        // Only the first banner is used. Non-members are always sent to an offer page (the server
        // URL when it has no route, its own route otherwise), while members go home at once only
        // if there is no ad.
        if (banners[0].realRoutePath.isNullOrEmpty()) {
            if (!UserInfoManager.isMember) {
                navigatedAway = true
                navigateTo(
                    getServiceCenter(this)!!.getServerUrl(),
                    bundleOf("orderFrom" to "splash_page")
                )
            } else if (!hasSplashAd) {
                startActivityAndPreloadAds()
            }
        } else {
            if (!UserInfoManager.isMember) {
                navigatedAway = true
                banners[0].jumpToAnyWhereWithRoute(
                    this, bundleOf("orderFrom" to "splash_page")
                )
            } else if (!hasSplashAd) {
                startActivityAndPreloadAds()
            }
        }
    }

    /**
     * 加载开屏广告 Gromore
     */
    private fun requestSplashAd() {
        // The default switch is used unless the JSON config parses. Then status == 1 enables the
        // ad and a non-null spaceId replaces the ID. Example: a default of true with config status
        // 0 gives no ad.
        hasSplashAd = SwitchConfigManager.isDefaultADShow
        var splashID = "YOUR_SPLASH_CODE_ID"
        ADConfigProvider.getAdConfigJson("gromoreSplash", "spashCodeLaunch")?.run {
            GsonUtils.fromJson(toString(), ADSenceConfigBean::class.java)?.run {
                hasSplashAd = status == 1
                splashID = spaceId ?: splashID
            }
        }
        // Both containers are needed to show an ad, so a subclass that returns null for either
        // turns the ad off and lets callers go home directly.
        if (getSplashContainer() == null || getSplashAdContainer() == null) {
            hasSplashAd = false
        }
        if (hasSplashAd) {
            // Members load at once, others after 1000 ms; the timeout timer starts in the same
            // runnable, so the delay does not count toward it.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    timeoutTimer.start()
                    splashAdManager.loadSplashAd(this, splashID)
                    LogUtils.e("baseSpalshMvp", "startLoadAd")
                },
                if (UserInfoManager.isMember) 0L else 1000L
            )
        }
    }

    /**
     * Both overrides return the opposite of the base-class default, whatever that default is.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun isRegisterEventBus(): Boolean = !super.isRegisterEventBus()

    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        // Only this event code starts onAdConfigReady; all other codes are ignored.
        when (messageEvent.eventCode) {
            "EventLogin_1" -> onAdConfigReady()
        }
    }

    /**
     * Casts the base-class presenter on each access; this is a different object from the injected
     * mSplashPresenter.
     */
    private val mvpPresenter: SplashPresenter get() = getPresenter() as SplashPresenter

    override fun onAdConfigReady() {
        // From here on back presses are swallowed; updateShortcutsByVersion runs last and starts
        // the shortcut, trial-auth and banner or offer chain.
        exitGuardEnabled = false
        mvpPresenter.loadVideoFormat()
        mvpPresenter.loadSplashMaterials()
        mvpPresenter.reportUserActive()
        PrivacyInitializeManager.initialize(this)
        updateShortcutsByVersion()
    }

    override fun showLogin() = openLogin(this)

    override fun showShortcuts(shortcuts: List<ShortcutInfo>?) {
        if (!shortcuts.isNullOrEmpty()) {
            // A null or empty result keeps the previous shared shortcut list. Otherwise the list
            // is replaced. checkTrialAuth runs in both cases.
            if (ShortcutHelper.shortcutInfoList.isNotEmpty()) ShortcutHelper.shortcutInfoList
                .clear()
            ShortcutHelper.shortcutInfoList.addAll(shortcuts)
        }
        mvpPresenter.checkTrialAuth()
    }

    override fun onInitStarted() {}

    /**
     * An empty list falls back to showSplashOrGoNext. Otherwise the ad is requested and the guide
     * page opens over it, so the ad callbacks find the activity not RESUMED.
     */
    override fun showBannerMaterials(bannerBeans: List<ReloadingBean>?) {
        // This flag is reset before the list is handled, so later onTrialAuthResult calls go to
        // showSplashOrGoNext.
        SwitchConfigManager.isStartGuideVIPActivity = false
        if (bannerBeans.isNullOrEmpty()) {
            showSplashOrGoNext()
            return
        }
        requestSplashAd()
        // Face entries are dropped unless reloading is shown. Example: if all three banners are
        // face entries the filtered list is empty and all three are passed on unchanged.
        val guideList = if (!SwitchConfigManager.isReloadingShow) {
            bannerBeans.filterNot { AuthConstant.isFace(it.functionId) }
        } else bannerBeans
        navigatedAway = true
        navigateTo(
            "/servicecenter/entrance/GuidePageActivity",
            bundleOf(
                "guidePageList" to
                    if (guideList.isNullOrEmpty()) bannerBeans else guideList
            )
        )
    }

    override fun onTrialAuthResult(authorized: Boolean) {
        // The auth result is stored as the config-ready flag that showSplashOrGoNext reads.
        SwitchConfigManager.configReady = authorized
        // When the guide flag is still set, banners are loaded first; showBannerMaterials clears
        // the flag, so later results go to showSplashOrGoNext.
        if (SwitchConfigManager.isStartGuideVIPActivity) mvpPresenter.loadBannerMaterials()
        else showSplashOrGoNext()
    }

    /**
     * 动态快捷方式
     */
    private fun updateShortcutsByVersion() {
        // Dynamic shortcuts need API 25 (N_MR1), so older devices go straight to checkTrialAuth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) mvpPresenter.loadShortcutMaterials()
        else mvpPresenter.checkTrialAuth()
    }

    /**
     * 配置就绪时更新快捷方式并刷新，否则加载开屏广告
     */
    private fun showSplashOrGoNext() {
        // Both branches clear the dynamic shortcuts. When config is ready they are rebuilt from
        // the list stored by showShortcuts and the VIP offer is loaded; otherwise the splash ad is
        // requested and the app goes home at once if there is none.
        if (SwitchConfigManager.configReady) {
            ShortcutHelper.removeAllShortcuts(this)
            ShortcutHelper.updateShortcuts(this, ShortcutHelper.shortcutInfoList)
            mvpPresenter.loadVipOfferMaterials()
        } else {
            ShortcutHelper.removeAllShortcuts(this)
            requestSplashAd()
            if (!hasSplashAd) startActivityAndPreloadAds()
        }
    }

    /**
     * 进入首页方法
     */
    @SingleClick
    private fun startActivityAndPreloadAds() {
        // Ad slots are configured and preloading starts before the home route opens with isFinish
        // set.
        loadAdSlotConfigs()
        openServiceCenterHome()
    }

    override fun finish() {
        // Every call to finish records the "home.enter" event before the activity finishes.
        getMobClickAgentService(this)?.onEventObject(this, "home.enter")
        super.finish()
    }

    private fun loadAdSlotConfigs() {
        val preloader = AdPreloader()
        val config = SwitchConfigManager
        // Each slot list is parsed only when its JSON string is non-null and non-empty; preload
        // below is called even when no list was set.
        if (config.getInterstitialFullSlots()?.isNotEmpty() == true) {
            val adSlotInterstitialFullList: List<String> = GsonUtils.fromJson(
                config.getInterstitialFullSlots(),
                InterstitialFullListType().type
            )
            preloader.setInterstitialFullList(adSlotInterstitialFullList)
        }
        if (config.getHorizontalNativeSlots()?.isNotEmpty() == true) {
            val adSlotHorizontalNativeList: List<String> = GsonUtils.fromJson(
                config.getHorizontalNativeSlots(),
                HorizontalNativeListType().type
            )
            preloader.setHorizontalNativeList(adSlotHorizontalNativeList)
        }
        if (config.getVerticalNativeSlots()?.isNotEmpty() == true) {
            val adSlotVerticalNativeList: List<String> = GsonUtils.fromJson(
                config.getVerticalNativeSlots(),
                VerticalNativeListType().type
            )
            preloader.setVerticalNativeList(adSlotVerticalNativeList)
        }
        preloader.preload(
            this,
            config.groMorePreloadRequestNum,
            config.groMorePreloadRequestInterval
        )
    }

    open fun openServiceCenterHome() {
        // getServiceCenter must return non-null here, since the !! throws otherwise; the channel
        // ID is used as the route.
        navigateTo(
            getServiceCenter(this)!!.getChannelId(),
            isFinish = true
        )
    }

    // ========================================
    // 嵌套类
    // ========================================

    /** 超时计时 */
    private class SplashTimeoutListener(private val activity: BaseSplashMvpActivity<*, *, *>) :
        CountDownTimer.OnCountDownListener {
        /**
         * Ticks are ignored; only the end of the timeout counts, and it goes home only while the
         * activity is RESUMED, leaving other cases to onResume.
         */
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.startActivityAndPreloadAds()
            }
        }
    }

    /** 兜底计时 */
    private class FallbackTimerListener(private val activity: BaseSplashMvpActivity<*, *, *>) :
        CountDownTimer.OnCountDownListener {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Ticks and cancel only log.
            LogUtils.e("baseSpalshMvponTick")
        }

        override fun onCancel(millis: Long) {
            LogUtils.e("baseSpalshMvponCancel")
        }

        /**
         * Goes home when the fallback wait ends while resumed; if the activity is paused by then,
         * nothing happens here.
         */
        override fun onFinish() {
            LogUtils.e("baseSpalshMvp", "onFinish", activity.lifecycle.currentState)
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.startActivityAndPreloadAds()
            }
        }
    }

    /** 广告回调 */
    private class SplashAdListener(private val activity: BaseSplashMvpActivity<*, *, *>) :
        GMSplashADManager.OnSplashAdListener {
        /**
         * The timeout is cancelled once the ad is on screen. The eCPM is read through a null-safe
         * chain, so reportEcpm may get null.
         */
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            LogUtils.e("baseSpalshMvp", "onSplashAdShow")
            activity.timeoutTimer.cancel()
            val splashPresenter = activity.mvpPresenter
            val ecpm = activity.splashAdManager.getSplashAd()?.mediationManager?.showEcpm?.ecpm
            splashPresenter.reportEcpm(ecpm)
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            LogUtils.e("baseSpalshMvp", "onSplashRenderSuccess")
            activity.timeoutTimer.cancel()
            // With an ad object, the ad view replaces the splash container. If the activity is not
            // resumed, the splash container is shown again and onResume hides it later. Without an
            // ad object it goes home if resumed.
            if (activity.splashAdManager.getSplashAd() != null) {
                activity.splashAdRendered = true
                activity.getSplashContainer()?.let { setVisible(it, false) }
                activity.splashAdManager.getSplashAd()!!.showSplashView(activity.getSplashAdContainer())
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    activity.getSplashContainer()?.let { setVisible(it, true) }
                }
            } else if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.startActivityAndPreloadAds()
            }
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            LogUtils.e("baseSpalshMvp", "onSplashRenderFail")
            // The failure flag is set before the resumed check so that onResume can go home later
            // if the activity is paused now.
            activity.splashRenderFailed = true
            activity.timeoutTimer.cancel()
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.startActivityAndPreloadAds()
            }
        }

        /**
         * Load success only logs; showing waits for onSplashRenderSuccess.
         */
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) =
            LogUtils.e("baseSpalshMvp", "onSplashLoadSuccess")

        override fun onSplashLoadFail(error: CSJAdError?) {
            LogUtils.e("baseSpalshMvp", "onSplashLoadFail")
            // Handled the same way as a render failure: the flag is set, the timeout is cancelled,
            // and it goes home now if resumed, otherwise on the next onResume.
            activity.splashRenderFailed = true
            activity.timeoutTimer.cancel()
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.startActivityAndPreloadAds()
            }
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) =
            LogUtils.e("baseSpalshMvp", "onSplashAdClick")

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            LogUtils.e("baseSpalshMvp", "onSplashAdClose")
            // Closing the ad goes home only while resumed; a close received while paused leaves
            // the next step to the fallback timer started in onResume.
            activity.timeoutTimer.cancel()
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.startActivityAndPreloadAds()
            }
        }
    }

    /**
     * Anonymous-style TypeToken subclasses keep the List<String> generic type at runtime so
     * GsonUtils can parse the slot JSON arrays.
     */
    private class InterstitialFullListType : GenericTypeHolder<List<String>>()
    private class HorizontalNativeListType : GenericTypeHolder<List<String>>()
    private class VerticalNativeListType : GenericTypeHolder<List<String>>()
}
