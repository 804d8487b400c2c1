package com.talnovex.androidacts.export_module_widget.service

import callback.Callback
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 登录服务提供者
 */
interface ILoginService : IProvider {
    /**
     * 检查登录状态
     * 
     * @return 登录状态值
     */
    fun getLoginStatus(): Int
    
    /**
     * 启动登录流程
     * 
     * @param context 上下文
     * @param requestCode 请求码
     */
    fun startLoginForResult(context: Context, requestCode: Int)
    
    /**
     * 判断是否已登录
     */
    fun isLogin(): Boolean

    /**
     * 获取用户 Token
     *
     * @param context   上下文
     * @param owner     生命周期所有者
     * @param callback  回调（null 表示不需要结果）
     */
    fun fetchUserToken(context: Context, owner: LifecycleOwner, callback: Callback<String>?)

    /**
     * 获取用户名（或昵称）
     *
     * @param context   上下文
     * @param owner     生命周期所有者
     * @param callback  回调（null 表示不需要结果）
     */
    fun fetchAccountName(context: Context, owner: LifecycleOwner, callback: Callback<String>?)
}
