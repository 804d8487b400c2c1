/*
 * Holds app-wide configuration as one lazily created object. configure checks the tenant, product
 * and application ids and the main route, writes five of its values to ConfigStore, and keeps the
 * three routes in memory for the route getters. The companion gives static switches that read
 * through to SwitchConfigManager, UserInfoManager and ConfigStore. It stores only the first-launch
 * flag in its own multi-process MMKV store.
 */
package app.config

import app.media.SwitchConfigManager
import app.user.UserInfoManager
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.tencent.mmkv.MMKV
import config.ConfigStore

/**
 * 应用配置项
 */
class AppConfig {

    /**
     * Only configure sets these, and the getters below assert non-null, so reading a route before
     * configure throws NullPointerException.
     */
    private var mainActivityRoute: String? = null
    private var vipActivityRoutePath: String? = null
    private var hotSplashRoute: String? = null

    /**
     * The app-wide switches the launch screens read: most come from the remote switch config and
     * the user state; the first-launch flag is kept here.
     */
    companion object : MMKVOwner("CS_AppConfig") {
        /**
         * Multi-process mode lets every process of the app share the values stored under this
         * owner's id.
         */
        override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

        /**
         * Volatile, so the unlocked read in sharedInstance sees an instance that another thread
         * has fully published.
         */
        @Volatile
        private var instance: AppConfig? = null

        @JvmStatic
        var isFirstLaunch by mmkvBool(true)

        /**
         * Delegates to sharedInstance, so both accessors return the same single object.
         */
        @JvmStatic fun getInstance(): AppConfig = sharedInstance()

        @JvmStatic val guideAutoSkipSec: Int get() = SwitchConfigManager.guideAutoSkipSec
        @JvmStatic fun isGuideLastPageAutoSkipSec(): Boolean = SwitchConfigManager.guideLastPageAutoSkipSec
        @JvmStatic fun isConfigReady(): Boolean = SwitchConfigManager.configReady
        @JvmStatic fun allowScreenshot(): Boolean = SwitchConfigManager.isScreenRecordingOn
        @JvmStatic fun allowScreenRecord(): Boolean = SwitchConfigManager.isKolScreenRecordingOn
        @JvmStatic fun isShowSplashAd(): Boolean = SwitchConfigManager.isDefaultADShow
        @JvmStatic fun isFaceFunctionEnabled(): Boolean = SwitchConfigManager.isReloadingShow
        @JvmStatic fun isLogin(): Boolean = UserInfoManager.isLogin
        /** Tourist login method 3 means a login is required at start. */
        @JvmStatic fun isNeedLogin(): Boolean = SwitchConfigManager.touristLoginMethod == 3

        /** Ad slot ids to preload, each a JSON array of strings. */
        @JvmStatic val adSlotInterstitialFullList: String? get() = SwitchConfigManager.groMoreInterstitialFullPreloadList
        @JvmStatic val adSlotHorizontalNativeList: String? get() = SwitchConfigManager.groMoreHorizontalFeedPreloadList
        @JvmStatic val adSlotVerticalNativeList: String? get() = SwitchConfigManager.groMoreVerticalFeedPreloadList
        @JvmStatic val adUserId: String get() = UserInfoManager.userId.toString()
        @JvmStatic val adUserData: String get() = ConfigStore.getMediaExtra()

        @JvmStatic
        fun sharedInstance(): AppConfig {
            // Double-checked locking: the fast path returns an existing instance without taking
            // the lock, and the null check inside the lock stops two threads that both saw null
            // from each creating an instance.
            return instance ?: synchronized(this) {
                if (instance == null) {
                    instance = AppConfig()
                }
                instance!!
            }
        }
    }

    /**
     * 配置应用
     * @param tenantCode 项目ID
     * @param productId 产品ID
     * @param applicationId 应用ID
     * @param mainActivityRoute 主页路径
     * @param channel 渠道
     * @param country 国家
     * @param vipActivityRoutePath VIP页路径
     * @param hotSplashRoute 热启动页路径
     */
    fun configure(
        tenantCode: String,
        productId: String,
        applicationId: String,
        mainActivityRoute: String,
        channel: String,
        country: String,
        vipActivityRoutePath: String,
        hotSplashRoute: String,
    ) {
        // Only these four values must be non-empty; country, channel, the VIP route and the
        // hot-splash route are stored even when empty.
        if (tenantCode.isEmpty()) {
            throw IllegalArgumentException("项目ID不能为空")
        }

        if (productId.isEmpty()) {
            throw IllegalArgumentException("产品ID不能为空")
        }

        if (applicationId.isEmpty()) {
            throw IllegalArgumentException("应用ID不能为空")
        }

        if (mainActivityRoute.isEmpty()) {
            throw IllegalArgumentException("主页路径不能为空")
        }

        // All checks run before any write, so a rejected call leaves ConfigStore and the routes
        // unchanged.
        ConfigStore.setApplicationId(applicationId)
        ConfigStore.setTenantCode(tenantCode)
        ConfigStore.setProductId(productId)
        ConfigStore.setCountry(country)
        ConfigStore.setChannel(channel)
        this.mainActivityRoute = mainActivityRoute
        this.vipActivityRoutePath = vipActivityRoutePath
        this.hotSplashRoute = hotSplashRoute
    }

    fun getMainActivityRoute(): String {
        return mainActivityRoute!!
    }

    fun getVipActivityRoutePath(): String {
        return vipActivityRoutePath!!
    }

    fun getHotSplashRoute(): String {
        return hotSplashRoute!!
    }

    /** The install channel, as configured. */
    fun getAppChannel(): String = ConfigStore.channel

}
