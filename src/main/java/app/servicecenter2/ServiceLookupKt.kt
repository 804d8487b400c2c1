/*
 * Looks up module services by route path through getProvider and casts each result to its
 * interface, so a null result comes back as null. initWidgetModule calls preInitModules and
 * startWidgetModule calls initModule on the widget service. Either one does nothing when that
 * service is not found. Plain-argument versions wrap the extension lookups for callers that pass
 * the receiver explicitly.
 */
package app.servicecenter2

import android.app.Application
import app.route.getProvider
import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.export_module_servicecenter.interfaces.ISubModuleInitService
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService

fun Any.getUserOperateService(): IUserOperateService? {
    // The nullable cast lets null through but throws ClassCastException if the provider has
    // another type.
    return getProvider("/servicecenter/UserOperateServiceImpl") as IUserOperateService?
}
/**
 * 整个服务中心
 */
fun Any.getServiceCenter():IServiceCenter?{
    return getProvider("/servicecenter/SeviceCenterImpl") as IServiceCenter?
}

fun Any.getMobClickAgentService():IMobClickAgentService?{
    return getProvider("/servicecenter/MobClickAgentServiceImpl") as IMobClickAgentService?
}
fun Any.getWidgetService():ISubModuleInitService?{
    return getProvider("/implementMoudleWidget/service/WidgetService") as ISubModuleInitService?
}

/*
    子模块的初始化函数
 */
fun initWidgetModule(application: Application) {
    application.getWidgetService()?.preInitModules(application)
}

/*
    子模块的初始化函数
 */
fun startWidgetModule(application: Application) {
    application.getWidgetService()?.initModule(application)
}

// The lookups of ServiceLookupKt.kt, for callers that pass the receiver as first argument

@JvmName("getUserOperateServiceOf")
fun getUserOperateService(owner: Any): IUserOperateService? = owner.getUserOperateService()

/**
 * Both this function and the extension getServiceCenter compile to a static method taking one
 * Object in the same file class. Without this distinct JVM name the two signatures would clash.
 */
@JvmName("getServiceCenterOf")
fun getServiceCenter(owner: Any): IServiceCenter? = owner.getServiceCenter()

@JvmName("getMobClickAgentServiceOf")
fun getMobClickAgentService(owner: Any): IMobClickAgentService? = owner.getMobClickAgentService()
