package com.talnovex.androidacts.export_module_widget.service

import callback.Callback
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate

/**
 * Main 服务提供者
 */
interface IMainService: IProvider {

    /**
     * 检查并申请权限
     * @param activity 用于调用的Activity
     * @param callback  回调（null 表示不需要结果）
     */
    fun checkAndRequestPermission(activity: FragmentActivity, callback: Callback<Boolean>?): Boolean

    /**
     * 获取App更新信息
     *
     * @param context  上下文
     * @param owner    生命周期所有者
     * @param callback 回调（null 表示不需要结果）
     */
    fun fetchAppUpdate(context: Context, owner: LifecycleOwner, callback: Callback<AppUpdate>?)

}
