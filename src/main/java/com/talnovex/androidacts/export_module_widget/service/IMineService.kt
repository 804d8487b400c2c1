package com.talnovex.androidacts.export_module_widget.service

import callback.Callback
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.talnovex.androidacts.export_module_widget.bean.UserInfo

/**
 * 用户相关服务提供者
 */
interface IMineService : IProvider {
    /**
     * 检查用户是否已同意隐私政策
     *
     * @param context 上下文
     * @return 如果用户已同意返回 true，否则返回 false
     */
    fun hasUserAgreed(context: Context): Boolean

    /**
     * 清除用户数据和登录状态
     *
     * @param context 上下文
     */
    fun clearUserData(context: Context)

    /**
     * 获取用户信息
     *
     * @param context   上下文
     * @param owner     生命周期所有者
     * @param callback  回调（null 表示不需要结果）
     */
    fun fetchUserInfo(context: Context, owner: LifecycleOwner, callback: Callback<UserInfo>?)

    /**
     * 清空登录会话
     */
    fun clearSession()

    /**
     * 刷新登录状态
     *
     * @param context 上下文
     * @param lifecycleOwner 生命周期所有者
     */
    fun refreshLoginState(context: Context, lifecycleOwner: LifecycleOwner)

    /**
     * 获取用户Token
     *
     * @param context 上下文
     * @return 用户Token
     */
    fun getToken(context: Context): String?

    /**
     * 加载当前用户信息
     *
     * @param context 上下文
     * @param lifecycleOwner 生命周期所有者
     * @param callback 回调（null 表示不需要结果）
     */
    fun loadUserInfo(context: Context, lifecycleOwner: LifecycleOwner, callback: Callback<UserInfo>?)

    /**
     * 保存用户信息
     *
     * @param userInfo 需要存储的用户信息
     */
    fun saveUserInfo(userInfo: UserInfo)

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(context: Context, lifecycleOwner: LifecycleOwner)

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    fun getNickname(context: Context, lifecycleOwner: LifecycleOwner): String?

    /**
     * 确认退出登录
     *
     * @param activity 调用的 Activity
     * @param callback 回调（true 表示用户确认了登出，false 表示取消）
     */
    fun confirmLogout(activity: FragmentActivity, callback: Callback<Boolean>)

    /**
     * 确认账户删除
     *
     * @param activity 调用的 Activity
     * @param callback 回调（true 表示用户确认了注销，false 表示取消）
     */
    fun confirmAccountDeletion(activity: FragmentActivity, callback: Callback<Boolean>)
}
