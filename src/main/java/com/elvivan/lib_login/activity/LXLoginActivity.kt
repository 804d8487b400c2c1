/*
 * Runs the login screen. On create it resets the session when mType is 1, hides the form behind a
 * looping loading animation and asks LoginAuthHelper for a one-click pre-login. A pre-login code
 * of 7000 leads to requestLoginAuth, whose 6000 result hands the data to the presenter. Any other
 * code, or a failed presenter login, brings back the phone/code form. Button taps go through
 * onClick, which needs the agreement box checked before SMS or tourist login; otherwise it shows
 * the agreement popup, which resumes the login chosen in loginMode. The presenter answers through
 * the LoginView callbacks, and success finishes with RESULT_OK.
 */
package com.elvivan.lib_login.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import aop.SingleClick
import auth.LoginAuthHelper
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_login.databinding.LxLoginActivityBinding
import com.qiyukf.unicorn.api.Unicorn
import dagger.hilt.android.AndroidEntryPoint
import app.route.getColor
import app.route.setVisible
import app.di.factory.LoginPresenter
import app.di.factory.LoginView
import me.charity.core.bean.EventBusMessageEvent
import com.lxj.xpopup.XPopup
import navigation.navigateFromActivity
import app.media.ShortcutHelper
import toast.ToastUtils2
import com.dylanc.tracker.PageTrackNode
import app.tracking.TrackingKeys
import app.user.UserInfoManager

@AndroidEntryPoint(BaseMvpActivity::class)
class LXLoginActivity : Hilt_LXLoginActivity<LxLoginActivityBinding, LoginView, LoginPresenter<LoginView>>(), LoginView {

    /**
     * Filled from the "type" extra by the generated syringe. 1 selects SMS or one-click login, the
     * tourist reset and exit-on-double-back; 2 selects the ring calls and a plain cancel on back.
     */
    @Autowired(name = "type")
    @JvmField
    var mType = 1

    /**
     * Starts unchecked on every launch, so SMS and tourist login show the agreement popup until
     * the box is ticked.
     */
    private var agreementChecked = false
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Tells the agreement popup which login to resume: 2 for phone/code, 1 for tourist. It is set
     * only after the form checks pass.
     */
    private var loginMode = 0

