package app.service2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.settings.AppSettings
import app.user.UserInfoManager
import callback.Callback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life
import com.talnovex.androidacts.export_module_widget.bean.UserInfo
import com.talnovex.androidacts.export_module_widget.service.IMineService
import config.ConfigStore
import http.HttpClient
import privacy.AgreeConst

/**
 * The user behind the Mine tab: the signed-in (or tourist) user from the gateway, kept in
 * AppSettings.USER_INFO between reads.
 */
@Route(path = "/exportModule/service/MineService")
class MineServiceImpl : IMineService {
    override fun init(context: Context?) {
    }

    override fun hasUserAgreed(context: Context): Boolean = AgreeConst.isAgree

    override fun clearUserData(context: Context) {
        AppSettings.clearUserInfo()
        clearSession()
    }

    override fun fetchUserInfo(context: Context, owner: LifecycleOwner, callback: Callback<UserInfo>?) {
        HttpClient.get("/open/common/user/getUserInfo")
            .toObservableResponse<UserInfo>(UserInfo::class.java)
            .life(owner)
            .subscribe({
                saveUserInfo(it)
                callback?.onSuccess(it)
            }, { callback?.onError(it) })
    }

    override fun clearSession() {
        ConfigStore.setToken(null)
        UserInfoManager.token = null
        UserInfoManager.isLogin = false
    }

    override fun refreshLoginState(context: Context, lifecycleOwner: LifecycleOwner) {
        fetchUserInfo(context, lifecycleOwner, null)
    }

    override fun getToken(context: Context): String? = ConfigStore.token.takeIf { it.isNotEmpty() }

    /** The stored user when there is one; otherwise it is fetched. */
    override fun loadUserInfo(context: Context, lifecycleOwner: LifecycleOwner, callback: Callback<UserInfo>?) {
        val stored = storedUserInfo()
        if (stored != null) callback?.onSuccess(stored) else fetchUserInfo(context, lifecycleOwner, callback)
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        AppSettings.USER_INFO = GsonUtils.toJson(userInfo)
    }

    override fun refreshUserInfo(context: Context, lifecycleOwner: LifecycleOwner) {
        fetchUserInfo(context, lifecycleOwner, null)
    }

    override fun getNickname(context: Context, lifecycleOwner: LifecycleOwner): String? = storedUserInfo()?.nickName

    override fun confirmLogout(activity: FragmentActivity, callback: Callback<Boolean>) {
        confirm(activity, "确定退出登录吗？", callback) {
            clearUserData(activity)
            loginAsTourist(activity) { callback.onSuccess(true) }
        }
    }

    /** The account is closed on the gateway first; local data goes only once it confirms. */
    override fun confirmAccountDeletion(activity: FragmentActivity, callback: Callback<Boolean>) {
        confirm(activity, "注销后账号数据将无法恢复，确定注销吗？", callback) {
            HttpClient.postJson("/open/common/user/close")
                .toObservableResponse<String>(String::class.java)
                .life(activity)
                .subscribe({
                    clearUserData(activity)
                    loginAsTourist(activity) { callback.onSuccess(true) }
                }, { callback.onError(it) })
        }
    }

    /** Signed out, the app goes on as this device's tourist, as at the start. */
    private fun loginAsTourist(owner: LifecycleOwner, done: () -> Unit) {
        HttpClient.postJson("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>(TouristInfoBean::class.java)
            .flatMap { tourist ->
                UserInfoManager.userLoginType = UserInfoManager.LOGIN_TYPE_TOURIST
                UserInfoManager.loginAsTourist(true, tourist)
                HttpClient.get("/open/common/user/getUserInfo").toObservableResponse<UserInfoBean>(UserInfoBean::class.java)
            }
            .life(owner)
            .subscribe({
                UserInfoManager.fillUserInfo(it)
                done()
            }, { done() })
    }

    private fun confirm(activity: FragmentActivity, message: String, callback: Callback<Boolean>, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton("取消") { _, _ -> callback.onSuccess(false) }
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }

    private fun storedUserInfo(): UserInfo? =
        AppSettings.USER_INFO.takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, UserInfo::class.java) }
}
