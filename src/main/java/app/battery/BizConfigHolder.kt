/*
 * Holds the shared, mutable BizConfigInfo and gives its rewarded video ad info, which is null
 * until config is assigned.
 */
package app.battery

import com.talnovex.androidacts.lib_biz.bean.BizAdInfo
import com.talnovex.androidacts.lib_biz.bean.BizConfigInfo

object BizConfigHolder {
    @JvmStatic
    var config: BizConfigInfo? = null
    fun getRewardedVideoAd(): BizAdInfo? {
        return config?.rewardedVideoADCount
    }
}
