/*
 * ARouter provider that initialises feature modules in two steps, a pre-initialisation and a full
 * initialisation, each given the Application.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface ISubModuleInitService : IProvider {
    /**
     * 预先初始化模块
     */
    fun preInitModules(application: Application)
    /**
     * 初始化子模块
     */
    fun initModule(
        application: Application
    )
}
