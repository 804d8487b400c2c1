/*
 * Loads one draw-feed ad from TTAdSdk at full-screen size, keeps the first result, and renders it
 * on request. Load, render, show and click events all go to a single DrawAdLoadListener. The
 * caller sets that listener, calls loadDrawAd, and after onDrawAdLoaded calls renderAd.
 * bindLifecycle makes the owner's onDestroy call release, which destroys the held ad and drops
 * every listener.
 */
package com.elvivan.gromore

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

class GMDrawADManager : DefaultLifecycleObserver {
    private var feedAd: TTFeedAd? = null
    private var loadListener: DrawAdLoadListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    private var lifecycle: Lifecycle? = null
    private var drawFeedListener: TTAdNative.DrawFeedAdListener? = null



    /**
     * Does nothing while feedAd is null; renderListener is attached before render so render
     * outcomes reach loadListener.
     */
    fun renderAd() {
        feedAd?.let {
            it.setExpressRenderListener(renderListener)
            it.render()
        }
    }

    /**
     * With loadListener cleared, any callback still arriving from the SDK is dropped.
     */
    fun release() {
        feedAd?.destroy()
        drawFeedListener = null
        renderListener = null
        loadListener = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    fun setDrawAdLoadListener(onGMDrawADLoadCallback: DrawAdLoadListener) {
        loadListener = onGMDrawADLoadCallback
    }

    fun loadDrawAd(activity: Activity, adCode: String?) {
        // Requests a size equal to the screen width and height that ScreenUtils reports.
        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .setAdCount(1)
            .build()
        val adManager = TTAdSdk.getAdManager()
        val ttAdNative = adManager.createAdNative(activity)
        // initListeners must run first so drawFeedListener is non-null when it is passed to
        // loadDrawFeedAd; each call replaces both listener objects.
        initListeners()
        ttAdNative.loadDrawFeedAd(adSlot, drawFeedListener)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun getFeedAd(): TTFeedAd? = feedAd


    fun initListeners() {
        drawFeedListener = object : TTAdNative.DrawFeedAdListener {
            override fun onError(code: Int, message: String?) {
                loadListener?.onError(code, message)
            }

            override fun onDrawFeedAdLoad(list: MutableList<TTDrawFeedAd>?) {
                // A null or empty list returns without calling loadListener, so the caller gets
                // neither onDrawAdLoaded nor onError.
                if (list.isNullOrEmpty()) {
                    return
                }
                // Only the first ad in the list is kept.
                feedAd = list[0]
                loadListener?.onDrawAdLoaded(list[0])
            }
        }

        renderListener = object : MediationExpressRenderListener {
            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean,
            ) {
                loadListener?.onRenderSuccess(view, width, height, isExpress)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                loadListener?.onRenderFail(view, msg, code)
            }

            override fun onAdShow() {
                loadListener?.onAdShow()
            }

            override fun onAdClick() {
                loadListener?.onAdClick()
            }
        }
    }


    fun bindLifecycle(lifecycleRegistry: Lifecycle) {
        lifecycle = lifecycleRegistry?.apply {
            addObserver(this@GMDrawADManager)
        }
    }

    /**
     * All six methods are abstract, so each implementer must handle errors, loading, rendering,
     * showing and clicks.
     */
    interface DrawAdLoadListener {
        fun onError(code: Int, message: String?)
        fun onDrawAdLoaded(ad: TTDrawFeedAd)
        fun onAdShow()
        fun onAdClick()
        fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
        fun onRenderFail(view: View?, msg: String?, code: Int)
    }
}
