/*
 * Drives the login screen's network calls and hands each result to the view and to the shared user
 * and config managers. Every login path, whether tourist, SMS, ring, one-click or bound, ends in
 * the same chain once it succeeds: the session is stored, then loadUserInfo, then loadAppConfig,
 * then loadAdConfig. The loading indicator shown at the start of a login stays up until
 * loadAdConfig hides it, unless a step that reports failure resets it. sendSmsCode stores the
 * device UUID and the send time that later login requests reuse. The file-level opt-in is needed
 * because typeOf(...).javaType is experimental API.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.di.factory

import mvp.BasePresenter
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonObject
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import config.ConfigStore
import errors.ErrorMessages
import app.media.Md5Util
import app.media.SwitchConfigManager
import http.HttpClient
import app.servicecenter2.getUserOperateService
import app.user.UserInfoManager
import java.util.UUID
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Open so that subclasses can override loadUserInfo and loadAdConfig. It is created through
 * constructor injection and uses the view attached by BasePresenter.
 */
open class LoginPresenter<V : LoginView> @Inject constructor() : BasePresenter<V>(), LoginContract<V> {

    /**
     * Updated only when a code is sent successfully. Before that it holds the presenter's creation
     * time, and that value is what the login requests send as sendCodeTime.
     */
    @JvmField
    var lastSmsSendTime: Long = System.currentTimeMillis()
    /**
     * Written only by sendSmsCode. SMS, ring and bound logins fall back to it when they are called
     * with a null uuid, so it stays null if no code has been requested.
     */
    @JvmField
    var deviceUuid: String? = null

    override fun loginAsTourist() {
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = UserInfoManager.LOGIN_TYPE_TOURIST
                // Stores the returned session before loadUserInfo runs. The user-info request that
                // follows depends on it.
                UserInfoManager.loginAsTourist(true, value)
                // Leaves the loading indicator visible. loadAdConfig hides it at the end of the
                // chain.
                loadUserInfo()
            }, { e ->
                view.resetLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Checks the phone number, fixes the device UUID, signs the request and, on success, records
     * the send time and starts the view's countdown.
     */
    override fun sendSmsCode(s: String?, uuid: String?) {
        if (s.isNullOrEmpty()) {
            view.showFailed("请输入手机号")
            return
        }
        // A caller-supplied uuid is kept as it is. Without one, a new random UUID is generated on
        // every call, which also changes the sign.
        uuid?.let {
            this.deviceUuid = it
        } ?: run {
            this.deviceUuid = UUID.randomUUID().toString()
        }
        // 签名：md5(前缀 + 手机号 + uuid + 盐)
        val sign = Md5Util.md5(
            "${ConfigStore.signPrefix()}$s$deviceUuid" +
                    "YOUR_SIGN_SALT"
        )
        view.showLoading("请稍后")
        val responseType = typeOf<String>().javaType
        HttpClient.postJson("/open/common/user/message")
            .add("mobile", s)
            .add("uuid", deviceUuid)
            .add("sign", sign)
            .toObservableResponse<String>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Set only on success, so sendCodeTime in later logins refers to the last code
                // that was actually sent.
                lastSmsSendTime = System.currentTimeMillis()
                view.hideLoading()
                view.showSuccess("验证码发送成功")
                view.startCountdown()
            }, { e ->
                view.hideLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Fetches the switch config for the listed modules. Ad config loading continues whether or not
     * this call succeeds.
     */
    override fun loadAppConfig() {
        val responseType = typeOf<ConfigBean>().javaType
        HttpClient.get("/open/common/config/list")
            .add("moduleName", "common,facechange")
            .toObservableResponse<ConfigBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Applies the received config, then moves on to the ad config, which finishes the
                // login chain.
                SwitchConfigManager.applyConfig(it)
                loadAdConfig()
            }, {
                // On failure the manager is given null, so whatever defaults it uses for a missing
                // config take effect, and the chain still continues. Errors are not shown here.
                SwitchConfigManager.applyConfig(null)
                loadAdConfig()
            })
    }

