/*
 * Exposes login operations as a singleton whose methods pass their arguments unchanged to an
 * ILoginService obtained through the router. The first access to the object runs its init block,
 * which injects that service before any method body can run.
 */
package com.talnovex.androidacts.export_module_widget.provider

import callback.Callback

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.talnovex.androidacts.export_module_widget.service.ILoginService

import com.alibaba.android.arouter.launcher.ARouter

object LoginProvider {
    /**
     * Stays unassigned if the route yields no service, and any method here then throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/exportModule/service/LoginService")
    lateinit var loginService: ILoginService

    init {
        ARouter.getInstance().inject(this)
    }

    fun getLoginState():Int{
        return loginService.getLoginStatus()
    }

    fun isLoggedIn():Boolean{
        return loginService.isLogin()
    }

    /**
     * Forwards to fetchUserToken; the nullable callback is passed through as is.
     */
    fun observerLoginState(context: Context, lifecycleOwner: LifecycleOwner, callback: Callback<String>?) {
        loginService.fetchUserToken(context, lifecycleOwner, callback)
    }

    fun observeLogin(context: Context, lifecycleOwner: LifecycleOwner, callback: Callback<String>?) {
        loginService.fetchAccountName(context, lifecycleOwner, callback)
    }

    fun startLoginOther(context: Context, type: Int) {
        loginService.startLoginForResult(context, type)
    }
}
