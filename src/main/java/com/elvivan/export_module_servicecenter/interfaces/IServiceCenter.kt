/*
 * Service-center contract reached through ARouter. It receives a context and reports the channel
 * id, server URL and app key. It also initialises the main process and analytics, and starts
 * background tasks.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

// 服务中心 Interface
interface IServiceCenter : IProvider {
    /**
     * 传递context对象
     */
    fun attachContext(context: Context)
    /**
     * 渠道id
     */
    fun getChannelId(): String
    /**
     * 初始化
     */
    fun initMainProcess(application: Application)
    /**
     * Takes each analytics key and build value as a separate non-null String parameter.
     */
    fun initAnalytics(
        application: Application,
        uMengAppKey: String,
        fbAppKey: String,
        clientSecret: String,
        channelId: String,
        versionName: String,
        uniToken: String,
        buildFlavor: String,
        extraConfig: String
    )
    /**
     * 启动后台任务
     */
    fun startServices()
    /**
     * 获取当前环境的服务器链接
     */
    fun getServerUrl(): String

    fun getAppKey(): String
}
