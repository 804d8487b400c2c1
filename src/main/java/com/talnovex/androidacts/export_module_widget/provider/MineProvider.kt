/*
 * Gathers account operations, from refreshing the login state and user info to the logout and
 * deletion prompts, in a singleton. Every call goes to an IMineService that ARouter injects when
 * the object is first accessed. No state is kept beyond the injected service, so each wrapper's
 * behaviour is whatever the service method it calls does.
 */
package com.talnovex.androidacts.export_module_widget.provider

import callback.Callback

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.talnovex.androidacts.export_module_widget.bean.UserInfo
import com.talnovex.androidacts.export_module_widget.service.IMineService

import com.alibaba.android.arouter.launcher.ARouter

object MineProvider{
    @Autowired(name = "/exportModule/service/MineService")
    lateinit var mineService: IMineService

    init {
        ARouter.getInstance().inject(this)
    }


    /**
     * 观察登录状态
     */

    fun observeLoginState(context: Context, lifecycleOwner: LifecycleOwner) {
        // Only asks the service to run refreshLoginState; nothing is returned and no callback is
        // taken.
        mineService.refreshLoginState(context, lifecycleOwner)
    }

    fun observeUserInfoChange(context: Context, lifecycleOwner: LifecycleOwner) {
        mineService.refreshUserInfo(context, lifecycleOwner)
    }

    /**
     * 获取userInfo
     */
    fun getUserInfo(context: Context): String? {
        // Returns the service's getToken result, which may be null.
        return mineService.getToken(context)
    }

    fun requestUserInfo(context: Context, lifecycleOwner: LifecycleOwner): String? {
        // Returns getNickname's nullable result directly, even though a lifecycle owner is also
        // passed along.
        return mineService.getNickname(context, lifecycleOwner)
    }

    /**
     * Fetches the user from the gateway; the callback gets it, or the error.
     */
    fun observeUserInfo(context: Context, lifecycleOwner: LifecycleOwner, callback: Callback<UserInfo>?){
        return mineService.fetchUserInfo(context, lifecycleOwner, callback)
    }

    fun refreshUserInfo(context: Context, lifecycleOwner: LifecycleOwner, callback: Callback<UserInfo>?) {
        mineService.loadUserInfo(context, lifecycleOwner, callback)
    }

    fun loadUserInfo(context: Context) {
        // Calls clearUserData; the return statement passes on its Unit result.
        return mineService.clearUserData(context)
    }

    fun getForceVipData(
        context: Context
    ): Boolean {
        // The Boolean comes from the service's hasUserAgreed check.
        return mineService.hasUserAgreed(context)
    }

    //退出登录
    fun exitQuestion(activity: FragmentActivity,callback: Callback<Boolean>) {
        // The callback is non-null here, unlike the nullable callbacks elsewhere in this object.
        mineService.confirmLogout(activity,callback)
    }

    //删除用户
    fun deleteUserInfo(activity: FragmentActivity,callback: Callback<Boolean>) {
        // Forwards to confirmAccountDeletion with the same non-null callback rule as exitQuestion.
        mineService.confirmAccountDeletion(activity,callback)
    }

}