    /**
     * Checks that both the phone number and the code are present before sending anything. The uuid
     * sent is the argument if given, otherwise the one stored by sendSmsCode.
     */
    override fun loginWithSms(s: String?, smsCode: String?, uuid: String?) {
        if (s.isNullOrEmpty()) {
            view.showFailed("请输入手机号")
            return
        }
        if (smsCode.isNullOrEmpty()) {
            view.showFailed("请输入验证码")
            return
        }
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/smsLogin")
            .add("mobile", s)
            .add("smsCode", smsCode)
            .add("sendCodeTime", TimeUtils.getString(lastSmsSendTime, 8L, 1))
            .add("uuid", uuid ?: deviceUuid)
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = UserInfoManager.LOGIN_TYPE_ACCOUNT
                UserInfoManager.loginAsTourist(true, value)
                loadUserInfo()
            }, { e ->
                view.resetLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Follows the same steps and sends the same fields as loginWithSms, but posts to the ring
     * login endpoint.
     */
    override fun loginWithRing(s: String?, smsCode: String?, uuid: String?) {
        if (s.isNullOrEmpty()) {
            view.showFailed("请输入手机号")
            return
        }
        if (smsCode.isNullOrEmpty()) {
            view.showFailed("请输入验证码")
            return
        }
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/ringLogin")
            .add("mobile", s)
            .add("smsCode", smsCode)
            .add("sendCodeTime", TimeUtils.getString(lastSmsSendTime, 8L, 1))
            .add("uuid", uuid ?: deviceUuid)
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = UserInfoManager.LOGIN_TYPE_ACCOUNT
                UserInfoManager.loginAsTourist(true, value)
                loadUserInfo()
            }, { e ->
                view.resetLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Exchanges a one-click login token for a session. A null or empty token stops the call before
     * any request is made.
     */
    override fun loginWithOneClick(token: String?) {
        if (token.isNullOrEmpty()) {
            view.showFailed("token获取异常")
            return
        }
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/oneClickLogin")
            .add("loginToken", token)
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = 3
                // Unlike the SMS paths, the login type here is set to the raw value 3 rather than
                // a named constant.
                UserInfoManager.loginAsTourist(true, value)
                loadUserInfo()
            }, { e ->
                view.dismissLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Same flow as loginWithOneClick against the ring variant of the endpoint. On failure it calls
     * dismissLoading, not resetLoading.
     */
    override fun loginWithOneClickRing(token: String?) {
        if (token.isNullOrEmpty()) {
            view.showFailed("token获取异常")
            return
        }
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/oneClickRingLogin")
            .add("loginToken", token)
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = 3
                UserInfoManager.loginAsTourist(true, value)
                loadUserInfo()
            }, { e ->
                view.dismissLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Same flow as loginWithOneClick against the bound variant of the endpoint.
     */
    override fun loginWithOneClickBound(token: String?) {
        if (token.isNullOrEmpty()) {
            view.showFailed("token获取异常")
            return
        }
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/oneClickBoundLogin")
            .add("loginToken", token)
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = 3
                UserInfoManager.loginAsTourist(true, value)
                loadUserInfo()
            }, { e ->
                view.dismissLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * Same checks and fields as loginWithSms, sent to the bound login endpoint, and it also sets
     * the account login type.
     */
    override fun bindLogin(mobile: String?, smsCode: String?, uuid: String?) {
        if (mobile.isNullOrEmpty()) {
            view.showFailed("请输入手机号")
            return
        }
        if (smsCode.isNullOrEmpty()) {
            view.showFailed("请输入验证码")
            return
        }
        view.showLoading()
        val responseType = typeOf<TouristInfoBean>().javaType
        HttpClient.postJson("/open/common/user/boundLogin")
            .add("mobile", mobile)
            .add("smsCode", smsCode)
            .add("uuid", uuid ?: deviceUuid)
            .add("sendCodeTime", TimeUtils.getString(lastSmsSendTime, 8L, 1))
            .toObservableResponse<TouristInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({ value ->
                UserInfoManager.userLoginType = UserInfoManager.LOGIN_TYPE_ACCOUNT
                UserInfoManager.loginAsTourist(true, value)
                loadUserInfo()
            }, { e ->
                view.resetLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

    /**
     * The second step of the login chain. It is only reached after one of the login methods has
     * stored a session.
     */
    open fun loadUserInfo() {
        val responseType = typeOf<UserInfoBean>().javaType
        HttpClient.get("/open/common/user/getUserInfo")
            .toObservableResponse<UserInfoBean>(responseType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Fills in the user info before the ad step, which reads membership through
                // isNormalMember.
                UserInfoManager.fillUserInfo(it)
                val service: IUserOperateService? = getUserOperateService(this)
                // The account token is the user id as a string. It is skipped when no service is
                // found.
                service?.setAccountToken(it.id.toString())
                // Continues the chain. If this request fails, the chain stops and the config and
                // ad steps never run.
                loadAppConfig()
            }, { e ->
                view.resetLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })

    }

    /**
     * The last step of the chain. Both outcomes hide the loading indicator and call
     * onAdConfigFinished, so the view always gets its completion callback.
     */
    open fun loadAdConfig() {
        HttpClient.postJson("/open/common/advertise/config")
            .add("userIdentity", if (UserInfoManager.isNormalMember()) 1 else 0)
            .toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Hides the indicator before applying the ad config. Nothing later in the chain
                // shows it again.
                view.hideLoading()
                SwitchConfigManager.updateAdConfig(it)
                view.onAdConfigFinished()
            }, {
                view.hideLoading()
                view.onAdConfigFinished()
            })
    }

    /**
     * Closes the account on the server. The local user cache is cleared only after the server
     * confirms, then the view goes back to login.
     */
    override fun logoff() {
        // The second argument is false here, unlike the single-argument showLoading calls in the
        // other methods.
        view.showLoading("正在注销中", false)
        HttpClient.postJson("/open/common/user/close")
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                // Unlike loadUserInfo, this looks the service up from the view rather than from
                // the presenter.
                val service: IUserOperateService? = getUserOperateService(view)
                service?.clearUserCache()
                view.navigateToLogin()
            }, { e ->
                view.hideLoading()
                view.showFailed(ErrorMessages.fromThrowable(e))
            })
    }

}
