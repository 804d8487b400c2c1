package adpreload

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationPreloadRequestInfo

/**
 * Collects ad slot ids by ad type and asks the GroMore SDK to preload them, so later loads of
 * those slots can be answered from its cache. Types with no ids are not requested.
 */
class AdPreloader {
    private var interstitialFullList: List<String>? = null
    private var horizontalNativeList: List<String>? = null
    private var verticalNativeList: List<String>? = null
    private var rewardList: List<String>? = null
    private var userId: String? = null
    private var userData: String? = null

    fun setInterstitialFullList(list: List<String>?) {
        interstitialFullList = list
    }

    fun setHorizontalNativeList(list: List<String>?) {
        horizontalNativeList = list
    }

    fun setVerticalNativeList(list: List<String>?) {
        verticalNativeList = list
    }

    /** Rewarded video slot ids. */
    fun setAdIds(list: List<String>?) {
        rewardList = list
    }

    /**
     * Preloads for one user (the id and extra data rewarded requests carry), with the default
     * request count and interval.
     */
    fun preload(activity: Activity, userId: String?, userData: String?) {
        this.userId = userId
        this.userData = userData
        preload(activity, DEFAULT_PARALLEL_NUM, DEFAULT_REQUEST_INTERVAL)
    }

    /**
     * @param parallelNum how many requests the SDK may run at once
     * @param requestInterval seconds between request rounds
     */
    fun preload(activity: Activity, parallelNum: Int, requestInterval: Int) {
        val requests = mutableListOf<MediationPreloadRequestInfo>()
        fun add(type: Int, ids: List<String>?) {
            if (!ids.isNullOrEmpty()) {
                requests.add(MediationPreloadRequestInfo(type, AdSlot.Builder().setUserID(userId).setMediaExtra(userData).build(), ids))
            }
        }
        add(AdSlot.TYPE_FULL_SCREEN_VIDEO, interstitialFullList)
        add(AdSlot.TYPE_FEED, horizontalNativeList)
        add(AdSlot.TYPE_FEED, verticalNativeList)
        add(AdSlot.TYPE_REWARD_VIDEO, rewardList)
        if (requests.isEmpty()) return
        TTAdSdk.getMediationManager().requestPreload(activity, requests, parallelNum, requestInterval)
    }

    companion object {
        private const val DEFAULT_PARALLEL_NUM = 2
        private const val DEFAULT_REQUEST_INTERVAL = 2
    }
}
