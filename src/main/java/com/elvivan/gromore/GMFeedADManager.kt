package com.elvivan.gromore

import android.app.Activity
import android.view.View
import androidx.annotation.Px
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * Holds at most one feed ad, forwards SDK callbacks to the listeners set here, and releases
 * itself when the bound lifecycle is destroyed.
 */
class GMFeedADManager : DefaultLifecycleObserver {
    private var adListener: AdListener? = null
    private var dislikeListener: DislikeListener? = null
    private var nativeAd: TTFeedAd? = null
    private var lifecycle: Lifecycle? = null

    fun loadAd(activity: Activity, adCode: String?, @Px expressWidth: Int, @Px expressHeight: Int = 0) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setImageAcceptedSize(expressWidth, expressHeight)
            .setAdCount(1)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, loadListener)
    }

    /**
     * Does nothing until a load has succeeded; listeners are attached before render so render
     * callbacks reach adListener.
     */
    fun renderAd(activity: Activity) {
        nativeAd?.apply {
            setExpressRenderListener(renderListener)
            setDislikeCallback(activity, dislikeCallback)
            render()
        }
    }

    fun getNativeAd(): TTFeedAd? = nativeAd

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    fun setDislikeListener(listener: DislikeListener?) {
        dislikeListener = listener
    }

    private val loadListener = object : TTAdNative.FeedAdListener {
        override fun onError(code: Int, message: String?) {
            adListener?.onError(code, message)
        }

        override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
            // A null or empty result is reported as an error with code -1, as for banners.
            if (list.isNullOrEmpty()) {
                adListener?.onError(-1, "未请求到广告")
                return
            }
            nativeAd?.destroy()
            nativeAd = list[0]
            adListener?.onAdLoaded(list[0])
        }
    }

    private val renderListener = object : MediationExpressRenderListener {
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            adListener?.onRenderSuccess(view, width, height, isExpress)
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            adListener?.onRenderFail(view, msg, code)
        }

        override fun onAdShow() {
            adListener?.onAdShow()
        }

        override fun onAdClick() {
            adListener?.onAdClick()
        }
    }

    private val dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {
            dislikeListener?.onShow()
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            dislikeListener?.onSelected(position, value, enforce)
        }

        override fun onCancel() {
            dislikeListener?.onCancel()
        }
    }

    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        lifecycle = lifecycleRegistry.apply {
            addObserver(this@GMFeedADManager)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun release() {
        nativeAd?.destroy()
        nativeAd = null
        adListener = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    interface AdListener {
        fun onAdLoaded(feedAD: TTFeedAd)
        fun onError(code: Int, message: String?)
        fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
        fun onRenderFail(view: View?, message: String?, code: Int) {}
        fun onAdShow() {}
        fun onAdClick() {}
    }

    interface DislikeListener {
        fun onShow() {}
        fun onSelected(pos: Int, value: String?, enforce: Boolean)
        fun onCancel() {}
    }
}
