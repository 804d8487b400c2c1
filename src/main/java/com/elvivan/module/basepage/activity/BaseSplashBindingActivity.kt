/*
 * Drives the launch screen from privacy consent to the next page. Without stored consent, a
 * retrying timer shows the agreement popup, and agreeing (directly or through the retain popup)
 * runs initServices, which calls presenter.initData just as onCreate does when consent exists. The
 * view callbacks then chain: onAdConfigReady asks for shortcut materials or trial auth,
 * onTrialAuthResult picks guide banners or checkAgreementAndProceed, and these end in
 * proceedAfterSplash, a VIP or guide page, or an ad load. Splash ad callbacks, two lifecycle-bound
 * timers and the flags renderFailed, splashRendered, navigatedAway and adEnabled decide when
 * proceedAfterSplash runs, with onResume retrying cases that happened in the background.
 */
package com.elvivan.module.basepage.activity

import ad.AdSlotLoader

import aop.SingleClick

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
import com.elvivan.lib_common_new.util.timer.OnCountDownListener as OnCountTimerListener
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup
import com.elvivan.module.basepage.widget.dialog.UserRetainXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import app.contract.ShortcutContract

import app.route.setVisible

import privacy.PrivacyInitializeManager

import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent

import app.media.ShortcutHelper
import app.media.SwitchConfigManager

import navigation.navigateFromActivity

import app.splash.presenter.SplashPresenter

import privacy.AgreeConst

import app.servicecenter2.getMobClickAgentService
import app.servicecenter2.getServiceCenter
import app.servicecenter2.startWidgetModule

import tips.ErrorTips

import toast.ToastUtils2

import app.user.UserInfoManager

/**
 * Acts as its own ShortcutContract view, so SplashPresenter results arrive through the overrides
 * below; subclasses supply splashView and getSplashContainer.
 */
