package ad

import android.app.Activity
import adpreload.AdPreloader
import app.media.SwitchConfigManager
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the GroMore SDK with the app's ad id and name, then preloads the slots set here with the
 * configured request count and interval.
 */
class AdSlotLoader {
    private val preloader = AdPreloader()

    fun setInterstitialFullSlots(list: List<String>?) = preloader.setInterstitialFullList(list)

    fun setHorizontalNativeSlots(list: List<String>?) = preloader.setHorizontalNativeList(list)

    fun setVerticalNativeSlots(list: List<String>?) = preloader.setVerticalNativeList(list)

    fun init(activity: Activity, appId: String?, appName: String?) {
        TTAdSdk.init(
            activity.applicationContext,
            TTAdConfig.Builder().appId(appId).appName(appName).build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                preloader.preload(
                    activity,
                    SwitchConfigManager.groMorePreloadRequestNum,
                    SwitchConfigManager.groMorePreloadRequestInterval
                )
            }

            override fun fail(code: Int, msg: String?) {
                LogUtils.w("AdSlotLoader", "ad SDK start failed", code, msg)
            }
        })
    }
}
