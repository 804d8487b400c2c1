/*
 * Runs a phone login screen that tries carrier one-click authorization first and falls back to
 * phone number plus SMS code login. initView hides the form and plays a loading animation, then
 * calls LoginAuthHelper.prepare. A prepare code of 7000 leads to requestLoginAuth, whose code 6000
 * passes the returned content to presenter.loginWithOneClickRing. Any other code reveals the
 * manual form. The presenter reports back through the LoginView callbacks, which toggle the form
 * and loading state, start the resend countdown, or finish with RESULT_OK. The agreementChecked
 * flag is shared by the checkbox click, the span setup and the login-button gate.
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
import androidx.core.view.isVisible
import aop.Trace
import auth.LoginAuthHelper
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.OnCountDownListener as CountDownTimerListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.databinding.LxRingLoginActivityBinding
import com.elvivan.module.common_new.R as CommonR
import com.lxj.xpopup.XPopup
import com.qiyukf.unicorn.api.Unicorn
import dagger.hilt.android.AndroidEntryPoint
import app.di.factory.LoginPresenter
import app.di.factory.LoginView
import navigation.navigateFromActivity
import toast.ToastUtils2
import app.route.ResourceLookup

@AndroidEntryPoint(BaseMvpActivity::class)
class LXRingLoginActivity :
    Hilt_LXRingLoginActivity<LxRingLoginActivityBinding, LoginView, LoginPresenter<LoginView>>(),
    LoginView {
    /**
     * Starts false and flips only on user_agreement clicks; when false, a login click opens the
     * agreement dialog instead of logging in.
     */
    private var agreementChecked = false

    /**
     * Built lazily, on the first onCodeRequested: 60000 ms in total, ticking every 1000 ms and
     * tied to the activity lifecycle; the listener rewrites the getCode label.
     */
    private val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 60000, 1000).apply {
            setListener(TimerListener(this@LXRingLoginActivity))
        }
    }

    override fun isCreateBaseTitleBar(): Boolean {
        // Returns the opposite of the base class's answer.
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Init view.
     */
    private fun initView() {
        //默认先注销七鱼登录
        Unicorn.logout()
        mBinding.apply {
            // Routes the four views' clicks to onClick, which branches on view id.
            addOnClickListener(getCode, loginButton, userAgreement, back)
        }
        // The form stays hidden and the animation plays until the one-click prepare result decides
        // which path to take.
        setLoginViewVisible(false)
        setLoadingState(true)
        setupUserAgreementSpan()
        // Only onAuthResult is overridden here and receives the prepare outcome: 7000 moves on to
        // the one-click request, while any other code shows the manual form.
        LoginAuthHelper.prepare(this, object : LoginAuthHelper.Callback {
            override fun onAuthResult(code: Int, content: String?) {
                if (code == 7000) {
                    requestLoginAuth()
                } else {
                    setLoginViewVisible(true)
                    setLoadingState(false)
                }
            }
        })
    }

    private fun setupUserAgreementSpan() {
        // type 1: user agreement, type 2: privacy policy
        SpanUtils.with(mBinding.agreementText)
            .append("《用户协议》")
            .setClickSpan(
                ResourceLookup.getColor(this, CommonR.color.white),
                false
            ) { startAgreementActivity(1) }
            .append("、")
            .setForegroundColor(ResourceLookup.getColor(this, CommonR.color.white))
            .append("《隐私政策》")
            .setClickSpan(
                ResourceLookup.getColor(this, CommonR.color.white),
                false
            ) { startAgreementActivity(2) }
            .create()
        // A transparent highlight keeps taps on the clickable spans from flashing a background.
        mBinding.agreementText.highlightColor =
            ResourceLookup.getColor(this, CommonR.color.transparent)
        // Keeps the checkbox's selected look matched to agreementChecked.
        mBinding.userAgreement.isSelected = agreementChecked
    }

    @Trace
    private fun startAgreementActivity(type: Int) {
        // The type extra is 1 from the user agreement span and 2 from the privacy policy span.
        navigateFromActivity(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    /**
     * Sets loading state.
     *
     * @param isLoading the is loading
     */
    private fun setLoadingState(isLoading: Boolean) {
        val loadingView = mBinding.loadingAnimation
        if (isLoading) {
            // The early return stops showLoading from restarting an animation that initView
            // already started.
            if (loadingView.isVisible) {
                return
            }
            loadingView.visibility = View.VISIBLE
            loadingView.setAnimation(R.raw.login_loading)
            loadingView.repeatCount = LottieDrawable.INFINITE
            loadingView.playAnimation()
        } else {
            // Hiding the view alone would not stop the infinite Lottie loop, so the animation is
            // also cancelled.
            loadingView.visibility = View.GONE
            loadingView.cancelAnimation()
        }
    }

    /**
     * Sets login view visible.
     *
     * @param visible the visible
     */
    private fun setLoginViewVisible(visible: Boolean) {
        mBinding.loginLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCodeRequested() {
        // Blocks repeated SMS requests until the timer's onFinish turns the button back on.
        mBinding.getCode.isEnabled =false
        countDownTimer.start()

    }

    override fun showLoading() {
        setLoginViewVisible(false)
        setLoadingState(true)
    }

    override fun showContent() {
        setLoginViewVisible(true)
        setLoadingState(false)
    }

    /**
     * Shows the form just as showContent does, so the user can retry by hand.
     */
    override fun showNetworkError() {
        setLoginViewVisible(true)
        setLoadingState(false)
    }

    /**
     * Finish with result.
     *
     * @param result the result
     */
    private fun finishWithResult(result: Int) {
        // The result code tells the launching screen whether login succeeded (RESULT_OK) or was
        // abandoned (RESULT_CANCELED).
        setResult(result)
        finish()
    }

    override fun onBackPressed() {
        // Treated like the back button; super is not called, so closing goes only through
        // finishWithResult.
        finishWithResult(Activity.RESULT_CANCELED)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    public override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    override fun onLoginSucceeded() {
        // Closes any one-click auth page still open before returning RESULT_OK.
        JVerificationInterface.dismissLoginAuthActivity()
        finishWithResult(Activity.RESULT_OK)
    }

    private fun requestLoginAuth() {
        LoginAuthHelper.requestAuth(this, object : LoginAuthHelper.Callback {
            override fun onPrepareResult(code: Int, content: String?) {}
            override fun onAuthResult(code: Int, content: String?) {
                // 6000 marks one-click success, and content is handed to the presenter. Both
                // branches dismiss the auth page; on failure the manual form is restored.
                if (code == 6000) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    presenter.loginWithOneClickRing(content)
                } else {
                    JVerificationInterface.dismissLoginAuthActivity()
                    setLoadingState(false)
                    setLoginViewVisible(true)
                }
            }
        })
    }

    private fun loginWithCode() {
        // The text of lastRequestedPage is sent as the SMS code, and the third argument is null.
        presenter.loginWithRing(
            mBinding.phoneInput.text.toString(),
            mBinding.lastRequestedPage.text.toString(), null
        )
    }

    private fun showAgreementDialogDelayed() {
        // Runs after 200 ms on the main looper; the dialog's start-login action calls
        // loginWithCode even though agreementChecked stays false.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
            val popup = LoginUserAgreementXPopup(this)
            popup.setOnStartLoginClickListener { loginWithCode() }
            builder.asCustom(popup).show()
        }, 200)
    }

    @Trace
    override fun onClick(v: View) {
        if (v.id == R.id.back) {
            finishWithResult(Activity.RESULT_CANCELED)
        } else if (v.id == R.id.get_code) {
            KeyboardUtils.hideSoftInput(this)
            val phone = mBinding.phoneInput.text.toString()
            presenter.sendSmsCode(phone, null)
        } else if (v.id == R.id.login_button) {
            KeyboardUtils.hideSoftInput(this)
            // Checks run in order: phone, then code, then agreement. A null text fails the `==
            // false` test and counts as empty, so an empty phone gets the phone-number toast
            // before anything else.
            if (mBinding.phoneInput.text?.isEmpty() == false) {
                if (mBinding.lastRequestedPage.text?.isEmpty() == false){
                    if (agreementChecked) {
                        loginWithCode()
                    } else {
                        showAgreementDialogDelayed()
                    }
                }else{
                    ToastUtils2.toastShort("请输入验证码")
                }
            }else{
                ToastUtils2.toastShort("请输入手机号")
            }


        } else if (v.id == R.id.user_agreement) {
            // The flag and the checkbox's selected state change together, so the span setup and
            // the login gate see the same value.
            agreementChecked = !agreementChecked
            mBinding.userAgreement.isSelected = agreementChecked
        }
    }

    /**
     * Holds the activity strongly and writes straight to its binding; remainder is in
     * milliseconds.
     */
    private class TimerListener(private  val activity: LXRingLoginActivity) : CountDownTimerListener {

        @SuppressLint("SetTextI18n")
        override fun onTick(remainder: Long) {
            // Integer division drops the fraction: a remainder of 59999 shows 59s.
            activity.mBinding.getCode.text = "重新获取" + remainder / 1000 + "s"
        }

        override fun onFinish() {
            // Puts back the plain label and re-enables the button that onCodeRequested disabled.
            activity.mBinding.getCode.text = "重新获取"
            activity.mBinding.getCode.isEnabled =true
        }
    }

}