    /**
     * Built on first use in onCodeSent and tied to the activity lifecycle. It runs for 60 s with 1
     * s ticks, so the code button counts down and is then enabled again.
     */
    private val timer: com.elvivan.lib_common_new.util.timer.CountDownTimer by lazy {
        val timer = com.elvivan.lib_common_new.util.timer.CountDownTimer(lifecycle, 60000, 1000)
        timer.setListener(object : com.elvivan.lib_common_new.util.timer.OnCountDownListener {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // Integer division drops the fraction: l = 59400 shows 59s.
                mBinding.getCode.text = "重新获取" + l / 1000 + "s"
            }

            override fun onFinish() {
                mBinding.getCode.text = "重新获取"
                mBinding.getCode.isEnabled = true
            }
        })
        timer
    }

    override fun showLoginForm() {
        // 显示登录表单界面
        setBottomViewVisible(true)
        setLoadingVisible(false)
    }

    override fun showLoginFormRetry() {
        // 重新显示登录表单界面
        setBottomViewVisible(true)
        setLoadingVisible(false)
    }

    override fun onLoginSuccess() {
        // 登录成功处理
        JVerificationInterface.dismissLoginAuthActivity()
        // Announces the login on the event bus, then closes with RESULT_OK for the caller.
        postEventBus(EventBusMessageEvent("EventLogin_1"))
        finishWithResult(RESULT_OK)
    }

    override fun onLoginFailed() {
        setBottomViewVisible(true)
        setLoadingVisible(false)
    }

    override fun onCodeSent() {
        // 发送验证码成功
        mBinding.getCode.isEnabled = false
        timer.start()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    private fun initView() {
        setVisible(mBinding.QQLogin, true)
        setVisible(mBinding.wechatLogin, true)
        Unicorn.logout()
        // Type 1 signs in as a blank tourist, clears the app shortcuts and offers a back button;
        // other types offer tourist login instead.
        if (mType == 1) {
            UserInfoManager.loginAsTourist(false, null)
            UserInfoManager.fillUserInfo(UserInfoBean())
            ShortcutHelper.removeAllShortcuts(this)
            setVisible(mBinding.back, true)
        } else {
            setVisible(mBinding.youkeLogin, true)
        }
        addOnClickListener(
            mBinding.getCode, mBinding.loginButton, mBinding.userAgreement,
            mBinding.youkeLogin, mBinding.back
        )
        // The form stays hidden behind the loading animation until pre-login answers.
        setBottomViewVisible(false)
        setLoadingVisible(true)
        setupAgreementText()
        LoginAuthHelper.preLogin(this, object : LoginAuthHelper.LoginAuthListener {
            override fun onAuthResult(code: Int, data: String?) {
                // Only 7000 goes on to the one-click auth page; any other code falls back to the
                // manual form.
                if (code == 7000) {
                    requestLoginAuth()
                } else {
                    setBottomViewVisible(true)
                    setLoadingVisible(false)
                }
            }
        })
    }

    private fun setupAgreementText() {
        // Builds two white clickable links joined by a white separator; the first opens agreement
        // type 1 and the second type 2.
        SpanUtils.with(mBinding.agreementText)
            .append("《用户协议》")
            .setClickSpan(
                getColor(this, com.elvivan.module.common_new.R.color.white), false
            ) {
                startAgreementActivity(1)
            }
            .append("、")
            .setForegroundColor(getColor(this, com.elvivan.module.common_new.R.color.white))
            .append("《隐私政策》")
            .setClickSpan(getColor(this, com.elvivan.module.common_new.R.color.white), false) { startAgreementActivity(2) }
            .create()

        // A transparent highlight stops a tapped link from keeping a coloured background.
        mBinding.agreementText.highlightColor =
            getColor(this, com.elvivan.module.common_new.R.color.transparent)

        // Makes the checkbox view match the stored state.
        mBinding.userAgreement.isSelected = agreementChecked
    }

    private fun setBottomViewVisible(isVisible: Boolean) {
        mBinding.bottomView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        mBinding.loadingView.apply {
            if (isVisible) {
                // The visibility guard stops repeat calls from restarting the animation;
                // repeatCount -1 loops it until it is hidden.
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.login_loading)
                    repeatCount = -1
                    playAnimation()
                }
            } else {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finishWithResult(RESULT_CANCELED)

            R.id.user_agreement -> {
                // 切换勾选状态
                agreementChecked = !agreementChecked
                mBinding.userAgreement.isSelected = agreementChecked
            }

            R.id.get_code -> {
                KeyboardUtils.hideSoftInput(this)
                // Unlike login_button, this sends the raw phone text with no empty check.
                presenter.sendSmsCode(mBinding.phoneEdit.text.toString(), null)
            }

            R.id.login_button -> {
                KeyboardUtils.hideSoftInput(this)
                // Both fields must be non-empty before loginMode is set, so an empty form never
                // reaches the popup.
                if (mBinding.phoneEdit.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号")
                    return
                }
                if (mBinding.codeEdit.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入验证码")
                    return
                }
                loginMode = 2
                if (agreementChecked) {
                    processMobileLogin()
                } else {
                    showUserAgreementDelayed()
                }
            }

            R.id.youke_login -> {
                KeyboardUtils.hideSoftInput(this)
                loginMode = 1
                if (agreementChecked) presenter.loginAsTourist()
                else {
                    showUserAgreementDelayed()
                }
            }
        }
    }

    private fun showUserAgreementDelayed() {
        // Shows the popup 200 ms later on the main looper. isDestroyOnDismiss means every call
        // builds a new popup.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = XPopup.Builder(this).isDestroyOnDismiss(true)
            val popupView = LoginUserAgreementXPopup(this).also {
                // The popup's button resumes by loginMode: 2 runs processMobileLogin and anything
                // else runs tourist login. It does not set agreementChecked, so the next attempt
                // shows the popup again.
                it.setOnStartLoginClickListener {
                    if (loginMode == 2) {
                        processMobileLogin()
                    } else {
                        presenter.loginAsTourist()
                    }
                }
            }
            builder.asCustom(popupView).show()
        }, 200)
    }

    @SingleClick
    private fun startAgreementActivity(type: Int) {
        navigateFromActivity(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    @SingleClick
    fun processMobileLogin() {
        // Type 2 is the ring login. Any type other than 1 or 2 does nothing.
        if (mType == 1) {
            presenter.loginWithSms(mBinding.phoneEdit.text.toString(), mBinding.codeEdit.text.toString(), null)
        } else if (mType == 2) {
            presenter.loginWithRing(mBinding.phoneEdit.text.toString(), mBinding.codeEdit.text.toString(), null)
        }
    }

    fun requestLoginAuth() {
        LoginAuthHelper.requestAuth(this, object : LoginAuthHelper.LoginAuthListener {
            override fun onAuthEvent(code: Int, message: String?) {}

            override fun onAuthResult(code: Int, data: String?) {
                // On 6000 the auth page is closed and data goes to the one-click call that matches
                // mType. On any other code the page is closed and the manual form returns.
                if (code == 6000) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    if (mType == 1) {
                        presenter.loginWithOneClick(data)
                    } else if (mType == 2) {
                        presenter.loginWithOneClickRing(data)
                    }
                } else {
                    JVerificationInterface.dismissLoginAuthActivity()
                    setLoadingVisible(false)
                    setBottomViewVisible(true)
                }
            }
        })
    }

    fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status-bar icons for this screen.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // Tags this page as "login" on top of the shared page parameters, for tracking.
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
        // Releases the window's soft-input references when the activity is destroyed.
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For mType 1, a back press more than 2000 ms after the last hint shows the hint again,
        // and a second press within 2000 ms closes all activities. Presses at 10000 and 11500
        // exit; presses at 10000 and 12500 only show the hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && mType == 1) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime
                ToastUtils2.show("再按一次退出应用")
                return true
            }
            ActivityUtils.finishAllActivities()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(RESULT_CANCELED)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
