/*
 * A bottom popup that binds or logs in a phone number, either through a one-click pre-login or
 * through an SMS code form. On creation it attaches itself to a LoginPresenter as its view, binds
 * the layout, builds the clickable agreement links and wires the click and IME handlers. It then
 * shows an uncancelable loading popup and tries a one-click pre-login: code 6000 hands the content
 * to the presenter, and other outcomes reveal the SMS form. The presenter answers through the
 * LoginView overrides, which toggle loading, start the 60-second resend countdown, or report to
 * the bind callback and dismiss. Both SMS login paths require the agreement flag, and binding is
 * null until onCreate.
 */
package com.elvivan.lib_login.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner

import aop.Trace as AspectTrace

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.blankj.utilcode.util.SpanUtils
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_login.R
import com.elvivan.lib_login.databinding.XpopupMobileLoginBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView

import app.media.SwitchConfigManager

import app.route.getResColor
import app.route.navigateFromView
import app.route.setHidden

import mvp.BasePresenter
import app.di.factory.LoginPresenter
import app.di.factory.LoginView

import com.lxj.xpopup.XPopup

import toast.ToastUtils2

import verify.OneClickHelper

/**
 * 手机登录
 */
class MobileLoginXPopup(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : BottomPopupView(context), View.OnClickListener, LoginView {

    /**
     * Attached in onCreate and detached in onDestroy; its results arrive through the LoginView
     * overrides below.
     */
    private val presenter = LoginPresenter<MobileLoginXPopup>()


    /**
     * Set in onCreate from the inflated popup view; before that it is null, so methods that may
     * run earlier use ?. access.
     */
    private var binding: XpopupMobileLoginBinding? = null
    /** 验证码获取倒计时 */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts unchecked each time the popup is built, is toggled only by the user_agreement click,
     * and must be true before bindLogin is sent.
     */
    private var agreementChecked = false
    /**
     * Receives true after a successful bind and false on a login failure; both paths then dismiss
     * the popup.
     */
    private var bindCallback: ((isBoundSuccess: Boolean) -> Unit)? = null
    private var animationEnabled = true
    /**
     * Created lazily by the first showLoadingPopup call and reused for every later loading state.
     */
    private var loadingPopup: LoadingPopupView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_mobile_login
    }

    override fun onCreate() {
        super.onCreate()
        presenter.attachView(this)
        // Must run before updateOneClickVisibility, which would otherwise find a null binding and
        // leave the button as laid out.
        binding = XpopupMobileLoginBinding.bind(getPopupImplView())
        updateOneClickVisibility()
        binding!!.run {
            // Two click spans share one color and are separated by a gray comma; type 1 and type 2
            // are passed to startAgreementActivity as the "type" extra.
            SpanUtils.with(tvAgreement)
                .append("《用户协议》")
                .setClickSpan(getResColor(this@MobileLoginXPopup, me.charity.core.R.color.c_333333), false) {
                    startAgreementActivity(1)
                }
                .append("、")
                .setForegroundColor(getResColor(this@MobileLoginXPopup, com.elvivan.module.common_new.R.color.c_999999))
                .append("《隐私政策》")
                .setClickSpan(getResColor(this@MobileLoginXPopup, me.charity.core.R.color.c_333333), false) {
                    startAgreementActivity(2)
                }
                .create()
            // A transparent highlight keeps a tapped link from staying tinted.
            tvAgreement.highlightColor =
                getResColor(this@MobileLoginXPopup, com.elvivan.module.common_new.R.color.transparent)


            userAgreement.isSelected = agreementChecked
            oneClickLogin.setOnClickListener(this@MobileLoginXPopup)
            sendSmsCode.setOnClickListener(this@MobileLoginXPopup)
            mobileLogin.setOnClickListener(this@MobileLoginXPopup)
            userAgreement.setOnClickListener(this@MobileLoginXPopup)
            // The IME Done handler runs the same checks as the mobile_login button: phone, then
            // code, then agreement. Returning true in every case consumes the action.
            etSmsCode.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (etMobile.text.isNullOrEmpty()) {
                        ToastUtils2.show("请输入手机号码")
                        return@setOnEditorActionListener true
                    }
                    if (etSmsCode.text.isNullOrEmpty()) {
                        ToastUtils2.show("请输入验证码")
                        return@setOnEditorActionListener true
                    }
                    if (agreementChecked) {
                        presenter.bindLogin(
                            etMobile.text.toString(),
                            etSmsCode.text.toString(), null
                        )
                    } else {
                        ToastUtils2.show("请阅读并同意用户协议和隐私政策")
                    }
                }
                true
            }
            // This loading popup cannot be dismissed by the user; it is hidden on any pre-login
            // result, on error code 2, or at once when one-click is unavailable.
            showLoadingPopup("", false)
            if (OneClickHelper.isAvailable()) {
                OneClickHelper.preLogin(
                    context,
                    object : OneClickHelper.PreLoginListener {
                        override fun onError(code: Int, message: String?) {
                            // Error codes other than 2 leave the loading popup showing.
                            if (code == 2) {
                                hideLoading()
                            }
                        }

                        override fun onResult(code: Int, content: String?) {
                            hideLoading()
                            // On code 6000 the content goes to loginWithOneClickBound; any other
                            // code closes the auth screen and shows the SMS form instead.
                            if (code == 6000) {
                                JVerificationInterface.dismissLoginAuthActivity()
                                presenter.loginWithOneClickBound(content)
                            } else {
                                JVerificationInterface.dismissLoginAuthActivity()
                                setSendCodeVisible(true)
                            }
                        }
                    }
                )
            } else {
                hideLoading()
                setSendCodeVisible(true)
            }
        }
    }

    /**
     * Detaching the presenter and cancelling the timer keep late callbacks from touching the
     * destroyed popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        countDownTimer?.cancel()
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    /**
     * Hides the one-click button when touristLoginMethod is 1 and shows it for any other value;
     * before onCreate it does nothing.
     */
    fun updateOneClickVisibility() {
        binding?.oneClickLogin?.visibility =
            if (SwitchConfigManager.touristLoginMethod == 1) View.GONE else View.VISIBLE
    }

    /**
     * Pass null to drop a previously set callback.
     */
    fun setBindCallback(bindCallback: ((isBoundSuccess: Boolean) -> Unit)?) {
        this.bindCallback = bindCallback
    }

    @AspectTrace
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.one_click_login -> {
                // Starts one-click login again; its result is taken as on opening: 6000 logs in,
                // any other code falls back to the SMS form.
                OneClickHelper.preLogin(context, object : OneClickHelper.PreLoginListener {
                    // Unlike the pre-login in onCreate, errors are ignored here, and no loading
                    // popup is shown.
                    override fun onError(code: Int, message: String?) {}

                    override fun onResult(code: Int, content: String?) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        if (code == 6000) presenter.loginWithOneClickBound(content) else setSendCodeVisible(true)
                    }
                })
            }
            R.id.send_sms_code -> {

                //发送验证码
                if (binding?.etMobile?.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号码")
                    return
                } else {
                    // Only the phone number is checked before sending; the agreement is not
                    // required. The countdown starts later, in onSmsCodeSent.
                    presenter.sendSmsCode(binding?.etMobile?.text.toString(), null)
                }


            }
            R.id.mobile_login -> {

                if (binding?.etMobile?.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号码")
                    return
                }

                if (binding?.etSmsCode?.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入验证码")
                    return
                }

                if (agreementChecked) {
                    presenter.bindLogin(
                        binding?.etMobile?.text.toString(),
                        binding?.etSmsCode?.text.toString(), null
                    )
                } else {
                    ToastUtils2.show("请阅读并同意用户协议和隐私政策")
                }
            }
            // Mirrors the flag into the view's selected state, so the checkbox look always matches
            // agreementChecked.
            R.id.user_agreement -> {
                agreementChecked = !agreementChecked
                binding?.userAgreement?.isSelected = agreementChecked
            }
        }
    }

    @AspectTrace
    private fun startAgreementActivity(type: Int) {
        // The agreement screen receives the chosen type under the "type" key.
        navigateFromView(this, "/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    /**
     * Failure reports false and closes the popup, so a retry needs a new popup.
     */
    override fun onLoginFailed() {
        hideLoading()
        bindCallback?.invoke(false)
        dismiss()
    }

    /**
     * Closes the auth screen and OneClickHelper, toasts, reports true, then dismisses the popup.
     */
    override fun onBindSuccess() {
        JVerificationInterface.dismissLoginAuthActivity()
        OneClickHelper.dismiss(context)
        showSuccess("手机号绑定成功")
        bindCallback?.invoke(true)
        dismiss()
    }

    /**
     * Same fallback as a failed pre-login: stop loading and reveal the SMS form.
     */
    override fun onOneClickUnavailable() {
        hideLoading()
        setSendCodeVisible(true)
    }

    override fun onSmsCodeSent() {
        startSmsCountDownTimer()
    }

    /**
     * The one-argument variant always makes loading cancelable; the two-argument one lets the
     * presenter choose.
     */
    override fun showLoading(msg: String) {
        showLoadingMessage(msg)
    }

    override fun showLoading(msg: String, cancelable: Boolean) {
        showLoadingPopup(msg, cancelable)
    }

    override fun bindLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun hideLoading() {
        dismissLoadingPopup()
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }

    override fun showFailed(message: String) {
        ToastUtils2.show(message)
    }

    fun setSendCodeVisible(visible: Boolean) {
        binding?.smsLoginLayout?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }


    @AspectTrace
    fun startSmsCountDownTimer() {
        // The send button stays disabled until the listener's onFinish re-enables it.
        binding?.sendSmsCode?.isEnabled = false
        // Created once with 60,000 ms in total and a 1,000 ms tick, then reused for later sends.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimer(
                null,
                60 * 1000L,
                1000L,
            ).apply {
                this.setListener(CountDownListener(this@MobileLoginXPopup))
            }
        }
        // When getState() returns 1, the running countdown is left alone rather than restarted.
        if (countDownTimer!!.getState() == 1) {
            return
        }
        countDownTimer!!.start()
    }


    // 倒计时监听
    class CountDownListener(
        private val loginXPopup: MobileLoginXPopup
    ) : CountDownTimer.OnCountDownListener {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division shows whole seconds, so 59,400 ms left displays "59s".
            loginXPopup.binding?.sendSmsCode?.text = "重新获取" + millisUntilFinished / 1000 + "s"
        }

        /**
         * This is the only place that re-enables the send button and restores its label.
         */
        override fun onFinish() {
            loginXPopup.binding?.sendSmsCode?.isEnabled = true
            loginXPopup.binding?.sendSmsCode?.text = "获取验证码"
        }
    }


    private fun showLoadingMessage(message: String?) {
        showLoadingPopup(message, true)
    }

    private fun dismissLoadingPopup() {
        loadingPopup?.dismiss()
    }

    override fun resetLoading() {
        // Shows the loading popup again with no title, as cancelable.
        showLoadingMessage("")
    }

    private fun showLoadingPopup(
        message: String?,
        cancelable: Boolean
    ) {
        // Builder options apply only when the popup is created; later calls change only the title,
        // its visibility and the two dismiss flags.
        if (loadingPopup == null) {
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(false)
            builder.hasBlurBg(true)
            loadingPopup = builder.asLoading(
                null,
                com.elvivan.module.res.R.layout.xpopup_custom_center_loading,
                null
            )
        }
        loadingPopup?.let {
            val tvTitle =
                it.popupImplView.findViewById<View>(com.elvivan.module.res.R.id.tv_title)
            // A null or empty message hides the title view, which is why onCreate's "" shows
            // loading without text.
            setHidden(tvTitle, message.isNullOrEmpty())
            // Cancelable sets both outside-tap and back-press dismissal on every show, overriding
            // the builder's dismissOnBackPressed(false).
            it.popupInfo.dismissOnTouchOutside = cancelable
            it.popupInfo.dismissOnBackPressed = cancelable
            it.setTitle(message)
            it.show()
        }
    }

    override fun getMyContext(): Context {
        return context
    }


}
