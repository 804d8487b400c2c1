/*
 * Drives the login screen: it offers phone-plus-code, tourist and one-key login, and passes each
 * request to the injected presenter, which reports back through the LoginView methods overridden
 * here. On creation, initView starts a one-key pre-login. Result code 7000 opens the one-key auth
 * page. Any other code shows the mask layout and stops the loading animation. Phone and tourist
 * login need the agreement toggle; without it, the chosen path is stored in loginType and replayed
 * from the agreement popup. mType, injected from the route, picks which presenter calls run and
 * how the Back key behaves.
 */
package com.elvivan.lib_login.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import aop.Trace as TrackedAction
import auth.AuthHelper
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.OnCountDownListener as TimerListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_login.databinding.CsActivityLoginBinding
import com.lxj.xpopup.XPopup
import com.qiyukf.unicorn.api.Unicorn
import app.di.factory.LoginPresenter
import app.di.factory.LoginView
import dagger.hilt.android.AndroidEntryPoint
import app.route.ResourceLookup
import app.route.setVisible
import me.charity.core.bean.EventBusMessageEvent
import navigation.navigateFromActivity
import app.media.ShortcutHelper
import toast.ToastUtils2
import com.dylanc.tracker.PageTrackNode
import app.tracking.TrackingKeys
import app.user.UserInfoManager

/**
 * Route path used to open this screen; the injector in LoginActivity$$ARouter$$Autowired fills
 * mType from the "type" extra.
 */
