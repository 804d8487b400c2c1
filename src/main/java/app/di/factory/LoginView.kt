package app.di.factory

import mvp.BaseView

/**
 * 登录页视图：LoginPresenter 回调的方法，以及各登录页（一键登录、短信登录、弹窗登录）各自实现的回调。
 * 每个登录页只实现自己用到的回调，其余为空实现；presenter 的通知转给这些回调。
 */
interface LoginView : BaseView {

    fun showLoading() = showLoading("")

    /** 登录请求失败 */
    fun resetLoading() {
        hideLoading()
        onLoginFailed()
    }

    /** 一键登录失败 */
    fun dismissLoading() = resetLoading()

    /** 验证码已发送，开始倒计时 */
    fun startCountdown() {
        onCodeSent()
        onSmsCodeSent()
        onCodeRequested()
    }

    /** 登录流程（用户信息、配置、广告配置）结束 */
    fun onAdConfigFinished() {
        onLoginSuccess()
        onLoginSucceeded()
        onBindSuccess()
    }

    /** 注销完成 */
    fun navigateToLogin() {}

    fun onCodeSent() {}
    fun onSmsCodeSent() {}
    fun onCodeRequested() {}
    fun onLoginSuccess() {}
    fun onLoginSucceeded() {}
    fun onBindSuccess() {}
    fun onLoginFailed() {}
    fun showLoginForm() {}
    fun showLoginFormRetry() {}
    fun resetLoginState() {}
    fun showProgress() {}
    fun showContent() {}
    fun showNetworkError() {}
    fun resetCodeButton() {}
    fun onLoadingStarted() {}
    fun onLoadingFinished() {}
    fun onLoadingStopped() {}
    fun onVerifyCancel() {}
    fun onOneClickUnavailable() {}
}

/** LoginPresenter 提供给登录页的操作 */
interface LoginContract<V : LoginView> {
    fun loginAsTourist()
    fun sendSmsCode(s: String?, uuid: String?)
    fun loadAppConfig()
    fun loginWithSms(s: String?, smsCode: String?, uuid: String?)
    fun loginWithRing(s: String?, smsCode: String?, uuid: String?)
    fun loginWithOneClick(token: String?)
    fun loginWithOneClickRing(token: String?)
    fun loginWithOneClickBound(token: String?)
    fun bindLogin(mobile: String?, smsCode: String?, uuid: String?)
    fun logoff()
}
