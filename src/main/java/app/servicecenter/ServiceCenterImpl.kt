/*
 * Registered as the IServiceCenter route. Its string getters return AppConfig route values, and
 * initAnalytics stores its arguments in AppConfig and then runs setupServices. setupServices picks
 * the network base URL and initialises the widget module. When DebugFlag is enabled, it also runs
 * the ServiceCenterModule steps that initMainProcess, attachContext and startServices otherwise
 * expose separately.
 */
package app.servicecenter

import android.app.Application
import android.content.Context
import app.config.AppConfig
import app.media.SwitchConfigManager
import app.servicecenter2.initWidgetModule
import app.servicecenter2.startWidgetModule
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import debug.DebugFlag
import network.NetworkConfig
import module.ServiceCenterModule

@Route(path = "/servicecenter/SeviceCenterImpl")
class ServiceCenterImpl : IServiceCenter {

    /**
     * Nothing is set up here; the configuration work happens in initAnalytics.
     */
    override fun init(context: Context?) {}

    /**
     * The main page's route: initAnalytics takes it in the slot the interface calls channelId.
     */
    override fun getChannelId(): String {
        return AppConfig.getInstance().getMainActivityRoute()
    }

    override fun getServerUrl(): String {
        // Returns the VIP activity route path under the interface's serverUrl name.
        return AppConfig.getInstance().getVipActivityRoutePath()
    }

    override fun getAppKey(): String {
        // Returns the hot-splash route under the interface's appKey name.
        return AppConfig.getInstance().getHotSplashRoute()
    }

    override fun initAnalytics(
        application: Application,
        tenantCode: String,
        productId: String,
        applicationId: String,
        mainActivityRoute: String,
        channel: String,
        country: String,
        vipActivityRoutePath: String,
        hotSplashRoute: String
    ) {
        // The arguments go to configure in the same AppConfig singleton the getters read. The
        // channel and country values are passed through unchanged.
        AppConfig.getInstance().configure(
            tenantCode, productId, applicationId,
            mainActivityRoute, channel, country,
            vipActivityRoutePath, hotSplashRoute
        )
        setupServices(application)
    }

    fun setupServices(application: Application) {
        // 优先使用配置的地址，为空时使用默认网关
        val testUrl2 = SwitchConfigManager.innerTestUrl
        // An empty innerTestUrl selects the default gateway; any other value is used as given.
        NetworkConfig.baseUrl = if (testUrl2.isEmpty())  "https://gateway.example/" else testUrl2
        initWidgetModule(application)
        // With the debug flag on, the main-process init, context attach and widget start all
        // happen here in that order, on top of the widget init above.
        if (DebugFlag.isEnabled()) {
            ServiceCenterModule.initMainProcess(application)
            ServiceCenterModule.attachContext(application)
            startWidgetModule(application)
        }
    }

    override fun initMainProcess(application: Application) {
        ServiceCenterModule.initMainProcess(application)
    }

    override fun attachContext(context: Context) {
        ServiceCenterModule.attachContext(context)
    }

    override fun startServices() {
        ServiceCenterModule.startServices()
    }
}
