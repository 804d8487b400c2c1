/*
 * Runs the launch screen. On a first run it shows a consent dialog after a delay, and once the
 * user agrees it starts the SDKs and the presenter; with consent already stored it goes straight
 * to the presenter. Presenter callbacks then step through ad config, optional login, guide-page
 * materials and offer materials, and each step may navigate away or load a splash ad. The splash
 * ad races a 10 s fallback countdown: closing the ad, a load failure or the end of the countdown
 * in the foreground calls goHome, which preloads ad slots and opens the main route while finishing
 * this screen. Shared flags let onResume decide whether to go home when the user comes back from
 * another page.
 */
package com.elvivan.implement_module_servicecenter.entrance

import me.charity.core.base.activity.BaseMvpActivity

import adpreload.AdPreloader
import privacy.PrivacyInitializeManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import ad.config.AdConfigHelper
import agreement.AgreementFlag as PrivacyHelper
import android.content.pm.ShortcutInfo
import aop.SingleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.implement_module_servicecenter.databinding.CsActivitySplashBinding
import com.elvivan.implement_module_servicecenter.widget.dialog.UserAgreementXPopup
import com.elvivan.implement_module_servicecenter.widget.dialog.UserRetainXPopup
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountTimer
import com.elvivan.lib_common_new.util.timer.OnCountDownListener as OnCountTimerListener
import com.elvivan.module.auth.constant.AuthConstant
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.config.AppConfig
import app.contract.ShortcutContract
import dagger.hilt.android.AndroidEntryPoint
import app.route.gone
import app.login.openLogin
import me.charity.core.bean.EventBusMessageEvent
import app.route.navigateTo
import app.splash.presenter.SplashPresenter
import app.servicecenter2.getServiceCenter
import app.servicecenter2.startWidgetModule
import toast.ToastUtils2
import app.user.UserInfoManager

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/servicecenter/entrance/SplashActivity")
class SplashActivity : Hilt_SplashActivity<CsActivitySplashBinding, ShortcutContract.ShortcutView, SplashPresenter>(),
    ShortcutContract.ShortcutView {

    /**
     * Set only by a load failure, so onResume still sends the user home when the failure arrived
     * while the screen was not resumed.
     */
    private var adLoadFailed = false
    /**
     * Set from the popup's onShow callback; the agreement timer reads it to stop and to avoid
     * showing a second dialog.
     */
    private var isAgreementPopupShown = false
    /**
     * Time of the last back press, used for the 2000 ms double-press exit window in onKeyDown.
     */
    private var lastBackPressTime = 0L
    /**
     * Set just before navigating to the VIP page or the guide pages; onResume pairs it with
     * showSplashAd to go home when the user returns.
     */
    private var hasNavigated = false
    private var isSplashAdShown = false
    private var isSplashAdClicked = false
    /**
     * Cleared once ad config is ready, so back presses are swallowed during the start-up chain;
     * onRequestFailed sets it again.
     */
    private var isBackEnabled = true
    /**
     * Holds the delayed splash-ad load; onDestroy clears it so a pending load cannot run after the
     * screen is gone.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    /**
     * 开屏广告兜底倒计时，结束时仍在前台则直接进入首页
     */
    private val countDownTimer: CountDownTimer by lazy {
        // Runs 10000 ms in 1000 ms steps. Because it is lazy, the first access builds it, and the
        // state checks in onPause and onResume count as an access.
        val timer = CountDownTimer(lifecycle, 10000L, 1000L)
        timer.setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
            override fun onFinish() {
                // When the countdown ends in the background it does not navigate.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    goHome()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
            }
        })
        timer
    }

    /**
     * 开屏
     */
    private val adManager: GMSplashADManager by lazy {
        val manager = GMSplashADManager()
        manager.setSplashAdListener(object : GMSplashADManager.SplashAdListener {
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // Closing the ad by any closeType goes home.
                countDownTimer.cancel()
                goHome()
            }

            override fun onSplashAdShow(ad: CSJSplashAd?) {
                countDownTimer.cancel()
                // The null-safe chain reads the manager's current ad, so the presenter receives
                // null when any link is missing.
                getPresenter().reportEcpm(adManager.splashAd?.mediationManager?.showEcpm?.ecpm)
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                // The countdown is cancelled here, so from now on only the foreground check below
                // or onResume leads home.
                adLoadFailed = true
                countDownTimer.cancel()
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    goHome()
                }
            }

            // Unlike a load failure, this neither cancels the countdown nor sets adLoadFailed, so
            // off-screen the countdown stays the fallback.
            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    goHome()
                }
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                countDownTimer.cancel()
                // Checks the manager's stored ad rather than the callback argument; without one,
                // it goes home only when resumed.
                if (adManager.splashAd != null) {
                    mBinding.adLayout.gone(false)
                    adManager.splashAd!!.showSplashView(mBinding.splashContainer)
                } else if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    goHome()
                }
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
            }

            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            }
        })
        manager
    }

    private var showSplashAd = true

    @SingleClick
    private fun startAgreementActivity(type: Int) {
        // Passes the type chosen in the dialog to AgreementActivity under the key "type".
        navigateTo("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    @SingleClick
    private fun showUserAgreementXPopup() {
        // Back presses and outside taps cannot dismiss it, so the user must answer through the
        // popup's own buttons.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    isAgreementPopupShown = true
                }
            })
            .asCustom(UserAgreementXPopup(this).apply {
                setOnAgreementClickListener { type ->
                    startAgreementActivity(type)
                }
                setOnXPopupClickListener { agree ->
                    if (agree) {
                        // Consent is recorded before the SDKs are started, and the SDKs are
                        // started only on an agree path. The start-up chain then continues the
                        // normal launch flow.
                        PrivacyHelper.setAgreed(true)
                        getServiceCenter(this)?.initMainProcess(application)
                        startWidgetModule(application)
                        hideBgGroup()
                        getPresenter().initData()
                    } else {
                        // Declining does not exit the app; it opens the retain popup.
                        showRetainXPopup()
                    }
                }
            })
            .show()
    }

    @SingleClick
    private fun showRetainXPopup() {
        // The retain popup only wires an agree path here; it has the same non-dismissable
        // settings.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(UserRetainXPopup(this).apply {
                // Runs the same four steps in the same order as the agree branch of the agreement
                // dialog.
                setOnAgreementClickListener {
                    PrivacyHelper.setAgreed(true)
                    getServiceCenter(this)?.initMainProcess(application)
                    startWidgetModule(application)
                    hideBgGroup()
                    getPresenter().initData()
                }
            })
            .show()
    }

    /**
     * 未同意协议时，延迟弹出用户协议弹窗
     */
    private fun startAgreementTimer() {
        // 2 s delay before the agreement dialog. A tick stops the timer once onShow has set the
        // flag; completion shows the dialog only if it is not already shown.
        val timer = CountTimer(lifecycle, 2000L)
        timer.setOnCountTimerListener(object : OnCountTimerListener {
            override fun onTick(millis: Long) {
                if (isAgreementPopupShown) {
                    timer.cancel()
                } else {
                    showUserAgreementXPopup()
                }
            }

            override fun onComplete(millis: Long) {
                if (!isAgreementPopupShown) {
                    showUserAgreementXPopup()
                }
            }
        })
        timer.start()
    }

    /**
     * Inverts the base class default for the title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Inverts the base class default; the event bus delivers the login event handled in
     * messageEventBusMain.
     */
    override fun isRegisterEventBus(): Boolean {
        return !super.isRegisterEventBus()
    }

    /**
     * showLoading has an empty body in this class, so this call has no visible effect here.
     */
    override fun onInitStarted() {
        showLoading(true)
    }

    override fun onAdConfigReady() {
        // From here until a request fails, onKeyDown swallows back presses.
        isBackEnabled = false
        getPresenter().loadVideoFormat()
        getPresenter().loadSplashMaterials()
        getPresenter().reportUserActive()
        PrivacyInitializeManager.initialize(this)
        // Log in first only when not logged in and login is required. Otherwise go on to the
        // guide pages, then the reloading pages.
        if (!AppConfig.isLogin() && AppConfig.isNeedLogin()) {
            // Once the user is logged in, or login is not required, this branch is skipped.
            getPresenter().initData()
        } else {
            getPresenter().loadBannerMaterials()
        }
    }

    /**
     * 初始化开屏广告
     */
    private fun initSplashAd() {
        // The AppConfig switch is only the default; a non-null remote config replaces both the
        // switch and the slot id.
        showSplashAd = AppConfig.isShowSplashAd()
        var splashID = "YOUR_SPLASH_CODE_ID"
        val bean: ADSenceConfigBean? = AdConfigHelper.loadAdConfig("gromoreSplash", "spashCodeLaunch")
        if (bean != null) {
            // Only status 1 enables the ad. A null spaceId falls back to the default id.
            showSplashAd = bean.status == 1
            splashID = bean.spaceId ?: "YOUR_SPLASH_CODE_ID"
        }
        if (!showSplashAd) {
            return
        }
        // Users who are neither members nor logged in wait 3000 ms before the countdown and the
        // load start, and everyone else starts at once. Both start together, so the 10 s fallback
        // covers the whole load.
        splashHandler.postDelayed({
            countDownTimer.start()
            adManager.loadSplashAd(this, splashID)
        }, if (!UserInfoManager.isMember && !AppConfig.isLogin()) 3000L else 0L)
    }

    /**
     * Reached when the banner list is empty. It loads the splash ad first, and only the first list
     * item is considered.
     */
    override fun showVipOfferMaterials(list: List<ReloadingBean>?) {
        initSplashAd()
        // When the list is empty and the ad is off, it goes home now; when the ad is on, the ad
        // callbacks or the countdown decide.
        if (list.isNullOrEmpty()) {
            if (!showSplashAd) {
                goHome()
            }
            return
        }
        val realRoutePath = list[0].realRoutePath
        if (realRoutePath.isNullOrEmpty()) {
            // Without a route, non-members get the VIP center. Members go home only when no ad
            // will run.
            if (!UserInfoManager.isMember) {
                hasNavigated = true
                navigateTo("/vip/VipCenterActivity", bundleOf("orderFrom" to "splash_page"))
            } else if (!showSplashAd) {
                goHome()
            }
            return
        }
        // Non-members follow the item's route with orderFrom "splash_page". Members behave as in
        // the branch above.
        if (!UserInfoManager.isMember) {
            hasNavigated = true
            navigateTo(realRoutePath, bundleOf("orderFrom" to "splash_page"))
        } else if (!showSplashAd) {
            goHome()
        }
    }

    /**
     * Preloading happens before navigation because the navigation finishes this screen.
     */
    private fun goHome() {
        preloadAds()
        navigateTo(AppConfig.getInstance().getMainActivityRoute(), isFinish = true)
    }

    /**
     * Each of the three config strings is parsed as a JSON list of strings only when it is
     * non-empty; preload runs even when all three are unset.
     */
    private fun preloadAds() {
        val preloader = AdPreloader()
        if (!AppConfig.adSlotInterstitialFullList.isNullOrEmpty()) {
            val adSlotInterstitialFullList: List<String> = GsonUtils.fromJson(
                AppConfig.adSlotInterstitialFullList,
                object : TypeToken<List<String>>() {}.type
            )
            preloader.setInterstitialFullList(adSlotInterstitialFullList)
        }
        if (!AppConfig.adSlotHorizontalNativeList.isNullOrEmpty()) {
            val adSlotHorizontalNativeList: List<String> = GsonUtils.fromJson(
                AppConfig.adSlotHorizontalNativeList,
                object : TypeToken<List<String>>() {}.type
            )
            preloader.setHorizontalNativeList(adSlotHorizontalNativeList)
        }
        if (!AppConfig.adSlotVerticalNativeList.isNullOrEmpty()) {
            val adSlotVerticalNativeList: List<String> = GsonUtils.fromJson(
                AppConfig.adSlotVerticalNativeList,
                object : TypeToken<List<String>>() {}.type
            )
            preloader.setVerticalNativeList(adSlotVerticalNativeList)
        }
        preloader.preload(this, AppConfig.adUserId, AppConfig.adUserData)
    }

    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        // The login event reruns onAdConfigReady. With AppConfig.isLogin() now true, that call
        // takes the banner-materials branch.
        if (messageEvent.eventCode == "EventLogin_1") {
            showLoading(true)
            onAdConfigReady()
        }
    }

    override fun showLogin() {
        openLogin()
    }

    /**
     * Both branches hide the background group. Only the agreed branch starts the presenter at
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without consent, only the agreement timer starts; the start-up chain waits for agreement.
        if (PrivacyHelper.isAgreed()) {
            hideBgGroup()
            getPresenter().initData()
        } else {
            hideBgGroup()
            startAgreementTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The video view is only touched when consent is stored, the same guard used in onPause
        // and onResume.
        if (PrivacyHelper.isAgreed()) {
            mBinding.bgVideoView.release()
        }
        KeyboardUtils.fixSoftInputLeaks(window)
        splashHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isBackEnabled) {
                return true
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a press at t=0 shows the toast, a press at t=1500 finishes all activities,
            // and a press at t=2500 would only show the toast again.
            if (currentTimeMillis - lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis
                ToastUtils2.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528")
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        if (PrivacyHelper.isAgreed()) {
            mBinding.bgVideoView.pause()
        }
        // The countdown is paused only in the state tested here, and onResume resumes it only from
        // state 2, so an unstarted or finished timer is left alone.
        if (countDownTimer.getState() == 1) {
            countDownTimer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (PrivacyHelper.isAgreed()) {
            mBinding.bgVideoView.resume()
        }
        if (countDownTimer.getState() == 2) {
            countDownTimer.resume()
        }
        // && binds tighter, so this reads adLoadFailed || (!showSplashAd && hasNavigated).
        // Example: a user returns from the VIP page with the ad off and goes home.
        if (adLoadFailed || !showSplashAd && hasNavigated) {
            goHome()
        }
    }

    /**
     * Re-enables back so the user can leave a screen whose request failed.
     */
    override fun onRequestFailed() {
        isBackEnabled = true
        showLoading(false)
    }

    override fun showBannerMaterials(list: List<ReloadingBean>?) {
        // Cleared before any branch, so even an empty list ends the first launch.
        AppConfig.isFirstLaunch = false
        initSplashAd()
        if (list.isNullOrEmpty()) {
            // With no banners, the chain moves on to the VIP offer materials.
            getPresenter().loadVipOfferMaterials()
            return
        }
        var filterList: ArrayList<ReloadingBean>? = null
        if (!AppConfig.isFaceFunctionEnabled()) {
            // Face items are removed only when the face feature is off. If filtering leaves
            // nothing, the unfiltered list is sent instead.
            filterList = list.filterTo(ArrayList()) { !AuthConstant.isFace(it.functionId) }
        }
        // Set before navigating so onResume can go home when the user returns and the ad is off.
        hasNavigated = true
        navigateTo("/servicecenter/entrance/GuidePageActivity",
            bundleOf("guidePageList" to if (filterList.isNullOrEmpty()) list else filterList)
        )
    }

    private fun hideBgGroup() {
        mBinding.bgGroup.gone(true)
    }

    /**
     * Nothing is done on completion; failures are handled in onRequestFailed.
     */
    override fun onRequestComplete() {
    }

    // This splash never asks for shortcuts or the trial state, so these two stay quiet.
    override fun showShortcuts(shortcuts: List<ShortcutInfo>?) {
    }

    override fun onTrialAuthResult(authorized: Boolean) {
    }

    /**
     * Empty body, so each call in this class leaves the UI unchanged.
     */
    fun showLoading(show: Boolean) {
    }
}
