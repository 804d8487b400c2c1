/*
 * Runs a phone-login screen that first tries one-click verification through JVerifyHelper and
 * falls back to a form for a phone number plus SMS code. initView hides the form and shows a
 * loading animation. The pre-login result then either opens the auth page or reveals the form.
 * Presenter callbacks such as onLoadingStarted, onLoadingFinished, onLoadingStopped and
 * onLoginSuccess switch the same two views. The form only logs in directly when agreementChecked
 * is true; otherwise a popup offers to start login. Every exit sets RESULT_OK or RESULT_CANCELED
 * before finishing.
 */
package com.elvivan.lib_login.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import aop.SingleClick
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.OnCountDownListener as TimerListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.databinding.ActivityLoginBinding
import com.qiyukf.unicorn.api.Unicorn
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import app.di.factory.LoginPresenter
import app.di.factory.LoginView
import app.route.ResourceLookup
import navigation.navigateFromActivity
import toast.ToastUtils2
import verify.JVerifyHelper

/**
 * Hilt generates Hilt_RingLoginActivity as a subclass of BaseMvpActivity, so the class extends
 * that generated name instead of BaseMvpActivity.
 */
@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/login/RingLoginActivity")
class RingLoginActivity : Hilt_RingLoginActivity<ActivityLoginBinding, LoginView, LoginPresenter<LoginView>>(), LoginView {

    /** 协议是否勾选 */
    var agreementChecked: Boolean = false

    /**
     * The timer is built on first access and bound to the activity lifecycle, running 60 s with 1
     * s ticks; its listener writes into this activity's binding.
     */
    private val countDownTimerLazy: Lazy<CountDownTimer> = lazy {
        CountDownTimer(lifecycle, 60000L, 1000L).apply {
            setListener(CountDownListener(this@RingLoginActivity))
        }
    }

    val countDownTimer: CountDownTimer by countDownTimerLazy

