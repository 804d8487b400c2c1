package com.elvivan.gromore

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Holds at most one interstitial (full-screen video) ad, forwards SDK callbacks to the listener
 * set here, and releases itself when the bound lifecycle is destroyed.
 */
class GMInterstitialFullADManager : DefaultLifecycleObserver {
    private var adListener: AdListener? = null
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private var lifecycle: Lifecycle? = null

    fun loadAd(activity: Activity, adCode: String?) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, loadListener)
    }

    /**
     * Does nothing until a video has loaded.
     */
    fun showAd(activity: Activity) {
        fullScreenAd?.apply {
            setFullScreenVideoAdInteractionListener(interactionListener)
            showFullScreenVideoAd(activity)
        }
    }

    fun getFullScreenAd(): TTFullScreenVideoAd? = fullScreenAd

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    private val loadListener = object : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            adListener?.onError(code, message)
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            fullScreenAd = ad
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            if (ad != null) fullScreenAd = ad
            adListener?.onFullScreenVideoCached(ad)
        }
    }

    private val interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {}

        override fun onAdVideoBarClick() {}

        override fun onAdClose() {
            adListener?.onAdClose()
        }

        override fun onVideoComplete() {
            adListener?.onVideoComplete()
        }

        override fun onSkippedVideo() {
            adListener?.onSkippedVideo()
        }
    }

    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        lifecycle = lifecycleRegistry.apply {
            addObserver(this@GMInterstitialFullADManager)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun release() {
        fullScreenAd = null
        adListener = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    interface AdListener {
        fun onError(code: Int, message: String?) {}
        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
        fun onAdClose() {}
        fun onVideoComplete() {}
        fun onSkippedVideo() {}
    }

    /** The same listener under the name the face list uses. */
    interface InterstitialAdListener : AdListener
}
