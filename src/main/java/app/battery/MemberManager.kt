/*
 * Acts as one entry point that forwards app-update checks, login state, user info, web pages and
 * member pages to the provider objects and to the user operate service. It holds no state of its
 * own besides the constants. Each asynchronous call wraps a caller's ResultCallback in a provider
 * Callback. Some methods report through onSuccess/onError and others through onResult only. Every
 * call on getUserOperateService() is null-safe, so when that service is absent the call does
 * nothing and no result is reported.
 */
package app.battery

import launcher.ActivityLauncher
import callback.Callback
import callback.LaunchCallback
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.servicecenter2.getUserOperateService
import app.user.UserInfoManager
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate
import com.talnovex.androidacts.export_module_widget.bean.UserInfo
import com.talnovex.androidacts.export_module_widget.provider.LoginProvider
import com.talnovex.androidacts.export_module_widget.provider.MainProvider
import com.talnovex.androidacts.export_module_widget.provider.MemberProvider
import com.talnovex.androidacts.export_module_widget.provider.MineProvider
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean

/**
 * 会员功能统一管理入口。
 * 所有指向 servicecenter / mine / main 等模块的调用统一在此处完成。
 */
object MemberManager {

    /**
     * Values repeat across groups: FLAG_TWO, LOGIN_TYPE_PRIMARY and STATUS_ACTIVE are all 2, so a
     * bare Int cannot show which group it belongs to.
     */
    const val FLAG_ONE = 1
    const val FLAG_TWO = 2

    const val LOGIN_TYPE_PRIMARY = 2
    const val LOGIN_TYPE_SECONDARY = 3

    const val STATUS_ACTIVE = 2
    const val STATUS_PENDING = 3

    /**
     * Every method has an empty default body, so an implementer overrides only the ones it needs.
     * It must override the one the chosen method calls, or the result is silently dropped.
     */
    interface ResultCallback<T> {
        fun onSuccess(result: T) {}
        fun onError(t: Throwable) {}
        fun onResult(result: T) {}
    }

    // ── 应用更新 ──────────────────────────────────────────────

    fun checkAppUpdate(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callback: ResultCallback<AppUpdate>? = null
    ) {
        // Forwards both outcomes through onSuccess/onError. With a null callback, both are
        // discarded.
        MainProvider.observeAppUpdate(context, lifecycleOwner, object : Callback<AppUpdate> {
            override fun onSuccess(t: AppUpdate) { callback?.onSuccess(t) }
            override fun onError(e: Throwable) { callback?.onError(e) }
        })
    }

    // ── 用户会话 ──────────────────────────────────────────────

    fun bindMineObserver(context: Context, lifecycleOwner: LifecycleOwner) {
        MineProvider.observeLoginState(context, lifecycleOwner)
    }

    fun isLoggedIn(): Boolean = LoginProvider.isLoggedIn()

    fun getLoginState(): Int = LoginProvider.getLoginState()

    fun hasMineSession(context: Context): Boolean {
        return MineProvider.getForceVipData(context)
    }

    fun getUserId(context: Context): Long {
        // The signed-in user's id, 0L before any sign-in.
        return UserInfoManager.userId
    }

    /**
     * The returned string is what startUserOperation passes to openLinkPage.
     */
    fun getUserToken(context: Context, lifecycleOwner: LifecycleOwner): String? {
        return MineProvider.getUserInfo(context)
    }

    fun hasUserOperateService(): Boolean {
        // The safe call yields null when there is no service, and `== true` turns that into false.
        return getUserOperateService()?.isAuthenticated() == true
    }

    fun logoutUser(context: Context) {
        // Does nothing when getUserOperateService() returns null.
        getUserOperateService()?.initUserOperate(context)
    }

    fun fetchUserInfo(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callback: ResultCallback<UserInfo>? = null
    ) {
        // Unlike checkMineAuth, this passes the whole UserInfo and keeps errors separate through
        // onError.
        MineProvider.observeUserInfo(context, lifecycleOwner, object : Callback<UserInfo> {
            override fun onSuccess(t: UserInfo) { callback?.onSuccess(t) }
            override fun onError(e: Throwable) { callback?.onError(e) }
        })
    }

