package com.talnovex.androidacts.export_module_widget.service

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Widgets初始化服务提供者
 */
interface IWidgetService : IProvider {

    /**
     * 初始化基础框架层的相关组件
     */
    fun initWidgets(app: Application)

    /**
     * 初始化基础框架层的相关sdk
     */
    fun initWidgetSdk(app: Application)
}
