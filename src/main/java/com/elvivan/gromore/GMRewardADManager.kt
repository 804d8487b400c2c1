package com.elvivan.gromore

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Holds at most one rewarded video, forwards SDK callbacks to the listener set here, and releases
 * itself when the bound lifecycle is destroyed. The reward is only what onRewardArrived reports.
 */
class GMRewardADManager : DefaultLifecycleObserver {
    private var rewardListener: RewardListener? = null
    private var rewardAd: TTRewardVideoAd? = null
    private var userId: String? = null
    private var mediaExtra: String? = null
    private var lifecycle: Lifecycle? = null

    /**
     * Sent with every later request, for the server-side reward check.
     */
    fun setUserInfo(userId: String?, mediaExtra: String?) {
        this.userId = userId
        this.mediaExtra = mediaExtra
    }

    fun setRewardListener(listener: RewardListener?) {
        rewardListener = listener
    }

    fun loadAd(activity: Activity, adCode: String?) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setUserID(userId)
            .setMediaExtra(mediaExtra)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, loadListener)
    }

    /**
     * Does nothing until a video has loaded.
     */
    fun showAd(activity: Activity) {
        rewardAd?.apply {
            setRewardAdInteractionListener(interactionListener)
            showRewardVideoAd(activity)
        }
    }

    private val loadListener = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            rewardListener?.onError(code, message)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            rewardAd = ad
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            if (ad != null) rewardAd = ad
            rewardListener?.onRewardVideoCached(ad)
        }
    }

    private val interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            rewardListener?.onAdShow()
        }

        override fun onAdVideoBarClick() {}

        override fun onAdClose() {
            rewardListener?.onAdClose()
        }

        override fun onVideoComplete() {
            rewardListener?.onVideoComplete()
        }

        override fun onVideoError() {
            rewardListener?.onVideoError()
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            rewardListener?.onRewardArrived(isRewardValid, rewardType, extraInfo)
        }

        override fun onSkippedVideo() {
            rewardListener?.onSkippedVideo()
        }
    }

    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        lifecycle = lifecycleRegistry.apply {
            addObserver(this@GMRewardADManager)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun release() {
        rewardAd = null
        rewardListener = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    interface RewardListener {
        fun onError(code: Int, message: String?) {}
        fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
        fun onAdShow() {}
        fun onAdClose() {}
        fun onVideoComplete() {}
        fun onVideoError() {}
        fun onRewardArrived(rewarded: Boolean, rewardType: Int, extras: Bundle?) {}
        fun onSkippedVideo() {}
    }
}