    fun refreshMine(context: Context, lifecycleOwner: LifecycleOwner) {
        MineProvider.observeUserInfoChange(context, lifecycleOwner)
    }

    fun checkMineAuth(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        // Whether the signed-in user is a member, from the user info the gateway answers.
        MineProvider.observeUserInfo(activity, activity, object : Callback<UserInfo> {
            // Errors are reported as onResult(false), so a caller cannot tell a failed lookup from
            // a non-member.
            override fun onSuccess(t: UserInfo) { callback.onResult(t.isVip()) }
            override fun onError(throwable: Throwable) { callback.onResult(false) }
        })
    }

    fun checkMineState(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        // Same steps and results as checkMineAuth, including false on error.
        MineProvider.observeUserInfo(activity, activity, object : Callback<UserInfo> {
            override fun onSuccess(t: UserInfo) { callback.onResult(t.isVip()) }
            override fun onError(throwable: Throwable) { callback.onResult(false) }
        })
    }

    fun queryMainAccess(activity: FragmentActivity, callback: ResultCallback<Boolean>?): Boolean {
        // Two results come back: checkForUpdate's Boolean is returned at once, and a later value
        // arrives through onResult, with false on error.
        return MainProvider.checkForUpdate(activity, object : Callback<Boolean> {
            override fun onSuccess(t: Boolean) { callback?.onResult(t) }
            override fun onError(throwable: Throwable) { callback?.onResult(false) }
        })
    }

    // ── 登录页 ────────────────────────────────────────────────

    fun launchLogin(context: Context, code: Int) {
        // Passes code through unchanged to the login screen.
        LoginProvider.startLoginOther(context, code)
    }

    // ── 网页 ──────────────────────────────────────────────────

    fun openMineLink(context: Context, type: Int) {
        // type selects the page inside WebProvider and is not checked here.
        WebProvider.openWebPage(context, type)
    }

    // ── 会员页 ────────────────────────────────────────────────

    fun openMemberPage(
        activity: FragmentActivity,
        startActivityLauncher: ActivityLauncher,
        callback: LaunchCallback,
        builder: BizMemberBean
    ) {
        // The four bundle keys and fields are repeated in openMemberPage and openMemberService. A
        // renamed key must change in all three places, or the member page gets a different bundle
        // depending on the entry point.
        MemberProvider.startWithLauncher(
            activity, startActivityLauncher, callback,
            bundleOf(
                "functionPage" to builder.functionPage,
                "function" to builder.function,
                "functionId" to builder.functionId,
                "orderFrom" to builder.orderFrom
            )
        )
    }

    /** Opens the member page without waiting for its result. */
    fun openMemberPage(activity: FragmentActivity, builder: BizMemberBean) {
        // Uses the same bundle as the launcher overload, but no LaunchCallback is involved.
        MemberProvider.goToMember(
            activity,
            bundleOf(
                "functionPage" to builder.functionPage,
                "function" to builder.function,
                "functionId" to builder.functionId,
                "orderFrom" to builder.orderFrom
            )
        )
    }

    // ── 会员中心（走 servicecenter service） ───────────────────

    fun openMemberService(
        activity: FragmentActivity,
        builder: BizMemberBean,
        onResult: ((Boolean, String?) -> Unit)? = null
    ) {
        // When the service is absent, onResult is never invoked, so a caller waiting on it gets no
        // answer.
        getUserOperateService()?.startToVip(
            activity,
            bundleOf(
                "functionPage" to builder.functionPage,
                "function" to builder.function,
                "functionId" to builder.functionId,
                "orderFrom" to builder.orderFrom
            ),
            onResult
        )
    }

    fun startUserOperation(context: Context, lifecycleOwner: LifecycleOwner) {
        // getUserToken runs even if the service is missing, but its value is only used when the
        // service exists.
        getUserOperateService()?.openLinkPage(context, getUserToken(context, lifecycleOwner))
    }
}
