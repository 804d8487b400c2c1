/*
 * User-account contract for other modules, looked up through ARouter. It exposes the user id,
 * login, VIP and user-info state, and opens the VIP, link, unsubscribe, agreement and auth pages.
 * Its auth checks report back through callbacks, listeners or lifecycle-bound observers. The
 * auth-failed page has three overloads that differ only in how the result returns: a deprecated
 * Boolean Callback, an IntentCallback of result code and Intent, or a lambda that receives an
 * AuthFailedResultBean.
 */
package com.elvivan.export_module_servicecenter.interfaces

import app.callback.Callback
import app.callback.ResultCallback
import app.callback.StateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import result.IntentCallback

interface IUserOperateService : IProvider {
    /**
     * A named companion object, so Java code reaches these constants through
     * IUserOperateService.CONSTANTS instead of Companion.
     */
    companion object CONSTANTS  {
        const val CODE_ONE = 1
        /**
         * Same value as CODE_ONE, written as a String.
         */
        const val CODE_ONE_TEXT = "1"
        const val CODE_TWO = 2
        /**
         * Same value as CODE_TWO, written as a String. Codes three to six have no String form.
         */
        const val CODE_TWO_TEXT = "2"
        const val CODE_THREE = 3
        const val CODE_FOUR = 4
        const val CODE_FIVE = 5
        const val CODE_SIX = 6
    }

    /**
     * 获取用户ID
     */
    fun getUserId(): Long

    /**
     * 跳转VIP页面
     */

    fun startToVip(
        activity: Activity,
        jumpStatic: Bundle? = null,
        measurePage: ((Boolean, String?) -> Unit)? = null
    )

    /**
     * 用户是否登录
     */
    fun isAuthenticated(): Boolean

    fun hasUserInfo(): Boolean

    /**
     * 保存用户ID
     */
    fun setUserId(userId: Long)

    /**
     * 鉴权页面
     */
    @Deprecated("已弃用-20240611")
    fun toAuthFailedPage(
        activity: Activity,
        bundle: Bundle? = null,
        callback: Callback<Boolean>
    )

    /**
     * The callback type uses in-projection, so an IntentCallback declared for supertypes of Int
     * and Intent, such as Any, is accepted too.
     */
    fun toAuthFailedPage(
        activity: Activity,
        bundle: Bundle? = null,
        callback: IntentCallback<in Int, in Intent>
    )

    /**
     * 鉴权页面
     */
    fun toAuthFailedPage(
        activity: Activity,
        bundle: Bundle? = null,
        callback: (AuthFailedResultBean) -> Unit
    )


    /**
     *  使用前鉴权匹配
     */
    fun makeAuthBeforeUse(
        activity: Activity,
        aliId: Long,
        authCode: String?,
        jumpStatic: Bundle? = null,
        callback: StateListener?
    )

    /**
     * 打开链接页面
     */
    fun openLinkPage(context: Context, url: String?)

    /**
     * 是否是Vip用户
     */
    fun isVip(): Boolean


    /**
     * 刷脸之前的鉴权
     */
    fun requestAuthState(
        activity: Activity,
        checkAccount: Boolean,
        callback: ((Boolean) -> Unit)?
    )

    /**
     * 设置当前的登录账号的AccountToken
     */
    fun setAccountToken(token: String)

    /**
     * 检查登录状态
     */
    fun checkLoginState(activity: Activity): Boolean

    /**
     * 清空用户信息
     */
    fun clearUserCache()


    /**
     * Unlike makeAuthBeforeUse, orderId, extraData and jumpStatic have no defaults, so callers
     * must pass them, though each may be null.
     */
    fun startAuthFlow(
        activity: Activity,
        bizType: Int,
        productId: Long,
        orderId: String?,
        extraData: String?,
        jumpStatic: Bundle?,
        callback: StateListener?
    )

    /**
     * 获取会员等级
     */
    fun getVipLevel(): Int


    /**
     * 获取用户信息
     */
    fun observeUserInfo(
        owner: LifecycleOwner,
        listener: ResultCallback<String>
    )

    /**
     * 接收鉴权结果
     */
    fun observeAuthResult(
        owner: LifecycleOwner,
        listener: ResultCallback<String>
    )

    /**
     * 打开页面
     */
    fun openPageByType(context: Context, jumpType: Int)

    /**
     * 查询用户信息
     */
    fun refreshUserInfo(activity: Activity)

    /**
     * 跳转解约页面
     */
    fun startToRingUnSubscribePage(activity: Activity, jumpStatic: Bundle? = null)


    /**
     * 同意政策
     */
    fun showAgreementDialog(activity: Activity)

    /**
     * 查询政策和协议
     */
    fun checkPrivacyPolicy(activity: Activity)

    /**
     * 初始化
     */
    fun initUserOperate(context: Context)
}
