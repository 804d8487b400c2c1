/*
 * Exposes update checking and the install permission request as a singleton that forwards to an
 * IMainService supplied by the router. The init block injects that service on first access to the
 * object, so calls throw UninitializedPropertyAccessException if the route returned nothing.
 */
package com.talnovex.androidacts.export_module_widget.provider

import callback.Callback

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate
import com.talnovex.androidacts.export_module_widget.service.IMainService

import com.alibaba.android.arouter.launcher.ARouter

object MainProvider {
    @Autowired(name = "/exportModule/service/MainService")
    lateinit var mainService: IMainService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 检查更新
     */
    fun observeAppUpdate(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callback: Callback<AppUpdate>?
    ) {
        mainService.fetchAppUpdate(context, lifecycleOwner, callback)
    }

    /**
     * 获取安装应用权限
     */
    fun checkForUpdate(activity: FragmentActivity, callback: Callback<Boolean>?): Boolean {
        // Returns whatever the service reports and hands the nullable callback through unchanged.
        val src = mainService.checkAndRequestPermission(
            activity,
            callback,
        )
        return src
    }
}
