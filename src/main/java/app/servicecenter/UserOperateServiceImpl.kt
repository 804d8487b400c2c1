package app.servicecenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.callback.Callback
import app.callback.ResultCallback
import app.callback.StateListener
import app.config.AppConfig
import app.config3.AppRoutes
import app.login.openLogin
import app.route.navigateForResult
import app.route.navigateFromContext
import app.settings.AppSettings
import app.user.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService
import config.ConfigStore
import http.HttpClient
import me.charity.core.base.activity.BaseBindingActivity
import result.IntentCallback
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life

/**
 * The signed-in user as the service-center pages see it (UserInfoManager), and the pages they open for it:
 * the member centre, the feedback page, the service chat, the ring unsubscribe page.
 */
@Route(path = "/servicecenter/UserOperateServiceImpl")
class UserOperateServiceImpl : IUserOperateService {

    private var accountToken: String? = null

    override fun init(context: Context?) {}

    override fun getUserId(): Long = UserInfoManager.userId

    override fun setUserId(userId: Long) {
        UserInfoManager.userId = userId
    }

    /** The member centre; measurePage hears, once it closes, whether the user is now a member. */
    override fun startToVip(activity: Activity, jumpStatic: Bundle?, measurePage: ((Boolean, String?) -> Unit)?) {
        val route = runCatching { AppConfig.getInstance().getVipActivityRoutePath() }.getOrDefault(AppRoutes.VIP_CENTER_PATH)
        if (activity is BaseBindingActivity<*>) {
            activity.navigateForResult(route, activity.mStartActivityLauncher, { _, _ ->
                measurePage?.invoke(UserInfoManager.isMember, IUserOperateService.CODE_ONE_TEXT)
            }, jumpStatic)
        } else {
            navigateFromContext(activity, route, jumpStatic)
        }
    }

    override fun isAuthenticated(): Boolean = UserInfoManager.isLogin && ConfigStore.token.isNotEmpty()

    override fun hasUserInfo(): Boolean = UserInfoManager.userId != 0L

    @Deprecated("已弃用-20240611")
    override fun toAuthFailedPage(activity: Activity, bundle: Bundle?, callback: Callback<Boolean>) {
        startToVip(activity, bundle) { member, _ -> callback.accept(member) }
    }

    override fun toAuthFailedPage(activity: Activity, bundle: Bundle?, callback: IntentCallback<in Int, in Intent>) {
        startToVip(activity, bundle) { member, _ -> callback.onResult(if (member) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent()) }
    }

    override fun toAuthFailedPage(activity: Activity, bundle: Bundle?, callback: (AuthFailedResultBean) -> Unit) {
        startToVip(activity, bundle) { member, _ -> callback(AuthFailedResultBean().apply { code = if (member) 1 else 0 }) }
    }

    /** A member goes on; anyone else is sent to the member centre first. */
    override fun makeAuthBeforeUse(activity: Activity, aliId: Long, authCode: String?, jumpStatic: Bundle?, callback: StateListener?) {
        if (UserInfoManager.isMember) {
            callback?.onConfirm()
            return
        }
        startToVip(activity, jumpStatic) { member, _ -> if (member) callback?.onConfirm() else callback?.onCancel() }
    }

    /** The online service chat. */
    override fun openLinkPage(context: Context, url: String?) {
        navigateFromContext(context, "/servicecenter/mine/ServiceIMActivity")
    }

    override fun isVip(): Boolean = UserInfoManager.isMember

    override fun requestAuthState(activity: Activity, checkAccount: Boolean, callback: ((Boolean) -> Unit)?) {
        if (checkAccount && !isAuthenticated()) {
            activity.openLogin()
            callback?.invoke(false)
        } else {
            callback?.invoke(UserInfoManager.isMember)
        }
    }

    override fun setAccountToken(token: String) {
        accountToken = token
    }

    override fun checkLoginState(activity: Activity): Boolean {
        if (isAuthenticated()) return true
        activity.openLogin()
        return false
    }

    /** Forgets the user: the stored user, the token and the login; the next start signs in as a tourist. */
    override fun clearUserCache() {
        AppSettings.clearUserInfo()
        UserInfoManager.loginAsTourist(false, null)
        UserInfoManager.userId = 0L
        UserInfoManager.mobile = ""
        UserInfoManager.isMember = false
        UserInfoManager.isTourist = true
        UserInfoManager.userLoginType = UserInfoManager.LOGIN_TYPE_NONE
        accountToken = null
    }

    override fun startAuthFlow(activity: Activity, bizType: Int, productId: Long, orderId: String?, extraData: String?,
                               jumpStatic: Bundle?, callback: StateListener?) {
        makeAuthBeforeUse(activity, productId, orderId, jumpStatic, callback)
    }

    override fun getVipLevel(): Int = when {
        UserInfoManager.isLongLife -> IUserOperateService.CODE_TWO
        UserInfoManager.isMember -> IUserOperateService.CODE_ONE
        else -> 0
    }

    /** The user's account as the gateway answers it now. */
    override fun observeUserInfo(owner: LifecycleOwner, listener: ResultCallback<String>) {
        HttpClient.get("/open/common/user/getUserInfo")
            .toObservableResponse<UserInfoBean>(UserInfoBean::class.java)
            .life(owner)
            .subscribe({
                UserInfoManager.fillUserInfo(it)
                listener.onSuccess(UserInfoManager.getAccount())
            }, { listener.onError(it) })
    }

    override fun observeAuthResult(owner: LifecycleOwner, listener: ResultCallback<String>) {
        observeUserInfo(owner, listener)
    }

    override fun openPageByType(context: Context, jumpType: Int) {
        when (jumpType) {
            IUserOperateService.CODE_SIX -> navigateFromContext(context, "/ring/RingSubscribeActivity")
            else -> navigateFromContext(context, AppRoutes.VIP_CENTER_PATH)
        }
    }

    override fun refreshUserInfo(activity: Activity) {
        if (activity is LifecycleOwner) observeUserInfo(activity, object : ResultCallback<String> {
            override fun onSuccess(result: String) {}
            override fun onError(throwable: Throwable) {}
        })
    }

    override fun startToRingUnSubscribePage(activity: Activity, jumpStatic: Bundle?) {
        navigateFromContext(activity, "/ring/RingSubscribeActivity", Bundle().apply {
            jumpStatic?.let { putAll(it) }
            putInt("type", 1)
        })
    }

    override fun showAgreementDialog(activity: Activity) {
        navigateFromContext(activity, "/servicecenter/entrance/AgreementActivity")
    }

    override fun checkPrivacyPolicy(activity: Activity) {
        navigateFromContext(activity, "/servicecenter/entrance/AgreementActivity", Bundle().apply { putInt("type", 2) })
    }

    /** The feedback page (the "contact us" H5 page, whose submit opens the service chat). */
    override fun initUserOperate(context: Context) {
        navigateFromContext(context, "/servicecenter/mine/HelpAndServiceActivity")
    }
}