abstract class BaseSplashBindingActivity<VB : ViewBinding> :
    BaseMvpActivity<VB, ShortcutContract.ShortcutView, SplashPresenter>(), ShortcutContract.ShortcutView {

    private var serviceStarted = false
    private var adLoadDone = false
    /**
     * Set by the agreement popup's onShow; the startCountdown ticks stop retrying the popup once
     * it is true.
     */
    private var agreementPopupShown = false
    /**
     * Set when the user is sent to a VIP offer or guide page; with ads off, onResume then proceeds
     * after the user returns.
     */
    private var navigatedAway = false
    /**
     * Set once a rendered ad is put into splashView; every later onResume then starts
     * countdownTimer.
     */
    private var splashRendered = false
    /**
     * Set on ad load or render failure so that onResume proceeds if the failure happened while in the
     * background.
     */
    private var renderFailed = false
    /**
     * Time of the last armed back press; starting at 0 makes the first press always show the
     * toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Cleared in onAdConfigReady and never set again here, so from then on back presses are
     * swallowed.
     */
    private var backPressEnabled = true
    /**
     * Recomputed by every loadAdConfig call; callers read it right after that call to decide
     * whether to proceed without an ad.
     */
    private var adEnabled = true

    /**
     * Guards the ad load: started right before loadSplashAd and cancelled on load failure, render
     * success or failure, show and close; if it finishes first, the activity proceeds only while
     * resumed.
     */
    private val timeoutTimer by lazy {
        CountDownTimer(lifecycle, 10000, 1000).apply {
            setListener(TimeoutTimerListener(this@BaseSplashBindingActivity))
        }
    }

    /**
     * Started from onResume once an ad has rendered; when it finishes while resumed the activity
     * proceeds, unless show or close cancelled it first.
     */
    private val countdownTimer by lazy {
        CountDownTimer(lifecycle, 5000, 1000).apply {
            setListener(CountdownTimerListener(this@BaseSplashBindingActivity))
        }
    }

    /**
     * Created on first use with SplashAdCallback bound to this activity, which handles every ad
     * result.
     */
    private val splashAdManager by lazy {
        GMSplashADManager().apply {
            setSplashADListener(SplashAdCallback(this@BaseSplashBindingActivity))
        }
    }


    @SingleClick
    open fun showUserAgreementXPopup() {
        // The popup cannot be dismissed by back or an outside touch, so the user has to answer it.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    agreementPopupShown = true
                }
            })
            .asCustom(
                UserAgreementXPopup(this).apply {
                    // Agreement links open AgreementActivity with the clicked type as an extra.
                    setOnAgreementClickListener { type ->
                        startAgreementActivity(
                            type
                        )
                    }
                    // A refusal does not end the flow; it escalates to the retain popup, whose
                    // agreement click also lands in initServices.
                    setOnXPopupClickListener { agreed ->
                        if (agreed) {
                            initServices()
                        } else {
                            showRetainXPopup()
                        }
                    }
                }
            ).show()
    }

    @SingleClick
    private fun showRetainXPopup() {
        // Same non-dismissible setup as the agreement popup; only the agreement click is handled
        // here.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                UserRetainXPopup(
                    this
                ).apply {
                    setOnAgreementClickListener {
                        initServices()
                    }
                }
            ).show()
    }

    @SingleClick
    private fun startAgreementActivity(type: Int) {
        navigateFromActivity(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    private fun loadAdConfig() {
        // The global switch gives the default; a scene config found below overrides it.
        adEnabled = SwitchConfigManager.isDefaultADShow
        var splashCodeId = "YOUR_SPLASH_CODE_ID"
        ADConfigProvider.getAdConfigJson(
            "gromoreSplash",
            "spashCodeLaunch"
        )?.let {
            // Only status 1 enables ads; a missing spaceId falls back to the literal id above.
            val config = GsonUtils.fromJson(it.toString(), ADSenceConfigBean::class.java)
            if (config != null) {
                adEnabled = config.status == 1
                splashCodeId = config.spaceId ?: "YOUR_SPLASH_CODE_ID"
            }
        }
        // Without both containers the ad has nowhere to show, so ads are turned off whatever the
        // config says.
        if (getSplashContainer() == null || splashView == null) {
            adEnabled = false
        }
        // The return happens before anything is posted, so adEnabled is already final when the
        // caller checks it.
        if (!adEnabled) return

        // Members load at once; everyone else waits 1000 ms first.
        val delay = if (UserInfoManager.isMember) 0L else 1000L
        Handler(Looper.getMainLooper()).postDelayed({
            // A screen left during the delay neither starts the timer nor loads the ad.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
            timeoutTimer.start()
            splashAdManager.loadSplashAd(this, splashCodeId)
            LogUtils.e("baseSpalshMvp", "loadSplashAD")
        }, delay)
    }

    abstract val splashView: ViewGroup?
    abstract fun getSplashContainer(): ViewGroup?

    /**
     * Puts the rendered splash ad into splashView.
     */
    open fun showSplashAd() {
        // Does nothing when the manager holds no ad.
        splashAdManager.getSplashAd()?.showSplashView(splashView)
    }

    /**
     * Registers ad slots before leaving; navigateToService finishes this activity.
     */
    private fun proceedAfterSplash() {
        loadShortcuts()
        navigateToService()
    }

    private fun loadShortcuts() {
        // Each slot config is a JSON string array, parsed only when non-empty; e.g. ["a","b"]
        // becomes a two-item list, while a null or empty string leaves that slot list unset before
        // init.
        val endPointBean = AdSlotLoader()
        val config = SwitchConfigManager
        if (!config.getInterstitialFullSlots().isNullOrEmpty()) {
            val listType =
                InterstitialSlotListType().type
            val res = GsonUtils.fromJson<List<String>>(config.getInterstitialFullSlots(), listType)
            endPointBean.setInterstitialFullSlots(res)
        }
        if (!config.getHorizontalNativeSlots().isNullOrEmpty()) {
            val listType =
                HorizontalNativeSlotListType().type
            val res = GsonUtils.fromJson<List<String>>(config.getHorizontalNativeSlots(), listType)
            endPointBean.setHorizontalNativeSlots(res)
        }
        if (!config.getVerticalNativeSlots().isNullOrEmpty()) {
            val listType =
                VerticalNativeSlotListType().type
            val res = GsonUtils.fromJson<List<String>>(config.getVerticalNativeSlots(), listType)
            endPointBean.setVerticalNativeSlots(res)
        }
        endPointBean.init(
            this,
            config.getAdAppId(),
            config.getAdAppName()
        )
    }

    open fun navigateToService() {
        val serviceCenter = getServiceCenter()
        // The !! throws when no service center is available; the channel id is used as the route
        // and this activity finishes.
        navigateFromActivity(
            serviceCenter!!.getChannelId(),
            finishActivity = true
        )
    }

    /**
     * With configReady, the list gathered in showShortcuts replaces existing shortcuts and VIP
     * offers are requested; otherwise shortcuts are only removed and the ad config decides whether
     * to proceed at once.
     */
    private fun checkAgreementAndProceed() {
        if (SwitchConfigManager.configReady) {
            ShortcutHelper.removeAllShortcuts(this)
            ShortcutHelper.updateShortcuts(this, ShortcutHelper.shortcutInfoList)
            presenter.loadVipOfferMaterials()
        } else {
            ShortcutHelper.removeAllShortcuts(this)
            loadAdConfig()
            if (!adEnabled) {
                proceedAfterSplash()
            }
        }
    }

    private fun isAgreed(): Boolean {
        return AgreeConst.isAgree
    }

    override fun onTrialAuthResult(authorized: Boolean) {
        // The auth result is stored globally as configReady, which checkAgreementAndProceed reads.
        SwitchConfigManager.configReady = authorized
        // Guide banners take priority; showBannerMaterials clears this flag so the banner path is
        // not taken twice.
        if (SwitchConfigManager.isStartGuideVIPActivity) {
            presenter.loadBannerMaterials()
        } else {
            checkAgreementAndProceed()
        }
    }

    /**
     * Persists agreement before the SDK init. It ends in the same initData call that onCreate makes
     * once agreement exists.
     */
    open fun initServices() {
        AgreeConst.isAgree = true
        // With no service center the ?. skips main-process init, but the widget module and
        // initData still run.
        getServiceCenter()?.initMainProcess(application)
        startWidgetModule(application)
        presenter.initData()
    }

    override fun onAdConfigReady() {
        // Back is locked from here on; see backPressEnabled.
        backPressEnabled = false
        presenter.loadVideoFormat()
        presenter.loadSplashMaterials()
        presenter.reportUserActive()
        PrivacyInitializeManager.initialize(this)
        // Runs last; below API 25 it goes straight to checkTrialAuth.
        loadShortcutsByVersion()
    }

    private fun startCountdown() {
        // Retries the agreement popup: shown on start and on each tick until its onShow fires,
        // after which the next tick cancels the timer.
        val countTimer = CountTimer(lifecycle, 2000)
        countTimer.setListener(object : OnCountTimerListener {
            override fun onStart(millisUntilFinished: Long) {
                showUserAgreementXPopup()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (agreementPopupShown) {
                    countTimer.cancel()
                } else {
                    showUserAgreementXPopup()
                }
            }
        })
        countTimer.start()
    }

    /**
     * Inverts the base default for the title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    /**
     * Inverts the base default for EventBus registration, through which messageEventBusMain
     * receives events.
     */
    override fun isRegisterEventBus(): Boolean = !super.isRegisterEventBus()

    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        // A login event re-enters the flow at onAdConfigReady.
        if (messageEvent.eventCode == "EventLogin_1") {
            onAdConfigReady()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consent stored earlier skips both popups.
        if (AgreeConst.isAgree) {
            presenter.initData()
        } else {
            startCountdown()
        }
    }

    /**
     * [KeyEvent.KEYCODE_BACK]事件处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressEnabled) return true
            val currentTime = System.currentTimeMillis()
            // Presses more than 2000 ms apart only rearm: presses at 0 and 1500 ms finish all
            // activities, while at 0 and 2500 ms the second press just shows the toast again.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime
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
        // The timeout timer is paused here only from state 1 and resumed in onResume only from
        // state 2.
        if (timeoutTimer.state == 1) {
            timeoutTimer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // A rendered ad starts the countdown on each resume, and the container gets
        // setVisible(false).
        if (splashRendered) {
            LogUtils.e("baseSpalshMvp", "onResume")
            countdownTimer.start()
            getSplashContainer()?.setVisible(false)
        }
        if (timeoutTimer.state == 2) {
            timeoutTimer.resume()
        }
        // Proceeds after a return when the ad failed in the background, or when ads are off and
        // the user came back from a VIP or guide page; the check against RESUMED after 1000 ms
        // keeps a screen that was left again from navigating.
        if (renderFailed || (!adEnabled && navigatedAway)) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    proceedAfterSplash()
                }
            }, 1000)
        }
    }

    private fun loadShortcutsByVersion() {
        // Shortcut materials are requested only from API 25 (N_MR1), where dynamic shortcuts
        // exist; older devices go straight to trial auth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            presenter.loadShortcutMaterials()
        } else {
            presenter.checkTrialAuth()
        }
    }

    override fun showShortcuts(list: List<ShortcutInfo>?) {
        // A null or empty result keeps the previous list, and a non-empty one replaces it; both
        // then continue to checkTrialAuth.
        if (!list.isNullOrEmpty()) {
            if (ShortcutHelper.shortcutInfoList.isNotEmpty()) {
                ShortcutHelper.shortcutInfoList.clear()
            }
            ShortcutHelper.shortcutInfoList.addAll(list)
        }
        presenter.checkTrialAuth()
    }

    override fun showVipOfferMaterials(list: List<ReloadingBean>?) {
        // adEnabled is refreshed first because every branch below reads it; with ads on, the ad
        // callbacks handle leaving this screen.
        loadAdConfig()
        if (list.isNullOrEmpty()) {
            if (!adEnabled) {
                proceedAfterSplash()
            }
            return
        }
        // Only the first offer is used: non-members are sent to an offer page, while members
        // proceed now only when no ad will show.
        if (list[0].realRoutePath.isNullOrEmpty()) {
            if (!UserInfoManager.isMember) {
                navigatedAway = true
                val serviceCenter = getServiceCenter()
                // Without a route path, non-members go to the server URL page; the !! throws
                // without a service center.
                navigateFromActivity(
                    serviceCenter!!.getServerUrl(),
                    bundleOf("orderFrom" to "splash_page")
                )
            } else if (!adEnabled) {
                proceedAfterSplash()
            }
            return
        }
        if (!UserInfoManager.isMember) {
            navigatedAway = true
            // With a route, the offer item navigates by itself with the same orderFrom extra.
            list[0].jumpToAnyWhereWithRoute(this, bundleOf("orderFrom" to "splash_page"))
        } else if (!adEnabled) {
            proceedAfterSplash()
        }
    }

    override fun showBannerMaterials(list: List<ReloadingBean>?) {
        // Cleared first so that a later onTrialAuthResult takes the normal path.
        SwitchConfigManager.isStartGuideVIPActivity = false
        // With no banners, the normal agreement flow runs instead.
        if (list.isNullOrEmpty()) {
            checkAgreementAndProceed()
            return
        }
        loadAdConfig()
        // Face functions are left out of the guide pages while that feature is switched off
        val filteredList = if (!SwitchConfigManager.isReloadingShow) {
            list.filter { !AuthConstant.isFace(it.functionId) }
        } else {
            null
        }
        // Filtering that empties the list, or the feature being on (null), sends the full list;
        // e.g. three face-only items with the feature off still pass all three. navigatedAway lets
        // onResume proceed on return when ads are off.
        navigatedAway = true
        navigateFromActivity(
            "/servicecenter/entrance/GuidePageActivity",
            bundleOf("guidePageList" to if (filteredList.isNullOrEmpty()) list else filteredList)
        )
    }

    override fun onRequestFailed() {
        ErrorTips.show(this)
    }

    override fun onRequestComplete() {}

    /**
     * The tourist login failed: the login page takes over.
     */
    override fun showLogin() = navigateFromActivity("/login/entrance/LoginActivity", finishActivity = true)

    override fun onInitStarted() {}

    override fun finish() {
        // Each finish first logs the home.enter event when an analytics service exists.
        getMobClickAgentService()?.onEventObject(this, "home.enter")
        super.finish()
    }

    /**
     * Only onFinish acts: it proceeds past the splash when the timeout ends while the activity is
     * resumed.
     */
    private class TimeoutTimerListener(
        private val activity: BaseSplashBindingActivity<*>,
    ) : CountDownTimer.OnCountDownListener {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            LogUtils.e("baseSpalshMvp", "onFinish", activity.lifecycle.currentState)
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.proceedAfterSplash()
            }
        }
    }

    /**
     * Ends the period in which the ad is on screen: it proceeds when the countdown finishes while
     * resumed, and a cancel only logs.
     */
    private class CountdownTimerListener(
        private val activity: BaseSplashBindingActivity<*>,
    ) : CountDownTimer.OnCountDownListener {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.e("baseSpalshMvponTick")
        }

        override fun onFinish() {
            LogUtils.e("baseSpalshMvp", "onFinish", activity.lifecycle.currentState)
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.proceedAfterSplash()
            }
        }

        override fun onCancel(millisUntilFinished: Long) {
            LogUtils.e("baseSpalshMvponCancel")
        }
    }

    /**
     * Failure and close paths cancel the timeout and proceed only while resumed; failures also set
     * renderFailed so that onResume can proceed later.
     */
    private class SplashAdCallback(
        private val activity: BaseSplashBindingActivity<*>
    ) : GMSplashADManager.SplashADListener {

        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            LogUtils.e("baseSpalshMvponSplashLoadSuccess")
        }

        override fun onSplashLoadFail(error: CSJAdError?) {
            LogUtils.e("baseSpalshMvponSplashLoadFail")
            activity.renderFailed = true
            activity.timeoutTimer.cancel()
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.proceedAfterSplash()
            }
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            LogUtils.e("baseSpalshMvp", "onSplashRenderSuccess")
            activity.timeoutTimer.cancel()
            // The rendered ad is fetched again from the manager; a missing one is handled like a
            // failure, but without setting renderFailed.
            val gmSplashAD = activity.splashAdManager.getSplashAd()
            gmSplashAD?.let { splashAd ->
                activity.splashRendered = true
                activity.getSplashContainer()?.setVisible(false)
                activity.showSplashAd()
                // When the activity is not resumed, the container is made visible again; onResume
                // hides it once more and starts the countdown.
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    activity.getSplashContainer()?.setVisible(true)
                }
            } ?: run {
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    activity.proceedAfterSplash()
                }
            }
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            LogUtils.e("baseSpalshMvp", "onSplashRenderFail")
            activity.renderFailed = true
            activity.timeoutTimer.cancel()
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.proceedAfterSplash()
            }
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            LogUtils.e("baseSpalshMvp", "onSplashAdClick")
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            LogUtils.e("baseSpalshMvp", "onSplashAdClose")
            // Both timers are cancelled so that neither calls proceedAfterSplash again.
            activity.timeoutTimer.cancel()
            activity.countdownTimer.cancel()
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activity.proceedAfterSplash()
            }
        }

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            LogUtils.e("baseSpalshMvp", "onSplashAdShow")
            // Showing stops both timers, which leaves onSplashAdClose to end the splash; the shown
            // eCPM, possibly null, is reported.
            activity.timeoutTimer.cancel()
            activity.countdownTimer.cancel()
            activity.presenter.reportEcpm(
                activity.splashAdManager.getSplashAd()?.mediationManager?.showEcpm?.ecpm
            )
        }
    }

}