    /** 询问用户协议，设置文字内容 */
    private fun setupUserAgreementText() {
        // Two clickable spans share one colour with a same-coloured separator; tapping them opens
        // the agreement page with type 1 or type 2.
        SpanUtils.with(mBinding.tvAgreement)
            .append("《用户协议》")
            .setClickSpan(ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.c_1D4788), false) {
                startAgreementActivity(1)
            }
            .append("、")
            .setForegroundColor(ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.c_1D4788))
            .append("《隐私政策》")
            .setClickSpan(ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.c_1D4788), false) {
                startAgreementActivity(2)
            }
            .create()
        // A transparent highlight stops a tapped span from keeping a coloured background.
        mBinding.tvAgreement.setHighlightColor(ResourceLookup.getColor(this, com.elvivan.module.common_new.R.color.transparent))

        // Syncs the checkbox view with the field, which is false on first setup.
        mBinding.userAgreement.isSelected = agreementChecked
    }

    /** 跳转至用户协议页 */
    @SingleClick
    private fun startAgreementActivity(type: Int) {
        navigateFromActivity(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    private fun showLoading(show: Boolean) {
        // 页面加载动画
        if (show) {
            // The visibility guard keeps a second show request, such as onLoadingStarted after
            // initView, from reloading and restarting the animation.
            if (mBinding.loadingView.visibility != View.VISIBLE) {
                with(mBinding.loadingView) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.login_loading)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }
        } else {
            mBinding.loadingView.apply {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    private fun setLoginLayoutVisible(visible: Boolean) {
        mBinding.loginLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Disables the code button until CountDownListener.onFinish enables it again after the 60 s
     * run.
     */
    override fun resetCodeButton() {
        mBinding.getCode.isEnabled = false
        countDownTimer.start()
    }

    /**
     * Inverts whatever the base class returns, so the base title bar setting is flipped for this
     * screen.
     */
    override fun isCreateBaseTitleBar() = !super.isCreateBaseTitleBar()

    private fun initView() {
        // Logs out of the Unicorn SDK every time the screen is created, before any login attempt.
        Unicorn.logout()

        with(mBinding) {
            if (ResourceLookup.getString(this@RingLoginActivity, com.elvivan.module.res.R.string.app_name) == "灵秀"){
                loginButton.setTextColor(ResourceLookup.getColor(this@RingLoginActivity,me.charity.core.R.color.c_333333))
            }
            addOnClickListener(
                getCode, loginButton, userAgreement, back
            )
        }

        // Starts in the loading state; the form only appears after a pre-login or auth result that
        // is not accepted.
        setLoginLayoutVisible(false)
        showLoading(true)
        setupUserAgreementText()

        JVerifyHelper.preLogin(
            this,
            object : JVerifyHelper.Callback {
                override fun onResult(code: Int, msg: String?) {
                    // Code 7000 goes straight to the auth page with the loader still visible; any
                    // other code shows the form and stops the loader.
                    if (code == 7000) {
                        loginAuth()
                    } else {
                        setLoginLayoutVisible(true)
                        showLoading(false)
                    }
                }
            })
    }

    override fun onLoadingStarted() {
        setLoginLayoutVisible(false)
        showLoading(true)
    }

    override fun onLoginSuccess() {
        JVerificationInterface.dismissLoginAuthActivity()
        finishWithResult(Activity.RESULT_OK)
    }

    override fun onLoadingFinished() {
        setLoginLayoutVisible(true)
        showLoading(false)
    }

    override fun onLoadingStopped() {
        setLoginLayoutVisible(true)
        showLoading(false)
    }

    override fun onVerifyCancel() {
        super.onVerifyCancel()
    }

    private fun loginAuth() {
        // onEvent is left empty, so only the final result changes the UI.
        JVerifyHelper.loginAuth(
            this,
            object : JVerifyHelper.Callback {
                override fun onEvent(code: Int, msg: String?) {
                }

                override fun onResult(code: Int, msg: String?) {
                    // On 6000 the auth page closes and msg goes to the presenter; any other code
                    // closes it and reveals the form.
                    if (code == 6000) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.loginWithOneClickRing(msg)
                    } else {
                        JVerificationInterface.dismissLoginAuthActivity()
                        showLoading(false)
                        setLoginLayoutVisible(true)
                    }
                }
            })
    }

    // 验证码登录
    private fun login() {
        // Passes the raw field text; blank values are rejected earlier in onClick, not here.
        presenter.loginWithRing(
            mBinding.etPhone.text.toString(),
            mBinding.etCode.text.toString(), null
        )
    }

    /** 未同意用户协议时延迟弹窗提示用户 */
    private fun showAgreementOrLogin() {
        // The popup is posted 200 ms later on the main looper instead of being shown inside the
        // click.
        Handler(Looper.getMainLooper()).postDelayed({ showUserAgreementPopup() }, 200L)
    }

    /**
     * Back finishes with RESULT_CANCELED through finishWithResult instead of calling super.
     */
    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finishWithResult(Activity.RESULT_CANCELED)
            R.id.get_code -> {
                KeyboardUtils.hideSoftInput(this)
                presenter.sendSmsCode(mBinding.etPhone.text.toString(), null)
            }
            R.id.login_button -> {
                KeyboardUtils.hideSoftInput(this)
                when {
                    // The empty checks run before the agreement check, so a missing phone or code
                    // shows a toast and leaves onClick without a popup.
                    mBinding.etPhone.text.isNullOrEmpty() -> { ToastUtils2.show("请输入手机号"); return }
                    mBinding.etCode.text.isNullOrEmpty() -> { ToastUtils2.show("请输入验证码"); return }
                    else -> {}
                }
                if (agreementChecked) {
                    login()
                } else {
                    // 未阅读用户协议则弹框提示
                    showAgreementOrLogin()
                }
            }
            R.id.user_agreement -> {
                // Flips the flag and mirrors it on the view, so two taps return to unchecked.
                agreementChecked = !agreementChecked
                mBinding.userAgreement.isSelected = agreementChecked
            }
        }
    }

    private fun showUserAgreementPopup() {
        // The popup is destroyed when dismissed; its start-login button calls login directly and
        // leaves agreementChecked unchanged.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                LoginUserAgreementXPopup(this).apply {
                    setOnStartLoginClickListener { login() }
                }
            )
            .show()
    }

    /**
     * A nested, not inner, class, so it reaches the activity only through the reference passed in.
     */
    class CountDownListener(private val activity: RingLoginActivity) : TimerListener {
        override fun onFinish() {
            with(activity.mBinding.getCode) {
                text = "重新获取"
                isEnabled = true
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 59400 ms shows as "重新获取59s".
            activity.mBinding.getCode.text = "重新获取${millisUntilFinished / 1000}s"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    /**
     * setResult runs before finish so the calling activity receives the code.
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