@Route(path = "/login/entrance/LoginActivity")
@AndroidEntryPoint(BaseMvpActivity::class)
class LoginActivity : Hilt_LoginActivity<CsActivityLoginBinding, LoginView, LoginPresenter<LoginView>>(),
    LoginView {

    /**
     * Comes from the route's "type" extra, defaulting to 1. Values 1 and 2 choose between the
     * plain and the Ring variants of each presenter login call. Value 1 also resets the user state
     * when the screen opens and turns Back into a double-press exit.
     */
    @Autowired(name = "type")
    @JvmField
    var mType: Int = 1

    // 控制协议勾选状态，默认false
    private var agreementChecked = false

    // 记录登录类型：1-游客登录，2-手机号登录
    private var loginType = 0

    // 上次按返回键的时间
    private var lastBackPressTime = 0L
    /**
     * Created on the first startCountdown call. It runs 60000 ms in 1000 ms ticks, receives this
     * activity's lifecycle, and uses TimerCallback to update the code button.
     */
    private val countDownTimer by lazy {
        CountDownTimer(lifecycle, 60000, 1000).apply { setListener(TimerCallback(this@LoginActivity)) }
    }

    private class TimerCallback(private val activity: LoginActivity) : TimerListener {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division shows whole seconds, so 59400 ms left renders as 重新获取59s.
            activity.mBinding.getCode.text = "重新获取${millisUntilFinished / 1000}s"
        }

        /**
         * Re-enables the button that startCountdown disabled, so a new code can be requested.
         */
        override fun onFinish() {
            activity.mBinding.getCode.apply {
                text = "重新获取"
                isEnabled = true
            }
        }
    }

    /**
     * Disabling the button before starting stops repeat taps while the countdown runs; onFinish
     * restores it.
     */
    override fun startCountdown() {
        mBinding.getCode.isEnabled = false
        countDownTimer.start()
    }

    // 处理用户协议文本的显示及点击事件
    private fun setupAgreementText() {
        // 添加文本到TextView，并设置点击事件
        SpanUtils.with(mBinding.agreementText)
            .append("《用户协议》")
            .setClickSpan(
                ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.c_333333), false,
                // 跳转到用户协议页面，传递请求类型为1
                { startAgreementActivity(1) }
            )
            .append("、")
            .setForegroundColor(ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.c_333333))
            .append("《隐私政策》")
            .setClickSpan(
                ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.c_333333), false,
                // 跳转到隐私政策页面，传递请求类型为2
                { startAgreementActivity(2) }
            )
            .create()

        // A transparent highlight means tapping either clickable span leaves no colored background
        // behind.
        mBinding.agreementText.setHighlightColor(
            ResourceLookup.getColor(
                this, com.elvivan.module.common_new.R.color.transparent
            )
        )
        // Syncs the checkbox view with agreementChecked, which starts false.
        mBinding.userAgreement.isSelected = agreementChecked
    }

    // 设置遮罩层的可见性
    private fun setOverlayVisible(visible: Boolean) {
        mBinding.maskLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 统一处理loading状态的方法
    private fun setLoadingAnimation(isLoading: Boolean) {
        mBinding.loadingView.apply {
            if (isLoading) {
                // The animation only starts when the view is not yet visible, so repeated calls
                // such as resetLoginState don't restart one that is already running.
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.login_loading)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            } else {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    private fun initView() {
        mBinding.apply {
            setVisible(QQLogin, true)
            setVisible(wechatLogin, true)
            Unicorn.logout()
            // For mType 1, the code calls loginAsTourist(false, null), empties the cached user
            // info and removes app shortcuts, then shows the back button. Any other type shows the
            // tourist login button and bottom group instead.
            if (mType == 1) {
                UserInfoManager.loginAsTourist(false, null)
                UserInfoManager.fillUserInfo(UserInfoBean())
                ShortcutHelper.removeAllShortcuts(this@LoginActivity)
                setVisible(back, true)
            } else {
                setVisible(youkeLogin, true)
                setVisible(bottomGroup, true)
            }
            // The login button text is darkened only when the app_name resource equals this
            // literal.
            if (ResourceLookup.getString(this@LoginActivity, com.elvivan.module.res.R.string.app_name) == "灵秀") {
                loginButton.setTextColor(ResourceLookup.getColor(this@LoginActivity, me.charity.core.R.color.c_333333))
            }
            // Taps on these views are handled in onClick.
            addOnClickListener(getCode, loginButton, userAgreement, youkeLogin, back)
        }

        // 初始化隐藏遮罩层
        setOverlayVisible(false)
        // 初始化loading动画
        setLoadingAnimation(true)
        // 设置用户协议文本
        setupAgreementText()

        // 拉起极光一键登录
        AuthHelper.preLogin(this, object : AuthHelper.AuthListener {
            override fun onCancel(code: Int, msg: String?) {
                super.onCancel(code, msg)
            }

            override fun onResult(code: Int, msg: String?) {
                // Only code 7000 moves on to the one-key auth page. Any other result shows the
                // mask layout and stops the loading animation.
                if (code == 7000) {
                    startOneKeyLogin()
                } else {
                    setOverlayVisible(true)
                    setLoadingAnimation(false)
                }
            }
        })
    }

    /**
     * Inverts the base class answer on whether to create its title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    /**
     * Returns to the starting state: mask hidden and loading animation running.
     */
    override fun resetLoginState() {
        setOverlayVisible(false)
        setLoadingAnimation(true)
    }

    /**
     * Closes the one-key auth page, posts EventLogin_1 on the event bus, then finishes with
     * RESULT_OK.
     */
    override fun onLoginSuccess() {
        JVerificationInterface.dismissLoginAuthActivity()
        postEventBus(EventBusMessageEvent("EventLogin_1"))
        finishWithResult(Activity.RESULT_OK)
    }

    @TrackedAction
    private fun startAgreementActivity(type: Int) {
        navigateFromActivity(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf(
                "type" to type
            )
        )
    }

    @TrackedAction
    private fun processMobileLogin() {
        // Types other than 1 and 2 send nothing.
        when (mType) {
            1 -> {
                presenter.loginWithSms(
                    mBinding.phoneEdit.text.toString(),
                    mBinding.codeEdit.text.toString(), null
                )
            }

            2 -> {
                presenter.loginWithRing(
                    mBinding.phoneEdit.text.toString(),
                    mBinding.codeEdit.text.toString(), null
                )
            }
        }
    }

    private fun startOneKeyLogin() {
        AuthHelper.loginAuth(this, object : AuthHelper.AuthListener {
            override fun onResult(code: Int, msg: String?) {
                // The auth page is dismissed in both branches. On 6000, msg is passed to the
                // one-key login call that matches mType. Any other code shows the mask and stops
                // the animation.
                if (code == 6000) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    when (mType) {
                        1 -> presenter.loginWithOneClick(msg)
                        2 -> presenter.loginWithOneClickRing(msg)
                    }
                } else {
                    JVerificationInterface.dismissLoginAuthActivity()
                    setLoadingAnimation(false)
                    setOverlayVisible(true)
                }
            }

            // Cancel is ignored, so the loading and mask state stay as they were.
            override fun onCancel(code: Int, msg: String?) {

            }
        })
    }

    /**
     * Both this method and showProgress give the same state as a failed pre-login: mask shown,
     * animation stopped.
     */
    override fun showLoading() {
        setOverlayVisible(true)
        setLoadingAnimation(false)
    }

    override fun showProgress() {
        setOverlayVisible(true)
        setLoadingAnimation(false)
    }

    @TrackedAction
    override fun onClick(view: View) {
        when (view.id) {
            // The back button returns RESULT_CANCELED to the caller.
            R.id.back -> finishWithResult(Activity.RESULT_CANCELED)
            R.id.user_agreement -> {
                // 切换协议勾选状态
                agreementChecked = !agreementChecked
                mBinding.userAgreement.isSelected = agreementChecked
            }

            R.id.get_code -> {
                KeyboardUtils.hideSoftInput(this@LoginActivity)
                // The phone text is sent as is, with no empty check here, unlike the login_button
                // branch.
                presenter.sendSmsCode(mBinding.phoneEdit.text.toString(), null)
            }

            R.id.login_button -> {
                KeyboardUtils.hideSoftInput(this@LoginActivity)
                // The phone field is checked first, then the code field; the first empty one shows
                // a toast and stops. loginType is set only after both pass, so the agreement popup
                // can replay the phone login.
                if (mBinding.phoneEdit.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号")
                    return
                }

                if (mBinding.codeEdit.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入验证码")
                    return
                }

                // 设置登录类型为手机号登录
                loginType = 2

                // 如果用户已经勾选协议，直接进行登录
                if (agreementChecked) {
                    processMobileLogin()
                } else {
                    // 延迟弹出协议弹窗
                    showAgreementDialogDelayed()
                }
            }

            R.id.youke_login -> { // 游客登录
                // Tourist login has no field checks, only the agreement requirement.
                KeyboardUtils.hideSoftInput(this@LoginActivity)
                // 设置登录类型为游客登录
                loginType = 1

                // 如果用户已经勾选协议，直接进行游客登录
                if (agreementChecked) {
                    presenter.loginAsTourist()
                } else {
                    // 延迟弹出协议弹窗
                    showAgreementDialogDelayed()
                }
            }
        }
    }

    // 显示用户协议弹窗
    private fun showUserAgreementDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true).asCustom(
                LoginUserAgreementXPopup(this@LoginActivity).apply {
                    // Replays the pending action: loginType 2 runs the phone login, and any other
                    // value, 1 or the initial 0, logs in as tourist.
                    setOnStartLoginClickListener {
                        // 根据记录的登录类型执行相应操作
                        if (loginType == 2) {
                            processMobileLogin()
                        } else {
                            presenter.loginAsTourist()
                        }
                    }
                }
            ).show()
    }

    // 延迟显示用户协议弹窗的方法
    private fun showAgreementDialogDelayed() {
        // Posting on the main looper opens the popup 200 ms after the click, following the soft
        // keyboard hide call that onClick makes first.
        Handler(Looper.getMainLooper()).postDelayed({
            showUserAgreementDialog()
        }, 200) // 延迟200毫秒
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling and the page tracking node are set before initView, which may start
        // one-key auth right away.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        Tracker.setTrackNode(
            this, PageTrackNode(
                TrackingKeys.getPageParams(),
                "page_name" to "login"
            )
        )
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this.window)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when {
            keyCode == KeyEvent.KEYCODE_BACK -> {
                // For mType 1, a first press, or one more than 2000 ms after the last recorded
                // press, records the time and shows a toast. A press within 2000 ms exits the app;
                // for example, presses at 10000 and 11500 exit. Other types finish with
                // RESULT_CANCELED. Both paths consume the event.
                if (mType == 1) {
                    // 获取当前时间
                    val currentTime = System.currentTimeMillis()
                    // 判断是否在2秒内连续点击两次
                    if (currentTime - lastBackPressTime > 2000) {
                        lastBackPressTime = currentTime
                        ToastUtils2.show("再按一次退出应用")
                    } else {
                        AppUtils.exitApp()
                    }
                    return true // 返回true表示拦截事件
                } else {
                    finishWithResult(Activity.RESULT_CANCELED)
                    return true
                }
            }
        }
        // Keys other than Back get the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    // 设置结果并结束页面
    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the calling screen receives it.
        setResult(resultCode)
        finish()
    }
}
