/*
 * Fetches per-scene ad configuration JSON from ADConfigProvider, parses it into ADSenceConfigBean,
 * and exposes null-tolerant getters that fall back to fixed defaults when the bean or its value is
 * missing. Callers load a bean first, then pass it, or null, to the getters.
 */
package ad.config

import com.blankj.utilcode.util.GsonUtils
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider

object AdConfigHelper {

    /**
     * Returns null when the provider has no element; otherwise it re-serializes the element with
     * toString and parses that text with Gson.
     */
    fun loadAdConfig(adType: String, scenes: String): ADSenceConfigBean? {
        val jsonElement = ADConfigProvider.getAdConfigJson(adType, scenes)
        return jsonElement?.let {
            GsonUtils.fromJson(it.toString(), ADSenceConfigBean::class.java)
        }
    }

    fun getProviderInterval(): Int {
        return ADConfigProvider.getTimeout()
    }

    /**
     * True only when status equals exactly 1; a null bean or any other status, such as 0 or 2,
     * gives false.
     */
    fun isEnabled(adInfo: ADSenceConfigBean?): Boolean {
        return adInfo?.let { 1 == it.status } ?: false
    }

    /**
     * Each getter below falls back when the bean, its value or the field is null: bgTime 30, times
     * 3, intervalPosition 6.
     */
    fun getBgTime(adInfo: ADSenceConfigBean?): Int {
        return adInfo?.value?.bgTime ?: 30
    }

    fun getTimes(adInfo: ADSenceConfigBean?): Int {
        return adInfo?.value?.times ?: 3
    }

    fun getIntervalPosition(adInfo: ADSenceConfigBean?): Int {
        return adInfo?.value?.intervalPosition ?: 6
    }

    const val wallpaperListScene = "wallpaperList"

    const val splashHotLaunchAppScene = "splashHotLaunchApp"

    const val spashCodeLaunchAppScene = "spashCodeLaunchAPP"


    const val wallpaperPreviewListScene = "wallpaperpreviewList"

    const val topicDetailsScene = "topicDetails"

    const val topicListScene = "topicList"

    const val widgetSearchScene = "widgetsearch"


    const val weChatQqSkinScene = "weChatQQskin"


    const val myWidgetScene = "mywidget"

    const val androidWidgetDetailScene = "androidWidgetDetail"
    const val chargingAnimationPreviewListScene = "chargingAnimationpreviewList"
    const val chargingAnimationListScene = "chargingAnimationList"
    const val widgetMineScene =  "widgetMine"

    const val gromoreSplashScene = "gromoreSplash"
    const val gromoreBannerScene = "gromoreBanner"
    const val gromoreInfographicScene = "gromoreInfographic"
    const val gromoreDrawScene = "gromoreDraw"
    const val gromoreInterFullScene = "gromoreInterFull"
    const val gromoreVerFeedScene = "gromoreVerFeed"
    const val gromoreHorFeedScene = "gromoreHorFeed"
    const val gromoreRewardVideoScene = "gromoreRewardVideo"

}
